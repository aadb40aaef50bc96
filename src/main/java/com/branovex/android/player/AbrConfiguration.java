package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

/**
 * Configures the initial Adaptive Bitrate (ABR) settings of the player.
 */
public class AbrConfiguration implements Parcelable {

    /**
     * 10,000,000 µs = 10 s of buffer needed before switching up, used when the builder is given no
     * value.
     */
    public static final long DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_US = 10_000_000L;

    /**
     * Defines the maximal duration in microseconds for which {@code AdaptiveTrackSelection}s may
     * choose to switch to (or continue to) a lower quality format.
     */
    public static final long DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_US = 25_000_000L;

    /**
     * Defines the minimum duration in microseconds which has to be available in the buffer in order
     * to discard a segment with lower quality
     */
    public static final long DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_US = 25_000_000L;

    /**
     * Defines the duration in microseconds under which the actual throughput is considered insufficient to choose a
     * corresponding quality.
     */
    public static final long DEFAULT_SAFE_BUFFER_SIZE_US = 1_000_000L;

    /**
     * Defines the factor for how much longer the segment download can run than its own duration.
     */
    public static final float DEFAULT_DOWNLOAD_TIME_FACTOR = 1.25f;

    /**
     * Defines the factor in which the bandwidth is multiplied in order to select the optimal
     * quality.
     */
    public static final float DEFAULT_BANDWIDTH_FRACTION = 0.75f;

    /**
     * Defines which method is used for bandwidth selection
     */
    public static final int DEFAULT_METHOD = 1;

    /**
     * Defines the weight of the old measurement
     */
    public static final int DEFAULT_PERCENTILE_WEIGHT = 2000;

    /**
     * Percentile to be selected from the history of weighted samples, it must be between 0.0 and
     * 1.0, it defines which sample is returned from the History
     */
    public static final float DEFAULT_PERCENTILE = 0.5f;

    /**
     * Limit of bytes refreshing the bandwidth estimation.
     */
    public static final int DEFAULT_BYTES_THRESHOLD = 3 * 1024 * 1024;

    /**
     * Limit of time to refresh the bandwidth estimation
     */
    public static final int DEFAULT_TIME_THRESHOLD_MS = 1500;

    /**
     * Minimum bytes
     */
    public static final long DEFAULT_MIN_SAMPLED_BYTES = 256 * 1024;

    /**
     * Penalty for a degradation of the video
     */
    public static final float DEFAULT_DEGRADATION_PENALTY = 0.2f;

    /**
     * Recovery after a degradation of the video
     */
    public static final float DEFAULT_DEGRADATION_RECOVERY = 0.025f;

    /**
     * Minimum samples for a degradation of the video to be applied
     */
    public static final int DEFAULT_MIN_DEGRADATION_SAMPLES = 8;

    /**
     * Initial track selection for the Adaptive Track Selector
     */
    public static final int DEFAULT_INITIAL_TRACK_SELECTION = -1;

    /**
     * With the default, the initial bitrate used for ABR calculations may change.
     */
    public static final boolean DEFAULT_KEEP_INITIAL_SELECTION = false;

    /**
     * There is no manual selection by default, and the field stays nullable.
     */
    public static final Format DEFAULT_MANUAL_SELECTION = null;


    /**
     * If set to false, the method configured in the builder is ignored and
     * {@link #DEFAULT_METHOD} is used.
     */
    public static boolean methodSelectionEnabled = true;

    /**
     * Defines which method is used for bandwidth selection
     */
    public static final int ABR_METHOD_BANDWIDTH = 1;
    /**
     * setMethod accepts only the values 1 to 4. DEFAULT_METHOD is 1, the bandwidth method.
     */
    public static final int ABR_METHOD_BUFFER = 2;
    public static final int ABR_METHOD_HYBRID = 3;
    public static final int ABR_METHOD_THROUGHPUT = 4;

    /**
     * 800,000 bits/s = 800 kbit/s, in the unit documented on setMaxInitialBitrate.
     */
    public static final long DEFAULT_MAX_INITIAL_BITRATE = 800000;

