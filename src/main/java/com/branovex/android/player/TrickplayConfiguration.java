package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.models.VideoTrackQuality;
import com.google.android.exoplayer2.util.Util;

/**
 * Configuration settings for the accelerated playback/trickplay mode.
 */
public final class TrickplayConfiguration implements Parcelable {

    /**
     * Shared by the no-argument constructor and the builder. Changing one changes the defaults for
     * both paths.
     */
    static final SpeedupMode DEFAULT_SPEEDUP_MODE = SpeedupMode.DECODER;
    static final float DEFAULT_SPEED = 2;
    static final boolean DEFAULT_PREFER_TRICKPLAY_TRACKS = false;
    static final boolean DEFAULT_FORCE_UNREFERENCED_TRICKPLAY_TRACKS = true;
    static final boolean DEFAULT_KEEP_AUDIO_ENABLED = false;
    static final boolean DEFAULT_KEEP_DASH_EVENT_CALLBACK_ENABLED = true;
    static final int DEFAULT_MAX_TRACK_BITRATE = 0;
    static final VideoTrackQuality DEFAULT_TRICKPLAY_TRACK = null;
    static final double DEFAULT_MAX_SEEK_FPS = 10;
    static final long DEFAULT_SEEK_MODE_FRAME_RENDERED_TIMEOUT_MS = 250;

    /**
     * Defines the method of speedup when the speed is greater than the 'well' defined max
     * trickplay speed such as 2x.
     */
    public enum SpeedupMode {
        /**
         * The player tries to speedup playback by rendering frames faster and dropping/skipping
         * frames.
         */
        DECODER,
        /**
         * The player speeds up the playback by skipping frames/seeking to the next
         * reference frame, with configurable FPS settings.
         */
        SEEK
    }

    /**
     * The speedup mode used for speeds larger than the max trickplay-speed of 2x.
     */
    public final SpeedupMode speedupMode;

    /**
     * The playback speed.
     */
    public final float speed;

    /**
     * Whether trickplay tracks are preferred.
     */
    public final boolean preferTrickPlayTracks;

    /**
     * Allow to combine the whole selected track set with any exposed trickplay-track.
     */
    public final boolean forceUnreferencedTrickPlayTracks;

    /**
     * Force video playback to be limited to this bitrate during trickplay.
     */
    public final int maxTrackBitrate;

    /**
     * The trickplay track used to render the fast-playback, or null to not request a specific one.
     */
    public final VideoTrackQuality trickplayTrack;

    /**
     * Allow to keep the audio enabled while the video is in trickplay mode.
     */
    public final boolean keepAudioEnabled;

    /**
     * Allow that dash-event callbacks are received while in trick-play mode.
     */
    public final boolean keepDashEventCallbackEnabled;

    /**
     * The maximum number of frames that should be seeked through per second.
     */
    public final double maxSeekFps;

    /**
     * A timeout configuration for how long the player should wait for the next frame to be rendered
     * in seek mode.
     */
    public final long seekModeFrameRenderedTimeoutMs;

    /**
     * Uses the same DEFAULT_ constants as the builder's field initialisers, so this equals new
     * TrickplayConfigurationBuilder().build().
     */
    public TrickplayConfiguration() {
        this(DEFAULT_SPEEDUP_MODE,
                DEFAULT_SPEED,
                DEFAULT_PREFER_TRICKPLAY_TRACKS,
                DEFAULT_FORCE_UNREFERENCED_TRICKPLAY_TRACKS,
                DEFAULT_KEEP_AUDIO_ENABLED,
                DEFAULT_KEEP_DASH_EVENT_CALLBACK_ENABLED,
                DEFAULT_MAX_TRACK_BITRATE,
                DEFAULT_TRICKPLAY_TRACK,
                DEFAULT_MAX_SEEK_FPS,
                DEFAULT_SEEK_MODE_FRAME_RENDERED_TIMEOUT_MS);
    }

