/*
 * Playback data keys for log events; each key is the constant name lower-cased, computed once when
 * the enum is initialised.
 */
package app.analytics;

import events.LogEventData;

public enum PlaybackField implements LogEventData {
    // Timestamps
    PLAYBACK_INITIATED_TIMESTAMP,
    PLAYBACK_FAILED_TIMESTAMP,
    STATE_CHANGED_TIMESTAMP,
    PLAYBACK_STATE,
    PLAYBACK_MODE,
    STREAM_TYPE,
    DRM_TYPE,
    PLAYBACK_URL,
    AUDIO_LANGUAGE,
    SUBTITLE_LANGUAGE,
    // Metadata
    ITEM_ID,
    ITEM_TITLE,
    SEASON_NR,
    EPISODE_NR,
    EPISODE_TITLE,
    PROGRAM_ID,
    CHANNEL_ID,
    BITRATE,
    START,
    DURATION,
    POSITION,
    JUMP,
    ACTION,
    RESUME_BOOKMARK,
    // Error specific
    ERROR_MESSAGE,
    PLAYBACK_SESSION,
    START_OVER,
    // Segment data
    SEGMENT_SIZE,
    SEGMENT_TIME,
    BUFFER_SIZE;

    /**
     * The whole name is lower-cased and underscores are kept: RESUME_BOOKMARK gives
     * "resume_bookmark", SEGMENT_SIZE gives "segment_size".
     */
    private String key = name().toLowerCase();

    PlaybackField() {
    }

    @Override
    public String getKey() {
        return key;
    }
}