    /**
     * Source retention means only lint checks callers. setMethod rejects other values at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ABR_METHOD_BANDWIDTH, ABR_METHOD_BUFFER, ABR_METHOD_HYBRID, ABR_METHOD_THROUGHPUT})
    public @interface AbrMethod {}

    /**
     * Defines the duration in microseconds which must be available in the buffer before switching to
     * a different quality format.
     */
    public final long minDurationForQualityIncreaseUs;
    /**
     * Defines the maximal duration in microseconds for which {@code AdaptiveTrackSelection}s may
     * choose to switch to (or continue to) a lower quality format.
     */
    public final long maxDurationForQualityDecreaseUs;
    /**
     * Defines the minimum duration in microseconds which has to be available in the buffer in order
     * to discard a segment with lower quality
     */
    public final long minDurationToRetainAfterDiscardUs;

    /**
     * Defines the duration in microseconds under which the actual throughput is considered insufficient to choose a
     * corresponding quality.
     */
    public final long safeBufferSizeUs;

    /**
     * Defines the factor for how much longer the segment download can run than its own duration.
     */
    public final float downloadTimeFactor;
    /**
     * Defines the factor in which the bandwidth is multiplied in order to select the optimal
     * quality.
     */
    public final float bandwidthFraction;

    /**
     * In bits per second. It is always > 0 when set through the builder.
     */
    public final long maxInitialBitrate;

    /**
     * Package-private, and so is its builder setter, so only code in this package can set it.
     */
    @Nullable
    final Format manualSelection;
    /**
     * Initial track selection for the Adaptive Track Selector
     */
    public final int initialTrackSelection;

    /**
     * If set to true, the initial bitrate used for ABR calculations won't be changed at all and
     * hence the initial selection will stay active unless there is network feedback (e.g. after downloading 3MB).
     */
    public final boolean keepInitialSelection;

    /**
     * Defines which method is used for bandwidth selection
     */
    @AbrMethod
    public final int method;

    /**
     * Defines the weight of the old measurement
     */
    public final int percentileWeight;

    /**
     * Percentile to be selected from the history of weighted samples, it must be between 0.0 and
     * 1.0, it defines which sample is returned from the History
     */
    public final float percentile;

    /**
     * Limit of bytes refreshing the bandwidth estimation.
     */
    public final int bytesThreshold;

    /**
     * Limit of time to refresh the bandwidth estimation
     */
    public final int timeThresholdMs;

    /**
     * Minimum bytes
     */
    public final long minSampledBytes;

    /**
     * Penalty for a degradation of the video
     */
    public final float degradationPenalty;

    /**
     * Recovery after a degradation of the video
     */
    public final float degradationRecovery;

    /**
     * Minimum samples for a degradation to be applied
     */
    public final int minDegradationSamples;

    /**
     * Private, so instances come only from the Builder or a Parcel. Parameter order here is the
     * parcel order that AbrConfiguration(Parcel) relies on.
     */
    private AbrConfiguration(long maxInitialBitrate, long minDurationForQualityIncreaseUs,
                             long maxDurationForQualityDecreaseUs,
                             long minDurationToRetainAfterDiscardUs, long safeBufferSizeUs,
                             float downloadTimeFactor, float bandwidthFraction,
                             @Nullable Format manualSelection, int initialTrackSelection,
                             boolean keepInitialSelection,
                             @AbrMethod int method,
                             int percentileWeight,
                             float percentile,
                             int bytesThreshold,
                             int timeThresholdMs,
                             long minSampledBytes,
                             float degradationPenalty,
                             float degradationRecover,
                             int minDegradationSamples) {
        this.maxInitialBitrate = maxInitialBitrate;
        this.minDurationForQualityIncreaseUs = minDurationForQualityIncreaseUs;
        this.maxDurationForQualityDecreaseUs = maxDurationForQualityDecreaseUs;
        this.minDurationToRetainAfterDiscardUs = minDurationToRetainAfterDiscardUs;
        this.safeBufferSizeUs = safeBufferSizeUs;
        this.downloadTimeFactor = downloadTimeFactor;
        this.bandwidthFraction = bandwidthFraction;
        this.manualSelection = manualSelection;
        this.initialTrackSelection = initialTrackSelection;
        this.keepInitialSelection = keepInitialSelection;
        this.method = method;
        this.percentileWeight = percentileWeight;
        this.percentile = percentile;
        this.bytesThreshold = bytesThreshold;
        this.timeThresholdMs = timeThresholdMs;
        this.minSampledBytes = minSampledBytes;
        this.degradationPenalty = degradationPenalty;
        this.degradationRecovery = degradationRecover;
        this.minDegradationSamples = minDegradationSamples;

    }

