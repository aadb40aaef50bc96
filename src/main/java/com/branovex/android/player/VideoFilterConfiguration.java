/*
 * Holds an immutable set of video filter bounds: width, height, timestamp, duration and frame-rate
 * ranges, plus an enabled flag and a viewport cap. It can be passed between Android components as
 * a Parcelable. Instances come from the nested builder or from a Parcel. The builder starts from
 * the DEFAULT_ constants or from an existing configuration, its setters change it, and build()
 * copies every field. writeToParcel and the Parcel constructor must handle the fields in the same
 * order and with the same types, or a round trip would put values into the wrong fields.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class VideoFilterConfiguration implements Parcelable {

    /**
     * Each minimum default is its type's largest value and each maximum default is 0, so a builder
     * left at defaults yields ranges whose minimum lies above their maximum, e.g. minWidth
     * 2147483647 against maxWidth 0.
     */
    public static final int DEFAULT_MIN_WIDTH = Integer.MAX_VALUE;
    public static final int DEFAULT_MAX_WIDTH = 0;
    public static final int DEFAULT_MIN_HEIGHT = Integer.MAX_VALUE;
    public static final int DEFAULT_MAX_HEIGHT = 0;
    public static final long DEFAULT_MIN_TIMESTAMP_US = Long.MAX_VALUE;
    public static final long DEFAULT_MAX_TIMESTAMP_US = 0L;
    public static final long DEFAULT_MIN_DURATION_US = Long.MAX_VALUE;
    public static final long DEFAULT_MAX_DURATION_US = 0L;
    /**
     * enabled defaults to true, but calling setMinWidth or setMinHeight on the builder clears it.
     */
    public static final boolean DEFAULT_ENABLED = true;
    public static final float DEFAULT_MIN_FRAME_RATE = Float.MAX_VALUE;
    public static final float DEFAULT_MAX_FRAME_RATE = 0.0F;
    public static final boolean DEFAULT_LIMIT_TO_VIEWPORT = false;

    public final int minWidth;
    public final int maxWidth;
    public final int minHeight;
    public final int maxHeight;
    public final long minTimestampUs;
    public final long maxTimestampUs;
    public final long minDurationUs;
    public final long maxDurationUs;
    public final boolean enabled;
    public final float minFrameRate;
    public final float maxFrameRate;
    /**
     * Whether the track selector caps video at the smallest format that still covers the viewport.
     */
    public final boolean limitToViewport;

    /**
     * Private, so outside code obtains instances through the builder or CREATOR; copies every
     * builder field, so later builder changes do not affect the built object.
     */
    private VideoFilterConfiguration(VideoFilterConfigurationBuilder builder) {
        this.minWidth = builder.minWidth;
        this.maxWidth = builder.maxWidth;
        this.minHeight = builder.minHeight;
        this.maxHeight = builder.maxHeight;
        this.minTimestampUs = builder.minTimestampUs;
        this.maxTimestampUs = builder.maxTimestampUs;
        this.minDurationUs = builder.minDurationUs;
        this.maxDurationUs = builder.maxDurationUs;
        this.enabled = builder.enabled;
        this.minFrameRate = builder.minFrameRate;
        this.maxFrameRate = builder.maxFrameRate;
        this.limitToViewport = builder.limitToViewport;
    }

    /**
     * Reads in exactly the order writeToParcel writes: four ints, four longs, the enabled int, two
     * floats, then the limitToViewport int. Booleans travel as ints where nonzero means true.
     */
    protected VideoFilterConfiguration(Parcel in) {
        minWidth = in.readInt();
        maxWidth = in.readInt();
        minHeight = in.readInt();
        maxHeight = in.readInt();
        minTimestampUs = in.readLong();
        maxTimestampUs = in.readLong();
        minDurationUs = in.readLong();
        maxDurationUs = in.readLong();
        enabled = in.readInt() != 0;
        minFrameRate = in.readFloat();
        maxFrameRate = in.readFloat();
        limitToViewport = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || VideoFilterConfiguration.class != o.getClass()) return false;

        VideoFilterConfiguration that = (VideoFilterConfiguration) o;

        if (minWidth != that.minWidth) return false;
        if (maxWidth != that.maxWidth) return false;
        if (minHeight != that.minHeight) return false;
        if (maxHeight != that.maxHeight) return false;
        if (minTimestampUs != that.minTimestampUs) return false;
        if (maxTimestampUs != that.maxTimestampUs) return false;
        if (minDurationUs != that.minDurationUs) return false;
        if (maxDurationUs != that.maxDurationUs) return false;
        if (enabled != that.enabled) return false;
        // Floats compare with !=, so 0.0F and -0.0F count as equal here; hashCode maps both to 0
        // to stay consistent.
        if (minFrameRate != that.minFrameRate) return false;
        if (maxFrameRate != that.maxFrameRate) return false;
        if (limitToViewport != that.limitToViewport) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = minWidth;
        result = 31 * result + maxWidth;
        result = 31 * result + minHeight;
        result = 31 * result + maxHeight;
        // Folds each 64-bit value into 32 bits by XORing its high half into its low half, the same
        // result as Long.hashCode. For Long.MAX_VALUE the low half 0xFFFFFFFF XOR 0x7FFFFFFF gives
        // 0x80000000, i.e. Integer.MIN_VALUE.
        result = 31 * result + (int) (minTimestampUs ^ (minTimestampUs >>> 32));
        result = 31 * result + (int) (maxTimestampUs ^ (maxTimestampUs >>> 32));
        result = 31 * result + (int) (minDurationUs ^ (minDurationUs >>> 32));
        result = 31 * result + (int) (maxDurationUs ^ (maxDurationUs >>> 32));
        result = 31 * result + (enabled ? 1 : 0);
        // The zero check makes -0.0F hash to 0 like 0.0F; floatToIntBits alone would give them
        // different bits while equals treats them as the same.
        result = 31 * result + (minFrameRate != 0.0F ? Float.floatToIntBits(minFrameRate) : 0);
        result = 31 * result + (maxFrameRate != 0.0F ? Float.floatToIntBits(maxFrameRate) : 0);
        result = 31 * result + (limitToViewport ? 1 : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.minWidth);
        dest.writeInt(this.maxWidth);
        dest.writeInt(this.minHeight);
        dest.writeInt(this.maxHeight);
        dest.writeLong(this.minTimestampUs);
        dest.writeLong(this.maxTimestampUs);
        dest.writeLong(this.minDurationUs);
        dest.writeLong(this.maxDurationUs);
        // Booleans are written as full ints rather than bytes, so the Parcel constructor must read
        // them with readInt to stay aligned.
        dest.writeInt(enabled ? 1 : 0);
        dest.writeFloat(minFrameRate);
        dest.writeFloat(maxFrameRate);
        dest.writeInt(limitToViewport ? 1 : 0);
    }

    /**
     * Android uses this static CREATOR field to rebuild instances from a Parcel; it delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<VideoFilterConfiguration> CREATOR = new Creator<VideoFilterConfiguration>() {
        @Override
        public VideoFilterConfiguration createFromParcel(Parcel parcel) {
            return new VideoFilterConfiguration(parcel);
        }

        @Override
        public VideoFilterConfiguration[] newArray(int size) {
            return new VideoFilterConfiguration[size];
        }
    };

    /**
     * Mutable; each setter returns this for chaining, and build() can be called repeatedly to
     * produce separate immutable snapshots.
     */
    public final static class VideoFilterConfigurationBuilder {
        private int minWidth = DEFAULT_MIN_WIDTH;
        private int maxWidth = DEFAULT_MAX_WIDTH;
        private int minHeight = DEFAULT_MIN_HEIGHT;
        private int maxHeight = DEFAULT_MAX_HEIGHT;
        private long minTimestampUs = DEFAULT_MIN_TIMESTAMP_US;
        private long maxTimestampUs = DEFAULT_MAX_TIMESTAMP_US;
        private long minDurationUs = DEFAULT_MIN_DURATION_US;
        private long maxDurationUs = DEFAULT_MAX_DURATION_US;
        private boolean enabled = DEFAULT_ENABLED;
        private float minFrameRate = DEFAULT_MIN_FRAME_RATE;
        private float maxFrameRate = DEFAULT_MAX_FRAME_RATE;
        private boolean limitToViewport = DEFAULT_LIMIT_TO_VIEWPORT;

        public VideoFilterConfigurationBuilder() {
        }

        /**
         * Copies every field of an existing configuration, so callers can change a few values and
         * build a new one while the source stays untouched.
         */
        public VideoFilterConfigurationBuilder(VideoFilterConfiguration configuration) {
            minWidth = configuration.minWidth;
            maxWidth = configuration.maxWidth;
            minHeight = configuration.minHeight;
            maxHeight = configuration.maxHeight;
            minTimestampUs = configuration.minTimestampUs;
            maxTimestampUs = configuration.maxTimestampUs;
            minDurationUs = configuration.minDurationUs;
            maxDurationUs = configuration.maxDurationUs;
            enabled = configuration.enabled;
            minFrameRate = configuration.minFrameRate;
            maxFrameRate = configuration.maxFrameRate;
            limitToViewport = configuration.limitToViewport;
        }

        /**
         * Enables/Disables all filters. Invoking {@code setMinWidth()} or
         * {@code setMinHeight()} on the builder sets this to false.
         */
        public VideoFilterConfigurationBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public VideoFilterConfiguration build() {
            return new VideoFilterConfiguration(this);
        }

        public VideoFilterConfigurationBuilder setMinTimestampUs(long minTimestampUs) {
            this.minTimestampUs = minTimestampUs;
            return this;
        }

        public VideoFilterConfigurationBuilder setMinFrameRate(float minFrameRate) {
            this.minFrameRate = minFrameRate;
            return this;
        }

        public VideoFilterConfigurationBuilder setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            // Order matters: setMinHeight(480).setEnabled(true) ends enabled, while
            // setEnabled(true).setMinHeight(480) ends disabled, because this call overrides any
            // earlier setEnabled.
            setEnabled(false);
            return this;
        }

        public VideoFilterConfigurationBuilder setMinDurationUs(long minDurationUs) {
            this.minDurationUs = minDurationUs;
            return this;
        }

        public VideoFilterConfigurationBuilder setMinWidth(int minWidth) {
            this.minWidth = minWidth;
            // Same rule as setMinHeight; the max setters and the timestamp, duration, frame-rate
            // and viewport setters leave enabled unchanged.
            setEnabled(false);
            return this;
        }

        public VideoFilterConfigurationBuilder setMaxTimestampUs(long maxTimestampUs) {
            this.maxTimestampUs = maxTimestampUs;
            return this;
        }

        public VideoFilterConfigurationBuilder setMaxFrameRate(float maxFrameRate) {
            this.maxFrameRate = maxFrameRate;
            return this;
        }

        public VideoFilterConfigurationBuilder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public VideoFilterConfigurationBuilder setMaxDurationUs(long maxDurationUs) {
            this.maxDurationUs = maxDurationUs;
            return this;
        }

        public VideoFilterConfigurationBuilder setLimitToViewport(boolean limitToViewport) {
            this.limitToViewport = limitToViewport;
            return this;
        }

        public VideoFilterConfigurationBuilder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }
    }
}