    /**
     * The parameter order is not the field order: keepAudioEnabled and
     * keepDashEventCallbackEnabled come before maxTrackBitrate and the track. Adjacent booleans
     * are easy to swap by mistake. Values are stored without any range check.
     */
    public TrickplayConfiguration(@NonNull SpeedupMode speedupMode, float speed, boolean preferTrickPlayTracks,
                                  boolean forceUnreferencedTrickPlayTracks,
                                  boolean keepAudioEnabled,
                                  boolean keepDashEventCallbackEnabled,
                                  int maxTrackBitrate,
                                  @Nullable  VideoTrackQuality trickplayTrackId,
                                  double maxSeekFps,
                                  long seekModeFrameRenderedTimeoutMs) {
        this.speedupMode = speedupMode;
        this.speed = speed;
        this.preferTrickPlayTracks = preferTrickPlayTracks;
        this.forceUnreferencedTrickPlayTracks = forceUnreferencedTrickPlayTracks;
        this.keepAudioEnabled = keepAudioEnabled;
        this.keepDashEventCallbackEnabled = keepDashEventCallbackEnabled;
        this.maxTrackBitrate = maxTrackBitrate;
        this.trickplayTrack = trickplayTrackId;
        this.maxSeekFps = maxSeekFps;
        this.seekModeFrameRenderedTimeoutMs = seekModeFrameRenderedTimeoutMs;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, and that order differs from
     * the public constructor's (trickplayTrack comes before maxTrackBitrate here). Both methods
     * must change together. The enum is restored by ordinal, so reordering or removing SpeedupMode
     * constants breaks parcels written earlier, and an ordinal outside the range throws
     * ArrayIndexOutOfBoundsException.
     */
    protected TrickplayConfiguration(Parcel in) {
        speedupMode = SpeedupMode.values()[in.readInt()];
        speed = in.readFloat();
        preferTrickPlayTracks = in.readByte() != 0;
        forceUnreferencedTrickPlayTracks = in.readByte() != 0;
        trickplayTrack = in.readParcelable(VideoTrackQuality.class.getClassLoader());
        maxTrackBitrate = in.readInt();
        keepAudioEnabled = in.readByte() != 0;
        keepDashEventCallbackEnabled = in.readByte() != 0;
        maxSeekFps = in.readDouble();
        seekModeFrameRenderedTimeoutMs = in.readLong();
    }

    private TrickplayConfiguration(TrickplayConfigurationBuilder builder) {
        this.speedupMode = builder.speedupMode;
        this.speed = builder.speed;
        this.preferTrickPlayTracks = builder.preferTrickPlayTracks;
        this.forceUnreferencedTrickPlayTracks = builder.forceUnreferencedTrickPlayTracks;
        this.trickplayTrack = builder.trickplayTrack;
        this.maxTrackBitrate = builder.maxTrackBitrate;
        this.keepAudioEnabled = builder.keepAudioEnabled;
        this.keepDashEventCallbackEnabled = builder.keepDashEventCallbackEnabled;
        this.maxSeekFps = builder.maxSeekFps;
        this.seekModeFrameRenderedTimeoutMs = builder.seekModeFrameRenderedTimeoutMs;
    }

    /**
     * Nothing in this class calls this, and build() and the constructors do not check it, so an
     * invalid configuration can still be created. Rules: speed must be non-zero; a negative speed
     * is accepted only with SEEK; maxSeekFps must be above zero in every mode, including DECODER;
     * the timeout may be zero but not negative.
     */
    boolean isValid() {
        if (speed == 0) {
            return false;
        }
        if (speedupMode == SpeedupMode.DECODER) {
            // Negative playback speed is only supported in seek mode
            if (speed < 0) {
                return false;
            }
        }
        // This applies in DECODER mode too, so setting maxSeekFps to 0 makes the whole
        // configuration invalid, even though the value is only described for seek mode.
        if (maxSeekFps <= 0) {
            return false;
        }
        if (seekModeFrameRenderedTimeoutMs < 0) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TrickplayConfiguration.class != o.getClass()) return false;

        TrickplayConfiguration that = (TrickplayConfiguration) o;

        if (speedupMode != that.speedupMode) return false;
        // Floating-point fields are compared with != rather than by bit pattern.
        if (speed != that.speed) return false;
        if (preferTrickPlayTracks != that.preferTrickPlayTracks) return false;
        if (forceUnreferencedTrickPlayTracks != that.forceUnreferencedTrickPlayTracks)
            return false;
        if (!Util.areEqual(trickplayTrack, that.trickplayTrack)) return false;
        if (maxTrackBitrate != that.maxTrackBitrate)
            return false;
        if (keepAudioEnabled != that.keepAudioEnabled)
            return false;
        if (keepDashEventCallbackEnabled != that.keepDashEventCallbackEnabled)
            return false;
        if (maxSeekFps != that.maxSeekFps)
            return false;
        if (seekModeFrameRenderedTimeoutMs != that.seekModeFrameRenderedTimeoutMs)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Uses the same fields as equals, folded with the usual 31 multiplier. The enum
        // contributes its ordinal, so its hash depends on the constant order.
        result = 31 * result + Integer.valueOf(speedupMode.ordinal()).hashCode();
        result = 31 * result + Float.valueOf(speed).hashCode();
        result = 31 * result + Boolean.valueOf(preferTrickPlayTracks).hashCode();
        result = 31 * result + Boolean.valueOf(forceUnreferencedTrickPlayTracks).hashCode();
        // A null track contributes 0. This matches Util.areEqual in equals, which treats two nulls
        // as equal.
        result = 31 * result + (trickplayTrack != null ? trickplayTrack.hashCode() : 0);
        result = 31 * result + Integer.valueOf(maxTrackBitrate).hashCode();
        result = 31 * result + Boolean.valueOf(keepAudioEnabled).hashCode();
        result = 31 * result + Boolean.valueOf(keepDashEventCallbackEnabled).hashCode();
        result = 31 * result + Double.valueOf(maxSeekFps).hashCode();
        result = 31 * result + Long.valueOf(seekModeFrameRenderedTimeoutMs).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TrickplayConfiguration{" +
                "speedupMode=" + speedupMode +
                ", speed=" + speed +
                ", preferTrickPlayTracks=" + preferTrickPlayTracks +
                ", forceUnreferencedTrickPlayTracks=" + forceUnreferencedTrickPlayTracks +
                ", trickplayTrack=" + trickplayTrack +
                ", maxTrackBitrate=" + maxTrackBitrate +
                ", keepAudioEnabled=" + keepAudioEnabled +
                ", keepDashEventCallbackEnabled=" + keepDashEventCallbackEnabled +
                ", maxSeekFps=" + maxSeekFps +
                ", seekModeFrameRenderedTimeoutMs=" + seekModeFrameRenderedTimeoutMs +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with the Parcel constructor, field by field. The enum goes
        // out as its ordinal, and booleans go out as single bytes of 1 or 0.
        dest.writeInt(this.speedupMode.ordinal());
        dest.writeFloat(this.speed);
        dest.writeByte((byte) (this.preferTrickPlayTracks ? 1 : 0));
        dest.writeByte((byte) (this.forceUnreferencedTrickPlayTracks ? 1 : 0));
        // A null trickplayTrack is written as a null marker, and readParcelable turns it back into
        // null.
        dest.writeParcelable(this.trickplayTrack, flags);
        dest.writeInt(this.maxTrackBitrate);
        dest.writeByte((byte) (this.keepAudioEnabled ? 1 : 0));
        dest.writeByte((byte) (this.keepDashEventCallbackEnabled ? 1 : 0));
        dest.writeDouble(this.maxSeekFps);
        dest.writeLong(this.seekModeFrameRenderedTimeoutMs);
    }

    public static final Creator<TrickplayConfiguration> CREATOR = new Creator<TrickplayConfiguration>() {
        @Override
        public TrickplayConfiguration createFromParcel(Parcel source) {
            return new TrickplayConfiguration(source);
        }

        @Override
        public TrickplayConfiguration[] newArray(int size) {
            return new TrickplayConfiguration[size];
        }
    };

    /**
     * The builder for creating instances of {@link TrickplayConfiguration}.
     */
    public final static class TrickplayConfigurationBuilder {
        /**
         * These initial values mirror the no-argument constructor of the outer class.
         */
        private SpeedupMode speedupMode = DEFAULT_SPEEDUP_MODE;
        private float speed = DEFAULT_SPEED;
        private boolean preferTrickPlayTracks = DEFAULT_PREFER_TRICKPLAY_TRACKS;
        private boolean forceUnreferencedTrickPlayTracks = DEFAULT_FORCE_UNREFERENCED_TRICKPLAY_TRACKS;
        private boolean keepAudioEnabled = DEFAULT_KEEP_AUDIO_ENABLED;
        private VideoTrackQuality trickplayTrack = DEFAULT_TRICKPLAY_TRACK;
        private int maxTrackBitrate = DEFAULT_MAX_TRACK_BITRATE;
        private boolean keepDashEventCallbackEnabled = DEFAULT_KEEP_DASH_EVENT_CALLBACK_ENABLED;
        private double maxSeekFps = DEFAULT_MAX_SEEK_FPS;
        private long seekModeFrameRenderedTimeoutMs = DEFAULT_SEEK_MODE_FRAME_RENDERED_TIMEOUT_MS;

        public TrickplayConfigurationBuilder() {

        }

        /**
         * Copies every field so one setting can be changed on an existing configuration. The track
         * is the same object reference, not a new instance.
         */
        public TrickplayConfigurationBuilder(@NonNull TrickplayConfiguration config) {
            this.speedupMode = config.speedupMode;
            this.speed = config.speed;
            this.preferTrickPlayTracks = config.preferTrickPlayTracks;
            this.forceUnreferencedTrickPlayTracks = config.forceUnreferencedTrickPlayTracks;
            this.trickplayTrack = config.trickplayTrack;
            this.maxTrackBitrate = config.maxTrackBitrate;
            this.keepAudioEnabled = config.keepAudioEnabled;
            this.keepDashEventCallbackEnabled = config.keepDashEventCallbackEnabled;
            this.maxSeekFps = config.maxSeekFps;
            this.seekModeFrameRenderedTimeoutMs = config.seekModeFrameRenderedTimeoutMs;
        }

        public TrickplayConfigurationBuilder setForceUnreferencedTrickPlayTracks(boolean forceUnreferencedTrickPlayTracks) {
            this.forceUnreferencedTrickPlayTracks = forceUnreferencedTrickPlayTracks;
            return this;
        }

        /**
         * The result is not validated here; call isValid() before use.
         */
        public TrickplayConfiguration build() {
            return new TrickplayConfiguration(this);
        }

        /**
         * Allow to keep audio enabled while the player is speeding up the playback, defaults
         * to false.
         */
        public TrickplayConfigurationBuilder setKeepAudioEnabled(boolean enabled) {
            keepAudioEnabled = enabled;
            return this;
        }

        /**
         * Allow that dash-event callbacks are received while in trick-play mode.
         */
        public TrickplayConfigurationBuilder setKeepDashEventCallbackEnabled(boolean enabled) {
            this.keepDashEventCallbackEnabled = enabled;
            return this;
        }

        /**
         * Sets the maximum seek FPS used while seeking to the next frame in seek mode.
         * @param maxSeekFps Positive value >0 for setting a limit.
         * @return The instance of the builder for chaining.
         */
        public TrickplayConfigurationBuilder setMaxSeekFps(double maxSeekFps) {
            // Zero or negative values are stored here but rejected by isValid().
            this.maxSeekFps = maxSeekFps;
            return this;
        }

        /**
         * Set the maximum allowed bitrate for playing back video tracks while the player is in
         * trickplay mode.
         */
        public TrickplayConfigurationBuilder setMaxTrackBitrate(int bitrate) {
            this.maxTrackBitrate = bitrate;
            return this;
        }

        /**
         * Sets whether trickplay tracks are preferred.
         */
        public TrickplayConfigurationBuilder setPreferTrickPlayTracks(boolean enabled) {
            this.preferTrickPlayTracks = enabled;
            return this;
        }

        /**
         * Sets the timeout for SEEK mode configuration.
         * A timeout configuration for how long the player should wait for the next frame
         * to be rendered.
         */
        public TrickplayConfigurationBuilder setSeekModeFrameRenderedTimeoutMs(long timeoutMs) {
            // Zero is accepted by isValid(); negative values are rejected there, not here.
            this.seekModeFrameRenderedTimeoutMs = timeoutMs;
            return this;
        }

        /**
         * Set the playback rate.
         */
        public TrickplayConfigurationBuilder setSpeed(float speed) {
            // isValid() rejects 0, and rejects negative values unless the speedup mode is SEEK.
            this.speed = speed;
            return this;
        }

        /**
         * Set the mode of speedup.
         *
         * @see SpeedupMode
         */
        public TrickplayConfigurationBuilder setSpeedupMode(@NonNull SpeedupMode speedupMode) {
            this.speedupMode = speedupMode;
            return this;
        }

        /**
         * The trickplay track to play.
         */
        public TrickplayConfigurationBuilder setTrickplayTrack(VideoTrackQuality trackid) {
            // Passing null clears any previously chosen track.
            this.trickplayTrack = trackid;
            return this;
        }
    }
}
