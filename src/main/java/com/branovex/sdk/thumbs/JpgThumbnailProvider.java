/*
 * Builds a thumbnail index from a URL template for tiled images on a fixed grid. loadIndex
 * computes how many images cover the player's duration and adds one ThumbEntry per grid cell. Each
 * entry names its image by putting the 1-based image number in place of $index$ in the template.
 * Nothing is added for a duration of 0 or less.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Point;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.branovex.android.player.PlayerController;
import com.branovex.utils.Logger;

import java.util.concurrent.TimeUnit;

public class JpgThumbnailProvider extends AbstractThumbnailProvider {

    private static final String TAG3 = "JpgThumbnailProvider";

    private final Point tileSize;

    private final long intervalSeconds;

    @NonNull
    private final String urlTemplate;

    public JpgThumbnailProvider(@NonNull ThumbDataSource dataSource,
                                @NonNull PlayerController playerController,
                                @NonNull ThumbnailSchedule schedule,
                                @NonNull String urlTemplate,
                                long intervalSeconds,
                                Point tileSize) {
        super(dataSource, playerController, schedule, null);
        this.tileSize = tileSize;
        this.intervalSeconds = intervalSeconds;
        this.urlTemplate = urlTemplate;
    }

    private int computeTileCount(long timestampUs){
        long timestampMs = TimeUnit.MILLISECONDS.convert(timestampUs, TimeUnit.MICROSECONDS);
        // The duration in milliseconds is divided by cells per image times intervalSeconds,
        // floored, plus one. Example: 60,000,000 µs is 60000 ms, and a 5 × 5 grid at 10 gives
        // floor(60000 / 250) + 1 = 241 images.
        return (int) Math.floor((double) timestampMs / (tileSize.x * tileSize.y * intervalSeconds)) + 1;
    }


    @Override
    protected void loadIndex() throws Exception {
        frames.clear();
        long duration = player.getDuration();
        if(duration > 0) {
            long intervalUs = intervalSeconds * 1_000L;
            int tileCount = computeTileCount(duration);
            // k counts cells across all images, so each cell adds intervalSeconds × 1000 to the
            // timestamp. With interval 10, the first cell of image 2 in a 5 × 5 grid has k = 25
            // and timestamp 250000.
            int k = 0;
            for (int segIndex = 1; segIndex <= tileCount; segIndex++) {
                for (int i = 0; i < tileSize.y; i++) {
                    for (int j = 0; j < tileSize.x; j++) {
                        long t = intervalUs * k ++;
                        // The $ signs are escaped for the regex, and every occurrence is replaced;
                        // the replacement is only digits, so no group references arise.
                        String uriString = urlTemplate.replaceAll("\\$index\\$", Integer.toString(segIndex));
                        Uri tileUri = Uri.parse(uriString);
                        ThumbEntry e = new ThumbEntry();
                        e.uri = tileUri;
                        e.timestamp = t;
                        e.tileX = j;
                        e.tileY = i;
                        e.tileWidth = tileSize.x;
                        e.tileHeight = tileSize.y;
                        // All entries share the one tileSize Point instance.
                        e.size = tileSize;
                        frames.add(e);
                    }
                }
            }

        }else {
            Logger.warn(TAG3, "Unable to build thumbnail index for playback duration " + duration);
        }
    }
}
