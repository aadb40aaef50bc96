// Stand-in for play-services-cast (com.google.android.gms.cast, not served by the registry): the media a receiver
// plays, with the members the player SDK's cast helper calls. It holds what its builder was given.
package com.google.android.gms.cast;

import org.json.JSONObject;

import java.util.List;

/**
 * Holds whatever its builder sets and hands it back unchanged; stream type starts at
 * STREAM_TYPE_INVALID, duration at -1 and the other fields at null.
 */
public class MediaInfo {
    public static final int STREAM_TYPE_INVALID = -1;
    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;

    private final String contentId;
    private int streamType = STREAM_TYPE_INVALID;
    private String contentType;
    private MediaMetadata metadata;
    private long streamDuration = -1;
    private List<MediaTrack> mediaTracks;
    private TextTrackStyle textTrackStyle;
    private JSONObject customData;

    MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getContentType() {
        return contentType;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public long getStreamDuration() {
        return streamDuration;
    }

    public List<MediaTrack> getMediaTracks() {
        return mediaTracks;
    }

    public TextTrackStyle getTextTrackStyle() {
        return textTrackStyle;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String contentId) {
            info = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) {
            info.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            info.metadata = metadata;
            return this;
        }

        public Builder setStreamDuration(long duration) {
            info.streamDuration = duration;
            return this;
        }

        public Builder setMediaTracks(List<MediaTrack> mediaTracks) {
            info.mediaTracks = mediaTracks;
            return this;
        }

        public Builder setTextTrackStyle(TextTrackStyle textTrackStyle) {
            info.textTrackStyle = textTrackStyle;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            info.customData = customData;
            return this;
        }

        /**
         * Returns the builder's own instance, so a setter called after build also changes the
         * MediaInfo already built.
         */
        public MediaInfo build() {
            return info;
        }
    }
}
