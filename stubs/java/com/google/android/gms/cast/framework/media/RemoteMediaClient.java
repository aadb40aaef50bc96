// Stand-in for play-services-cast-framework (com.google.android.gms.cast.framework, not served by the registry): the
// receiver's media player, with the members the player SDK's cast helper calls. It keeps what it is sent.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.TextTrackStyle;

public class RemoteMediaClient {
    private MediaInfo mediaInfo;
    private MediaStatus mediaStatus;
    private TextTrackStyle textTrackStyle;

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public void load(MediaInfo mediaInfo, MediaLoadOptions options) {
        this.mediaInfo = mediaInfo;
        this.mediaStatus = new MediaStatus(new long[0]);
    }

    public void setActiveMediaTracks(long[] trackIds) {
        mediaStatus = new MediaStatus(trackIds);
    }

    public void setTextTrackStyle(TextTrackStyle textTrackStyle) {
        this.textTrackStyle = textTrackStyle;
    }
}
