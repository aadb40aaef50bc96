package com.google.android.gms.cast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * An object that contains playback configuration.
 * <p>
 * An object of this class can be constructed through {@link Builder}. 
 */
public class PlaybackConfig {

    /** The minimum playback rate. */
    public static final double PLAYBACK_RATE_MIN = 0.5;

    /** The maximum playback rate. */
    public static final double PLAYBACK_RATE_MAX = 2.0;

    @Nullable private final long[] activeTrackIds;
    @Nullable private final String contentId;
    @Nullable private final String contentType;
    @Nullable private final JSONObject customData;
    /**
     * Unlike the other fields these are not final, but no method in this class changes them after
     * construction.
     */
    private boolean autoplay;
    private long playPosition;
    private double playbackRate;

    /**
     * The marker argument is never stored, and Builder.build always passes null for it.
     */
    PlaybackConfig(boolean autoplay,
            long playPosition,
            double playbackRate,
            @Nullable long[] activeTrackIds,
            @Nullable JSONObject customData,
            @Nullable String contentId,
            @Nullable String contentType,
            @Nullable k1_2 marker) {
        super();
        this.autoplay = autoplay;
        this.playPosition = playPosition;
        this.playbackRate = playbackRate;
        // The array is stored by reference, not copied. Later changes to the caller's array show
        // through getActiveTrackIds.
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    /**
     * Returns whether the playback should be started automatically.
     */
    public boolean isAutoplay() {
        return autoplay;
    }

    /**
     * Returns the desired starting position, or {@code -1} if unspecified.
     */
    public long getPlayPosition() {
        return playPosition;
    }

    /**
     * Returns the desired starting playback rate.
     */
    public double getPlaybackRate() {
        return playbackRate;
    }

    /**
     * Returns the array of IDs of the tracks that should play, or {@code null} if not specified.
     */
    @Nullable
    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }

    /**
     * Returns the ID of the content, or {@code null} if not specified.
     */
    @Nullable
    public String getContentId() {
        return contentId;
    }

    /**
     * Returns the content type, or {@code null} if not specified.
     */
    @Nullable
    public String getContentType() {
        return contentType;
    }

    /**
     * Returns the custom data, or {@code null} if not specified.
     */
    @Nullable
    public JSONObject getCustomData() {
        return customData;
    }

    /**
     * Builds a {@link PlaybackConfig} with playback configuration.
     */
    public static class Builder {
        @Nullable private long[] activeTrackIds;
        @Nullable private String contentId;
        @Nullable private String contentType;
        @Nullable private JSONObject customData;
        /**
         * Defaults: autoplay is on, a position of -1 means unspecified, and the rate is 1.0. The
         * float literal 1.0f widens to exactly 1.0 as a double.
         */
        private boolean autoplay = true;
        private long playPosition = -1;
        private double playbackRate = 1.0f;

        /**
         * Creates a new {@link Builder}.
         */
        public Builder() {}

        /**
         * Builds the {@link PlaybackConfig} from this {@link Builder}.
         */
        @NonNull
        public PlaybackConfig build() {
            // Each build returns a new object, but repeated builds share the same array and
            // JSONObject references.
            return new PlaybackConfig(autoplay,
                    playPosition,
                    playbackRate,
                    activeTrackIds,
                    customData,
                    contentId,
                    contentType,
                    null);
        }

        /**
         * Sets which set of tracks should be played at the start of playback.
         */
        @NonNull
        public Builder setActiveTrackIds(@NonNull long[] tracks) {
            // No null check or copy is made, so a null passed in despite the annotation is stored
            // as null.
            activeTrackIds = tracks;
            return this;
        }

        /**
         * Sets whether the playback should be started automatically.
         */
        @NonNull
        public Builder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        /**
         * Sets the ID of the entity to be loaded.
         */
        @NonNull
        public Builder setContentId(@Nullable String contentId) {
            this.contentId = contentId;
            return this;
        }

        /**
         * Sets the content type.
         */
        @NonNull
        public Builder setContentType(@Nullable String contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * Sets the custom data.
         */
        @NonNull
        public Builder setCustomData(@Nullable JSONObject customData) {
            this.customData = customData;
            return this;
        }

        /**
         * Sets the initial position from the start of content to seek to.
         */
        @NonNull
        public Builder setPlayPosition(long playPosition) {
            // No range check is made. Negative values, such as the -1 default, are accepted.
            this.playPosition = playPosition;
            return this;
        }

        /**
         * Sets the initial playback rate.
         * 
         * @throws IllegalArgumentException if the playback rate is not in [{@link PlaybackConfig#PLAYBACK_RATE_MIN}, {@link PlaybackConfig#PLAYBACK_RATE_MAX}]
         */
        @NonNull
        public Builder setPlaybackRate(double playbackRate) {
            // The bounds are inclusive: 0.5 and 2.0 pass, 2.01 throws. Double.compare ranks NaN
            // above every value, so NaN is also rejected.
            if (Double.compare(playbackRate, PLAYBACK_RATE_MAX) > 0 || Double.compare(playbackRate, PLAYBACK_RATE_MIN) < 0) {
                throw new IllegalArgumentException("playbackRate must be between PLAYBACK_RATE_MIN and PLAYBACK_RATE_MAX");
            }
            this.playbackRate = playbackRate;
            return this;
        }
    }
}