    /**
     * Java evaluates arguments left to right, so these reads run in parameter order. They must
     * mirror writeToParcel exactly, or later fields receive the wrong values. Example:
     * keepInitialSelection was written as 1 or 0 and is read back with == 1.
     */
    AbrConfiguration(Parcel in) {
        this(in.readLong(), in.readLong(), in.readLong(), in.readLong(), in.readLong(),
                in.readFloat(), in.readFloat(), in.<Format>readParcelable(AbrConfiguration
                        .class.getClassLoader()), in.readInt(), in.readInt() == 1, in.readInt(),
                in.readInt(), in.readFloat(), in.readInt(), in.readInt(), in.readLong(),
                in.readFloat(), in.readFloat(), in.readInt());
    }

    /**
     * The Builder starts from every value of this config, so callers can change a few fields and
     * build a new instance.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equality covers maxInitialBitrate through method. hashCode uses the same fields, which keeps
     * the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AbrConfiguration that = (AbrConfiguration) o;

        if (this.maxInitialBitrate != that.maxInitialBitrate) {
            return false;
        }
        if (this.minDurationForQualityIncreaseUs != that.minDurationForQualityIncreaseUs) {
            return false;
        }
        if (this.maxDurationForQualityDecreaseUs != that.maxDurationForQualityDecreaseUs) {
            return false;
        }
        if (this.minDurationToRetainAfterDiscardUs != that.minDurationToRetainAfterDiscardUs) {
            return false;
        }
        if (this.safeBufferSizeUs != that.safeBufferSizeUs) {
            return false;
        }
        if (this.downloadTimeFactor != that.downloadTimeFactor) {
            return false;
        }
        if (this.bandwidthFraction != that.bandwidthFraction) {
            return false;
        }
        // manualSelection may be null, and Util.areEqual treats two nulls as equal.
        if (!Util.areEqual(this.manualSelection, that.manualSelection)) {
            return false;
        }
        if (this.initialTrackSelection != that.initialTrackSelection) {
            return false;
        }
        if (this.keepInitialSelection != that.keepInitialSelection) {
            return false;
        }
        return this.method == that.method;
    }

    /**
     * Must use the same fields as equals, or equal configs could hash differently.
     */
    @Override
    public int hashCode() {
        int result = 0;
        // Long.hashCode folds both 32-bit halves, so high bits of the long still count.
        result = 31 * result + Long.valueOf(maxInitialBitrate).hashCode();
        result = 31 * result + Long.valueOf(minDurationForQualityIncreaseUs).hashCode();
        result = 31 * result + Long.valueOf(maxDurationForQualityDecreaseUs).hashCode();
        result = 31 * result + Long.valueOf(minDurationToRetainAfterDiscardUs).hashCode();
        result = 31 * result + Long.valueOf(safeBufferSizeUs).hashCode();
        result = 31 * result + Float.valueOf(downloadTimeFactor).hashCode();
        result = 31 * result + Float.valueOf(bandwidthFraction).hashCode();
        result = 31 * result + (manualSelection != null ? manualSelection.hashCode() : 0);
        result = 31 * result + Integer.valueOf(initialTrackSelection).hashCode();
        result = 31 * result + Boolean.valueOf(keepInitialSelection).hashCode();
        result = 31 * result + Integer.valueOf(method).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AbrConfiguration{" +
                "maxInitialBitrate=" + maxInitialBitrate +
                ", minDurationForQualityIncreaseUs=" + minDurationForQualityIncreaseUs +
                ", maxDurationForQualityDecreaseUs=" + maxDurationForQualityDecreaseUs +
                ", bandwidthFraction=" + bandwidthFraction +
                ", initialTrackSelection=" + initialTrackSelection +
                ", keepInitialSelection=" + keepInitialSelection +
                ", method=" + method +
                ", minDurationToRetainAfterDiscardUs=" + minDurationToRetainAfterDiscardUs +
                ", safeBufferSizeUs=" + safeBufferSizeUs +
                ", downloadTimeFactor=" + downloadTimeFactor +
                ", manualSelection=" + manualSelection +
                ", percentileWeight=" + percentileWeight +
                ", percentile=" + percentile +
                ", bytesThreshold=" + bytesThreshold +
                ", timeThresholdMs=" + timeThresholdMs +
                ", minSampledBytes=" + minSampledBytes +
                ", degradationPenalty=" + degradationPenalty +
                ", degradationRecovery=" + degradationRecovery +
                ", minDegradationSamples=" + minDegradationSamples +
                '}';
    }

    /**
     * The field order here defines the parcel layout that AbrConfiguration(Parcel) reads. A new
     * field must go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(maxInitialBitrate);
        dest.writeLong(minDurationForQualityIncreaseUs);
        dest.writeLong(maxDurationForQualityDecreaseUs);
        dest.writeLong(minDurationToRetainAfterDiscardUs);
        dest.writeLong(safeBufferSizeUs);
        dest.writeFloat(downloadTimeFactor);
        dest.writeFloat(bandwidthFraction);
        // A null manual selection is written as well and reads back as null.
        dest.writeParcelable(manualSelection, 0);
        dest.writeInt(initialTrackSelection);
        // The boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(keepInitialSelection ? 1 : 0);
        dest.writeInt(method);
        dest.writeInt(percentileWeight);
        dest.writeFloat(percentile);
        dest.writeInt(bytesThreshold);
        dest.writeInt(timeThresholdMs);
        dest.writeLong(minSampledBytes);
        dest.writeFloat(degradationPenalty);
        dest.writeFloat(degradationRecovery);
        dest.writeInt(minDegradationSamples);
    }

    /**
     * Parcelable requires a public static field named CREATOR.
     */
    public static final Creator<AbrConfiguration> CREATOR = new Creator<AbrConfiguration>() {
        @Override
        public AbrConfiguration createFromParcel(Parcel in) {
            return new AbrConfiguration(in);
        }

        @Override
        public AbrConfiguration[] newArray(int size) {
            return new AbrConfiguration[size];
        }
    };

    /**
     * Starts from the DEFAULT_ constants, and each setter returns this for chaining.
     */
    public static class Builder {
        private long minDurationForQualityIncreaseUs = DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_US;
        private long maxDurationForQualityDecreaseUs = DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_US;
        private long minDurationToRetainAfterDiscardUs = DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_US;
        private long safeBufferSizeUs = DEFAULT_SAFE_BUFFER_SIZE_US;
        private float downloadTimeFactor = DEFAULT_DOWNLOAD_TIME_FACTOR;
        private float bandwidthFraction = DEFAULT_BANDWIDTH_FRACTION;

        private Format manualSelection = DEFAULT_MANUAL_SELECTION;
        private int initialTrackSelection = DEFAULT_INITIAL_TRACK_SELECTION;
        private boolean keepInitialSelection = DEFAULT_KEEP_INITIAL_SELECTION;
        private int method = DEFAULT_METHOD;
        private long maxInitialBitrate = DEFAULT_MAX_INITIAL_BITRATE;

        private int percentileWeight = DEFAULT_PERCENTILE_WEIGHT;
        private float percentile = DEFAULT_PERCENTILE;
        private int bytesThreshold = DEFAULT_BYTES_THRESHOLD;
        private int timeThresholdMs = DEFAULT_TIME_THRESHOLD_MS;
        private long minSampledBytes = DEFAULT_MIN_SAMPLED_BYTES;

        private float degradationPenalty = DEFAULT_DEGRADATION_PENALTY;
        private float degradationRecovery = DEFAULT_DEGRADATION_RECOVERY;
        private int minDegradationSamples = DEFAULT_MIN_DEGRADATION_SAMPLES;

        public Builder() {

        }

        /**
         * Copies all nineteen fields. method is copied as built, so it may already be
         * DEFAULT_METHOD.
         */
        public Builder(AbrConfiguration config) {
            this.maxInitialBitrate = config.maxInitialBitrate;
            this.minDurationForQualityIncreaseUs = config.minDurationForQualityIncreaseUs;
            this.maxDurationForQualityDecreaseUs = config.maxDurationForQualityDecreaseUs;
            this.minDurationToRetainAfterDiscardUs = config.minDurationToRetainAfterDiscardUs;
            this.safeBufferSizeUs = config.safeBufferSizeUs;
            this.downloadTimeFactor = config.downloadTimeFactor;
            this.bandwidthFraction = config.bandwidthFraction;

            this.manualSelection = config.manualSelection;
            this.initialTrackSelection = config.initialTrackSelection;
            this.keepInitialSelection = config.keepInitialSelection;
            this.method = config.method;

            this.percentileWeight = config.percentileWeight;
            this.percentile = config.percentile;
            this.bytesThreshold = config.bytesThreshold;
            this.timeThresholdMs = config.timeThresholdMs;
            this.minSampledBytes = config.minSampledBytes;
            this.degradationPenalty = config.degradationPenalty;
            this.degradationRecovery = config.degradationRecovery;
            this.minDegradationSamples = config.minDegradationSamples;
        }

        /**
         * Defines the factor in which the bandwidth is multiplied in order to select the optimal
         * quality.
         */
        public Builder setBandwidthFraction(float bandwidthFraction) {
            // Zero and negative fractions are rejected. Example: 0.75 uses three quarters of the
            // measured bandwidth.
            if (bandwidthFraction <= 0f) {
                throw new IllegalArgumentException("Bandwidth Fraction must be > 0");
            }
            this.bandwidthFraction = bandwidthFraction;
            return this;
        }

        /**
         * Limit of bytes refreshing the bandwidth estimation.
         */
        public Builder setBytesThreshold(int bytesThreshold) {
            // Stored as given, without a range check.
            this.bytesThreshold = bytesThreshold;
            return this;
        }

        /**
         * Penalty for a degradation of the video
         */
        public Builder setDegradationPenalty(float degradationPenalty) {
            // Stored as given, without a range check.
            this.degradationPenalty = degradationPenalty;
            return this;
        }

        /**
         * Recovery after a degradation of the video
         */
        public Builder setDegradationRecovery(float degradationRecovery) {
            this.degradationRecovery = degradationRecovery;
            return this;
        }

        /**
         * Defines the factor for how much longer the segment download can run than its own duration.
         */
        public Builder setDownloadTimeFactor(float downloadTimeFactor) {
            this.downloadTimeFactor = downloadTimeFactor;
            return this;
        }

        /**
         * Both values are set together, and the selection index is stored unchecked.
         */
        public Builder setInitialTrackSelection(int initialTrackSelection, boolean keepInitialSelection) {
            this.initialTrackSelection = initialTrackSelection;
            this.keepInitialSelection = keepInitialSelection;
            return this;
        }

        /**
         * Package-private, so it is not part of the public builder API.
         */
        Builder setManualSelection(@Nullable Format manualSelection) {
            this.manualSelection = manualSelection;
            return this;
        }

        /**
         * Defines the maximal duration in microseconds for which {@code AdaptiveTrackSelection}s may
         * choose to switch to (or continue to) a lower quality format.
         *
         */
        public Builder setMaxDurationForQualityDecrease(long duration, TimeUnit timeUnit) {
            // TimeUnit.convert truncates and saturates at Long.MIN_VALUE or MAX_VALUE instead of
            // wrapping. Examples: (25, SECONDS) gives 25,000,000, the default, and 1,500 ns gives
            // 1 µs.
            this.maxDurationForQualityDecreaseUs = TimeUnit.MICROSECONDS.convert(duration, timeUnit);
            // Zero is allowed here, unlike the minimum for quality increase.
            if (this.maxDurationForQualityDecreaseUs < 0) {
                throw new IllegalArgumentException("Max Duration For Quality Decrease must be >= 0");
            }
            return this;
        }

        /**
         * Defines the initial bitrate used for ABR calculations until enough segments have been downloaded
         * to give a good approximation of the current available bitrate.
         * <p>
         * Use {@link #setInitialTrackSelection(int, boolean)} to define what track will be selected initially.
         *
         * @param maxInitialBitrate Maximal initial bitrate in bits/second
         */
        public Builder setMaxInitialBitrate(long maxInitialBitrate) {
            // Zero and negative values are rejected. Example: 800_000 means 800 kbit/s.
            if (maxInitialBitrate <= 0) {
                throw new IllegalArgumentException("Max initial bitrate must be > 0");
            }
            this.maxInitialBitrate = maxInitialBitrate;
            return this;
        }

        /**
         * Defines which method is used for bandwidth selection.
         *
         * @param method Available options are listed under {@link AbrMethod}
         * @see AbrConfiguration
         */
        public Builder setMethod(@AbrMethod int method) {
            // All four known methods fall through to the same assignment, and anything else
            // throws. build may still replace the value with DEFAULT_METHOD.
            switch (method) {
                case ABR_METHOD_HYBRID:
                 case ABR_METHOD_BUFFER:


                case ABR_METHOD_THROUGHPUT:

                case AbrConfiguration.ABR_METHOD_BANDWIDTH:
                    this.method = method;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown ABR method " + method);
            }
            return this;
        }

        /**
         * Minimum samples for a degradation to be applied
         *
         */
        public Builder setMinDegradationSamples(int minDegradationSamples) {
            this.minDegradationSamples = minDegradationSamples;
            return this;
        }

        /**
         * Defines the minimum duration in microseconds which must be available in the buffer before
         * switching to a higher quality to format.
         */
        public Builder setMinDurationForQualityIncrease(long duration, TimeUnit timeUnit) {
            // Truncation can turn small values into zero: 999 ns converts to 0 µs and is rejected
            // below.
            this.minDurationForQualityIncreaseUs = TimeUnit.MICROSECONDS.convert(duration, timeUnit);
            // Zero is rejected here, unlike the maximum for quality decrease.
            if (this.minDurationForQualityIncreaseUs <= 0L) {
                throw new IllegalArgumentException("Min Duration For Quality Increase must be > 0");
            }
            return this;
        }

        /**
         * Defines the minimum duration in microseconds which has to be available in the buffer in order
         * to discard a segment with lower quality
         */
        public Builder setMinDurationToRetainAfterDiscard(long duration, TimeUnit timeUnit) {
            // No range check is made, so negative durations are stored as converted.
            this.minDurationToRetainAfterDiscardUs = TimeUnit.MICROSECONDS.convert(duration, timeUnit);
            return this;
        }

        /**
         * Minimum bytes
         */
        public Builder setMinSampledBytes(long minSampledBytes) {
            // Stored as given, without a range check.
            this.minSampledBytes = minSampledBytes;
            return this;
        }

        /**
         * Percentile to be selected from the history of weighted samples, it must be between 0.0 and
         * 1.0, it defines which sample is returned from the History
         */
        public Builder setPercentile(float percentile) {
            // Stored unchecked. The 0.0 to 1.0 range in the doc is not enforced here.
            this.percentile = percentile;
            return this;
        }

        /**
         * Defines the weight of the old measurement
         */
        public Builder setPercentileWeight(int percentileWeight) {
            this.percentileWeight = percentileWeight;
            return this;
        }

        /**
         * Defines the duration in microseconds under which the actual throughput is considered
         * insufficient to choose a corresponding quality.
         *
         * @param timeUnit The time unit in which the duration is.
         */
        public Builder setSafeBufferSize(long duration, TimeUnit timeUnit) {
            // Converted and truncated like the other durations, with no range check.
            this.safeBufferSizeUs = TimeUnit.MICROSECONDS.convert(duration, timeUnit);
            return this;
        }

        /**
         * Limit of time to refresh the bandwidth estimation
         */
        public Builder setTimeThresholdMs(int timeThresholdMs) {
            this.timeThresholdMs = timeThresholdMs;
            return this;
        }

        /**
         * methodSelectionEnabled is read here at build time, not in setMethod. While it is false,
         * every build uses DEFAULT_METHOD whatever was set.
         */
        public AbrConfiguration build() {
            return new AbrConfiguration(maxInitialBitrate, minDurationForQualityIncreaseUs,
                    maxDurationForQualityDecreaseUs, minDurationToRetainAfterDiscardUs,
                    safeBufferSizeUs, downloadTimeFactor, bandwidthFraction, manualSelection,
                    initialTrackSelection, keepInitialSelection,
                    methodSelectionEnabled ? method : DEFAULT_METHOD, percentileWeight, percentile,
                    bytesThreshold,
                    timeThresholdMs, minSampledBytes, degradationPenalty, degradationRecovery,
                    minDegradationSamples);
        }
    }
}
