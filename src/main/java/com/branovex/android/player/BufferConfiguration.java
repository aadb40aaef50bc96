package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

/**
 * Tuning values for the media buffer, passed between processes as a Parcelable. Every field is
 * public and mutable. A new field has to be added to the Parcel constructor, writeToParcel,
 * copyFrom, equals, hashCode, toString and the builder together.
 */
public class BufferConfiguration implements Parcelable {

    /**
     * 16 * 1024 * 1024 = 16,777,216 bytes. This is the size cap used by the no-argument
     * constructor and by an untouched builder.
     */
    public static final int DEFAULT_BUFFER_SIZE_BYTES = 16 * 1024 * 1024;

    /**
     * 15,000 ms = 15 s. Together with DEFAULT_HIGH_MEDIA_TIME_MS (60,000 ms = 60 s), this leaves a
     * 45 s band between the READY_LOW and READY_HIGH switches described on the three-argument
     * constructor.
     */
    public static final long DEFAULT_LOW_MEDIA_TIME_MS = 15000L;

    public static final long DEFAULT_HIGH_MEDIA_TIME_MS = 60000L;

    /**
     * 64 * 1024 = 65,536 bytes.
     */
    public static final int DEFAULT_BUFFER_SEGMENT_SIZE = 64 * 1024;

    public static final int DEFAULT_MIN_PLAYBACK_START_MS = 2500;

    /**
     * 5000 ms is twice DEFAULT_MIN_PLAYBACK_START_MS, so resuming after a stall waits for twice
     * the buffered time needed at first start.
     */
    public static final int DEFAULT_MIN_REBUFFER_START_MS = 5000;

    public static final boolean DEFAULT_DRAIN_WHILE_CHARGING = false;

    /**
     * backBufferDuration has no initializer. Its Java default of 0 therefore already matches this
     * constant when an instance comes from a constructor rather than the builder.
     */
    public static final long DEFAULT_BACK_BUFFER_DURATION_MS = 0;
    public static final boolean DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS = true;

    public int bufferSizeBytes;

    /**
     * see {@link BufferConfiguration#BufferConfiguration(int, long, long)}
     */
    public long lowMediaTimeMs;

    /**
     * see {@link BufferConfiguration#BufferConfiguration(int, long, long)}
     */
    public long highMediaTimeMs;

    /**
     * Field initializers run before every constructor body. The Parcel constructor then overwrites
     * all of them, and the other two constructors only set the three values passed to
     * BufferConfiguration(int, long, long).
     */
    public int bufferSegmentSize = DEFAULT_BUFFER_SEGMENT_SIZE;

    public long minPlaybackStartMs = DEFAULT_MIN_PLAYBACK_START_MS;
    public long minRebufferStartMs = DEFAULT_MIN_REBUFFER_START_MS;

    public boolean prioritizeTimeOverSizeThresholds = DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS;

    /**
     * Specifies if the media buffer shall drain while charging the device.
     */
    public boolean drainWhileCharging = DEFAULT_DRAIN_WHILE_CHARGING;

    /**
     * Specifies the duration of the back buffer.
     * Default is 0.
     */
    public long backBufferDuration;

    public static final boolean DEFAULT_AUDIO_FEED_ALIGNED_WITH_VIDEO = true;
    public static final boolean DEFAULT_VIDEO_FEED_ALIGNED_WITH_AUDIO = true;
    public boolean audioFeedAlignedWithVideo = DEFAULT_AUDIO_FEED_ALIGNED_WITH_VIDEO;
    public boolean videoFeedAlignedWithAudio = DEFAULT_VIDEO_FEED_ALIGNED_WITH_AUDIO;

    /**
     * @param bufferSizeBytes The maximum buffer size allowed
     * @param lowMediaTimeMs  When the buffered length is below this threshold, the buffer state changes from
     *                        READY_HIGH to READY_LOW. The buffer full state will no longer be reported as long as the state is
     *                        READY_LOW.
     * @param highMediaTimeMs When the buffered length exceeds this threshold, the buffer state changes from
     *                        READY_LOW to READY_HIGH. If no maximum size threshold is reached, the buffer
     *                        full state will be reported.
     */
    public BufferConfiguration(int bufferSizeBytes, long lowMediaTimeMs, long highMediaTimeMs) {
        // No range check happens here. Only the builder setters reject non-positive sizes and
        // negative times.
        this.bufferSizeBytes = bufferSizeBytes;
        this.lowMediaTimeMs = lowMediaTimeMs;
        this.highMediaTimeMs = highMediaTimeMs;
    }

