/*
 * Builds the thumbnail index for DASH playback from the player's thumbnail tracks. loadIndex
 * clears the inherited frames list and, for each track, adds one ThumbEntry per tile of each tile
 * image. Each entry gets the tile URI from track.getTileUri and a timestamp that grows by a fixed
 * step. Nothing is added when the player reports a duration of 0 or less.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Point;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.branovex.android.player.PlayerController;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.utils.Logger;
import com.branovex.utils.TimeUtils;

class DashThumbnailProvider extends AbstractThumbnailProvider {

    private static final String TAG2 = "DASHThumbnailProvider";



    DashThumbnailProvider(@NonNull ThumbDataSource dataSource,
                          @NonNull PlayerController playerController,
                          ThumbnailSchedule schedule) {
        super(dataSource, playerController, schedule, null);
    }

    /**
     * Computes floor(timestamp / (rows × width × intervalUs)) + 1. Example: timestamp 5000, 2
     * rows, width 5 and interval 200 give floor(5000 / 2000) + 1 = 3.
     */
    private int computeTileCount(ThumbnailDataTrack track, long intervalUs){
        return (int) Math.floor((double) track.getTimestamp() / (track.getTileRows() * track.getTileWidth() * intervalUs)) + 1;
    }

    @Override
    protected void loadIndex() throws Exception {
        frames.clear();
        long duration = player.getDuration();
        if(duration > 0) {
            for (ThumbnailDataTrack track : player.getThumbnailTracks()) {
                // The track duration times 1000, divided by the tiles in one image. Example:
                // duration 2000, width 5 and rows 2 give 200000. A width or row count of 0 throws
                // ArithmeticException here.
                long intervalUs = (track.getDurationUs() * 1_000L) / (track.getTileWidth() * track.getTileRows());
                int segmentCount = computeTileCount(track, intervalUs);
                int index = (int) track.getStartTimeUs() + (int) (TimeUtils.microsToMillis(player.getBufferedPosition() - player.getPlaybackPosition()) / intervalUs);//Conversion microsToMillis
                long repEnd = track.getRepresentationEndUs();
                long repStart = track.getRepresentationStartUs();
                // When a representation start is present, the count comes from the representation
                // span, and the tile index below ignores the buffered-ahead offset.
                if(repStart != -1){
                    segmentCount = (int) ((repEnd - repStart) / (intervalUs * 1000L * track.getTileWidth() * track.getTileRows()));
                }
                int k = 0;
                for (int segIndex = 0; segIndex < segmentCount; segIndex++) {
                    for (int i = 0; i < track.getTileWidth(); i++) {
                        for (int j = 0; j < track.getTileRows(); j++) {
                            // k runs across all images of the track, so the second image of a 5 ×
                            // 2 grid starts at k = 10. Timestamps keep rising from getSizeBytes()
                            // × 1000.
                            long t = track.getSizeBytes() * 1000L + (intervalUs * 1000L) * k++;
                            int tileIndex = index + segIndex;
                            if(repStart != -1){
                                tileIndex = (int) track.getStartTimeUs() + segIndex;
                            }
                            Uri tileUri = track.getTileUri(tileIndex);
                            ThumbEntry e = new ThumbEntry();
                            e.uri = tileUri;
                            e.timestamp = t;
                            // tileX follows the inner loop over getTileRows and tileY the outer
                            // loop over getTileWidth; tileWidth, tileHeight and size use the same
                            // pairing.
                            e.tileX = j;
                            e.tileY = i;
                            e.tileWidth = track.getTileRows();
                            e.tileHeight = track.getTileWidth();
                            e.size = new Point(track.getTileRows(), track.getTileWidth());
                            frames.add(e);
                        }
                    }
                }
            }
        }else {
            Logger.warn(TAG2, "Unable to build thumbnail index for playback duration " + duration);
        }
    }
}