    public BufferConfiguration() {
        this(DEFAULT_BUFFER_SIZE_BYTES, DEFAULT_LOW_MEDIA_TIME_MS, DEFAULT_HIGH_MEDIA_TIME_MS);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with the same widths: int,
     * long, or one byte per boolean. Changing a field on one side without the other shifts every
     * later read.
     */
    protected BufferConfiguration(Parcel in) {
        bufferSizeBytes = in.readInt();
        lowMediaTimeMs = in.readLong();
        highMediaTimeMs = in.readLong();
        bufferSegmentSize = in.readInt();
        minPlaybackStartMs = in.readLong();
        minRebufferStartMs = in.readLong();
        // Any nonzero byte reads as true, while writeToParcel only ever writes 0 or 1.
        prioritizeTimeOverSizeThresholds = in.readByte() != 0;
        drainWhileCharging = in.readByte() != 0;
        backBufferDuration = in.readLong();
        audioFeedAlignedWithVideo = in.readByte() != 0;
        videoFeedAlignedWithAudio = in.readByte() != 0;
    }

    /**
     * A null argument is ignored and leaves every field unchanged. The method holds only this
     * object's monitor while copying.
     */
    public synchronized void copyFrom(BufferConfiguration bc) {
        if (bc != null) {
            this.bufferSizeBytes = bc.bufferSizeBytes;
            this.lowMediaTimeMs = bc.lowMediaTimeMs;
            this.highMediaTimeMs = bc.highMediaTimeMs;
            this.bufferSegmentSize = bc.bufferSegmentSize;
            this.minPlaybackStartMs = bc.minPlaybackStartMs;
            this.minRebufferStartMs = bc.minRebufferStartMs;
            this.prioritizeTimeOverSizeThresholds = bc.prioritizeTimeOverSizeThresholds;
            this.drainWhileCharging = bc.drainWhileCharging;
            this.backBufferDuration = bc.backBufferDuration;
            this.audioFeedAlignedWithVideo = bc.audioFeedAlignedWithVideo;
            this.videoFeedAlignedWithAudio = bc.videoFeedAlignedWithAudio;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // BufferConfiguration.
        if (o == null || getClass() != o.getClass()) return false;

        BufferConfiguration that = (BufferConfiguration) o;

        if (bufferSizeBytes != that.bufferSizeBytes) return false;
        if (lowMediaTimeMs != that.lowMediaTimeMs) return false;
        if (highMediaTimeMs != that.highMediaTimeMs) return false;
        if (bufferSegmentSize != that.bufferSegmentSize) return false;
        if (minPlaybackStartMs != that.minPlaybackStartMs) return false;
        if (minRebufferStartMs != that.minRebufferStartMs) return false;
        if (prioritizeTimeOverSizeThresholds != that.prioritizeTimeOverSizeThresholds) return false;
        if (drainWhileCharging != that.drainWhileCharging) return false;
        if (backBufferDuration != that.backBufferDuration) return false;
        if (audioFeedAlignedWithVideo != that.audioFeedAlignedWithVideo) return false;
        return videoFeedAlignedWithAudio == that.videoFeedAlignedWithAudio;

    }

    @Override
    public int hashCode() {
        // Each field compared in equals is folded in with the multiplier 31. A field added to
        // equals belongs here too.
        int result = 0;
        result = 31 * result + Integer.valueOf(bufferSizeBytes).hashCode();
        result = 31 * result + Long.valueOf(lowMediaTimeMs).hashCode();
        result = 31 * result + Long.valueOf(highMediaTimeMs).hashCode();
        result = 31 * result + Integer.valueOf(bufferSegmentSize).hashCode();
        result = 31 * result + Long.valueOf(minPlaybackStartMs).hashCode();
        result = 31 * result + Long.valueOf(minRebufferStartMs).hashCode();
        result = 31 * result + Boolean.valueOf(prioritizeTimeOverSizeThresholds).hashCode();
        result = 31 * result + Boolean.valueOf(drainWhileCharging).hashCode();
        result = 31 * result + Long.valueOf(backBufferDuration).hashCode();
        result = 31 * result + Boolean.valueOf(audioFeedAlignedWithVideo).hashCode();
        result = 31 * result + Boolean.valueOf(videoFeedAlignedWithAudio).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BufferConfiguration " +
                "bufferSizeBytes=" + bufferSizeBytes +
                ", lowMediaTimeMs=" + lowMediaTimeMs +
                ", highMediaTimeMs=" + highMediaTimeMs +
                ", bufferSegmentSize=" + bufferSegmentSize +
                ", minPlaybackStartMs=" + minPlaybackStartMs +
                ", minRebufferStartMs=" + minRebufferStartMs +
                ", prioritizeTimeOverSizeThresholds=" + prioritizeTimeOverSizeThresholds +
                ", drainWhileCharging=" + drainWhileCharging +
                ", backBufferDuration=" + backBufferDuration +
                ", audioFeedAlignedWithVideo=" + audioFeedAlignedWithVideo +
                ", videoFeedAlignedWithAudio=" + videoFeedAlignedWithAudio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bufferSizeBytes);
        dest.writeLong(lowMediaTimeMs);
        dest.writeLong(highMediaTimeMs);
        dest.writeInt(bufferSegmentSize);
        dest.writeLong(minPlaybackStartMs);
        dest.writeLong(minRebufferStartMs);
        // Each boolean goes out as a single byte, 1 or 0, to match the byte reads in the Parcel
        // constructor.
        dest.writeByte((byte) (prioritizeTimeOverSizeThresholds ? 1 : 0));
        dest.writeByte((byte) (drainWhileCharging ? 1 : 0));
        dest.writeLong(backBufferDuration);
        dest.writeByte((byte) (audioFeedAlignedWithVideo ? 1 : 0));
        dest.writeByte((byte) (videoFeedAlignedWithAudio ? 1 : 0));

    }

    /**
     * Parcelable requires a public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<BufferConfiguration> CREATOR = new Creator<BufferConfiguration>() {
        @Override
        public BufferConfiguration createFromParcel(Parcel in) {
            return new BufferConfiguration(in);
        }

        @Override
        public BufferConfiguration[] newArray(int size) {
            return new BufferConfiguration[size];
        }
    };

    /**
     * Helper to create a Configuration
     */
    public static class BufferConfigurationBuilder {
        /**
         * Starts from the same defaults as the no-argument constructor, so an untouched builder
         * builds an instance equal to new BufferConfiguration().
         */
        private int bufferSizeBytes = BufferConfiguration.DEFAULT_BUFFER_SIZE_BYTES;
        private long lowMediaTimeMs = BufferConfiguration.DEFAULT_LOW_MEDIA_TIME_MS;
        private long highMediaTimeMs = BufferConfiguration.DEFAULT_HIGH_MEDIA_TIME_MS;
        private int bufferSegmentSize = BufferConfiguration.DEFAULT_BUFFER_SEGMENT_SIZE;
        private long minPlaybackStartMs = BufferConfiguration.DEFAULT_MIN_PLAYBACK_START_MS;
        private long minRebufferStartMs = BufferConfiguration.DEFAULT_MIN_REBUFFER_START_MS;
        private boolean prioritizeTimeOverSizeThresholds = BufferConfiguration.DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS;
        private boolean drainWhileCharging = BufferConfiguration.DEFAULT_DRAIN_WHILE_CHARGING;
        private long backBufferDuration = BufferConfiguration.DEFAULT_BACK_BUFFER_DURATION_MS;
        public boolean audioFeedAlignedWithVideo = BufferConfiguration.DEFAULT_AUDIO_FEED_ALIGNED_WITH_VIDEO;
        public boolean videoFeedAlignedWithAudio = BufferConfiguration.DEFAULT_VIDEO_FEED_ALIGNED_WITH_AUDIO;

        public BufferConfigurationBuilder() {

        }

        /**
         * bc must not be null, since every field is read from it, including the two alignment
         * flags.
         */
        public BufferConfigurationBuilder(BufferConfiguration bc) {
            this.bufferSizeBytes = bc.bufferSizeBytes;
            this.lowMediaTimeMs = bc.lowMediaTimeMs;
            this.highMediaTimeMs = bc.highMediaTimeMs;
            this.bufferSegmentSize = bc.bufferSegmentSize;
            this.minPlaybackStartMs = bc.minPlaybackStartMs;
            this.minRebufferStartMs = bc.minRebufferStartMs;
            this.prioritizeTimeOverSizeThresholds = bc.prioritizeTimeOverSizeThresholds;
            this.drainWhileCharging = bc.drainWhileCharging;
            this.backBufferDuration = bc.backBufferDuration;
            this.audioFeedAlignedWithVideo = bc.audioFeedAlignedWithVideo;
            this.videoFeedAlignedWithAudio = bc.videoFeedAlignedWithAudio;
        }

        /**
         * @param audioFeedAlignedWithVideo Default is true.
         *                                  Specifies if the audio buffer shall be aligned with the video buffer.
         *                                  If aligned, the audio is only buffered ahead as much as the video buffer.
         */
        public BufferConfigurationBuilder setAudioFeedAlignedWithVideo(boolean audioFeedAlignedWithVideo) {
            this.audioFeedAlignedWithVideo = audioFeedAlignedWithVideo;
            return this;
        }

        /**
         * @param backBufferDuration Default is : {@link #DEFAULT_BACK_BUFFER_DURATION_MS}
         *                           Specifies the duration of the back buffer.
         */
        public BufferConfigurationBuilder setBackBufferDuration(long backBufferDuration, TimeUnit timeUnit) {
            // TimeUnit conversion truncates toward zero and saturates. For example, 2 SECONDS
            // gives 2000 and 1500 MICROSECONDS gives 1. A value too large for milliseconds becomes
            // Long.MAX_VALUE, or Long.MIN_VALUE when negative, which the check below then rejects.
            this.backBufferDuration = TimeUnit.MILLISECONDS.convert(backBufferDuration, timeUnit);
            // The check runs on the converted value, so a negative input in any unit is rejected.
            // However, -999 MICROSECONDS truncates to 0 and passes.
            if (this.backBufferDuration < 0) {
                throw new IllegalArgumentException("Min back Buffer Duration must be >= 0");
            }
            return this;
        }

        /**
         * @param bufferSegmentSize Default is : {@link #DEFAULT_BUFFER_SEGMENT_SIZE}
         *                          The target buffer segment size in bytes.
         */
        public BufferConfigurationBuilder setBufferSegmentSize(int bufferSegmentSize) {
            // Checked before assignment, so a rejected size leaves the builder unchanged.
            if (bufferSegmentSize <= 0) {
                throw new IllegalArgumentException("Buffer Segment Size size must be > 0");
            }
            this.bufferSegmentSize = bufferSegmentSize;
            return this;
        }

        /**
         * The maximum size allowed to buffer.
         */
        public BufferConfigurationBuilder setBufferSizeBytes(int bufferSizeBytes) {
            if (bufferSizeBytes <= 0) {
                throw new IllegalArgumentException("Buffer size must be > 0");
            }
            this.bufferSizeBytes = bufferSizeBytes;
            return this;
        }

        /**
         * Default is : {@link #DEFAULT_DRAIN_WHILE_CHARGING}
         *
         * @param drainWhileCharging Specifies if the media buffer shall drain while charging the device.
         * @return the builder
         */
        public BufferConfigurationBuilder setDrainWhileCharging(boolean drainWhileCharging) {
            this.drainWhileCharging = drainWhileCharging;
            return this;
        }

        /**
         * @return the created Configuration
         */
        public BufferConfiguration build() {
            // The three constructor arguments are set first, and the remaining fields are assigned
            // afterwards over the field initializers. Each call returns a new instance, so the
            // builder can be reused.
            BufferConfiguration bc = new BufferConfiguration(bufferSizeBytes, lowMediaTimeMs, highMediaTimeMs);
            bc.minPlaybackStartMs = this.minPlaybackStartMs;
            bc.minRebufferStartMs = this.minRebufferStartMs;
            bc.bufferSegmentSize = this.bufferSegmentSize;
            bc.prioritizeTimeOverSizeThresholds = this.prioritizeTimeOverSizeThresholds;
            bc.drainWhileCharging = this.drainWhileCharging;
            bc.backBufferDuration = this.backBufferDuration;
            bc.audioFeedAlignedWithVideo = this.audioFeedAlignedWithVideo;
            bc.videoFeedAlignedWithAudio = this.videoFeedAlignedWithAudio;
            return bc;
        }

        /**
         * see {@link BufferConfiguration#BufferConfiguration(int, long, long)}
         * Default is : {@link #DEFAULT_HIGH_MEDIA_TIME_MS}
         */
        public BufferConfigurationBuilder setHighMediaTime(int highMediaTime, TimeUnit timeUnit) {
            // An int input cannot overflow here: even Integer.MAX_VALUE DAYS is about 1.9e17 ms,
            // well within a long. 60 SECONDS gives 60,000, the default.
            this.highMediaTimeMs = TimeUnit.MILLISECONDS.convert(highMediaTime, timeUnit);
            if (this.highMediaTimeMs < 0) {
                throw new IllegalArgumentException("High Media Time must be >= 0");
            }
            return this;
        }

        /**
         * see {@link BufferConfiguration#BufferConfiguration(int, long, long)}
         * Default is : {@link #DEFAULT_LOW_MEDIA_TIME_MS}
         */
        public BufferConfigurationBuilder setLowMediaTime(int lowMediaTime, TimeUnit timeUnit) {
            // As in the other time setters, the sign is checked after conversion, so a negative
            // argument throws IllegalArgumentException.
            this.lowMediaTimeMs = TimeUnit.MILLISECONDS.convert(lowMediaTime, timeUnit);
            if (this.lowMediaTimeMs < 0) {
                throw new IllegalArgumentException("Low Media Time must be >= 0");
            }
            return this;
        }

        /**
         * @param minPlaybackStartTime Default is : {@link #DEFAULT_MIN_PLAYBACK_START_MS}
         *                             The end time of the window, which will be buffered before playback starts
         *                             for the first time.
         * @return this
         */
        public BufferConfigurationBuilder setMinPlaybackStartTime(int minPlaybackStartTime, TimeUnit timeUnit) {
            // Converted like the other time setters; 2500 MILLISECONDS reproduces the default.
            this.minPlaybackStartMs = TimeUnit.MILLISECONDS.convert(minPlaybackStartTime, timeUnit);
            if (this.minPlaybackStartMs < 0) {
                throw new IllegalArgumentException("Min Playback Start Time must be >= 0");
            }
            return this;
        }

        /**
         * @param minRebufferStartTime Default is : {@link #DEFAULT_MIN_REBUFFER_START_MS}
         *                             The minimum media time buffered period that must be reached before stalled playback resumes.
         */
        public BufferConfigurationBuilder setMinRebufferStartTime(int minRebufferStartTime, TimeUnit timeUnit) {
            this.minRebufferStartMs = TimeUnit.MILLISECONDS.convert(minRebufferStartTime, timeUnit);
            if (this.minRebufferStartMs < 0) {
                throw new IllegalArgumentException("Min Rebuffer Start Time must be >= 0");
            }
            return this;
        }

        /**
         * @param prioritizeTimeOverSizeThresholds Default is : {@link #DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS}
         *                                         Specifies if the media buffer is primarily based on time rather than on size against 'highMediaTimeMs' and 'lowMediaTimeMs'
         * @return this
         */
        public BufferConfigurationBuilder setPrioritizeTimeOverSizeThresholds(boolean prioritizeTimeOverSizeThresholds) {
            this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
            return this;
        }

        /**
         * @param videoFeedAlignedWithAudio Default is true.
         *                                  Specifies if the video buffer shall be aligned with the audio buffer.
         *                                  If aligned, the video is only buffered ahead as much as the audio buffer.
         */
        public BufferConfigurationBuilder setVideoFeedAlignedWithAudio(boolean videoFeedAlignedWithAudio) {
            this.videoFeedAlignedWithAudio = videoFeedAlignedWithAudio;
            return this;
        }

    }

}
