/*
 * Holds an immutable live catch-up setting: a mode (none, speed or seek), a time reference, three
 * millisecond thresholds and a speed coefficient. Instances are made through the nested builder,
 * whose reset, seek and speed methods each set the mode and its related fields together, and build
 * then copies the builder state into the private constructor. Parceling writes the two enums as
 * ordinals followed by the numbers, and the Parcel constructor reads them back in the same order.
 * Equality and hashing cover all six fields.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class CatchupConfiguration implements Parcelable {

    /**
     * Built from the builder without calling reset, seek or speed, so it has type NONE, all
     * thresholds 0 and speedCoefficient 0f, because the builder fields keep their Java defaults.
     */
    public static CatchupConfiguration DEFAULT_CATCHUP_CONFIGURATION = new CatchupConfigurationBuilder(TimeReference.MEDIA_END).build();

    public enum TimeReference {
        BUFFER_AHEAD,
        MEDIA_END
    }

    public enum CatchupType {
        NONE,
        SPEED,
        SEEK
    }

    public final TimeReference timeReference;
    public final CatchupType type;
    public final long lowerTimeThresholdMs;
    public final long upperTimeThresholdMs;
    public final long fallbackTimeThresholdMs;
    public final float speedCoefficient;


    /**
     * The fifth argument is stored as fallbackTimeThresholdMs, and type comes before
     * timeReference, the reverse of the field order above.
     */
    private CatchupConfiguration(CatchupType type, TimeReference timeReference, long lowerTimeThresholdMs, long upperTimeThresholdMs, long maxTimeThresholdMs, float speedCoefficient) {
        this.type = type;
        this.timeReference = timeReference;
        this.lowerTimeThresholdMs = lowerTimeThresholdMs;
        this.upperTimeThresholdMs = upperTimeThresholdMs;
        this.fallbackTimeThresholdMs = maxTimeThresholdMs;
        this.speedCoefficient = speedCoefficient;
    }


    /**
     * Reads must follow writeToParcel exactly. Enum ordinals index values(), so reordering or
     * inserting constants changes how earlier parceled data is decoded, and an out-of-range int
     * throws ArrayIndexOutOfBoundsException.
     */
    protected CatchupConfiguration(Parcel in) {
        this.type = CatchupType.values()[in.readInt()];
        this.timeReference = TimeReference.values()[in.readInt()];
        this.lowerTimeThresholdMs = in.readLong();
        this.upperTimeThresholdMs = in.readLong();
        this.fallbackTimeThresholdMs = in.readLong();
        this.speedCoefficient = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CatchupConfiguration.class != o.getClass()) return false;

        CatchupConfiguration that = (CatchupConfiguration) o;

        if (type != that.type) return false;
        if (this.timeReference != that.timeReference) return false;
        if (this.lowerTimeThresholdMs != that.lowerTimeThresholdMs) return false;
        if (this.upperTimeThresholdMs != that.upperTimeThresholdMs) return false;
        if (this.fallbackTimeThresholdMs != that.fallbackTimeThresholdMs) return false;
        return (this.speedCoefficient == that.speedCoefficient);

    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + Integer.valueOf(type.ordinal()).hashCode();
        result = 31 * result + Integer.valueOf(timeReference.ordinal()).hashCode();
        result = 31 * result + Long.valueOf(lowerTimeThresholdMs).hashCode();
        result = 31 * result + Long.valueOf(upperTimeThresholdMs).hashCode();
        result = 31 * result + Long.valueOf(fallbackTimeThresholdMs).hashCode();
        result = 31 * result + Float.valueOf(speedCoefficient).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CatchupConfiguration type=" + type +
                "timeReference=" + timeReference +
                ", lowerTimeThresholdMs=" + lowerTimeThresholdMs +
                ", upperTimeThresholdMs=" + upperTimeThresholdMs +
                ", fallbackTimeThresholdMs=" + fallbackTimeThresholdMs +
                ", speedCoefficient=" + speedCoefficient;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: type, timeReference, lower, upper,
        // fallback, coefficient.
        dest.writeInt(this.type.ordinal());
        dest.writeInt(this.timeReference.ordinal());
        dest.writeLong(this.lowerTimeThresholdMs);
        dest.writeLong(this.upperTimeThresholdMs);
        dest.writeLong(this.fallbackTimeThresholdMs);
        dest.writeFloat(this.speedCoefficient);
    }

    public static final Creator<CatchupConfiguration> CREATOR = new Creator<CatchupConfiguration>() {
        @Override
        public CatchupConfiguration createFromParcel(Parcel in) {
            return new CatchupConfiguration(in);
        }

        @Override
        public CatchupConfiguration[] newArray(int size) {
            return new CatchupConfiguration[size];
        }
    };


    /**
     * Helper to create a Configuration
     */
    public static class CatchupConfigurationBuilder {
        /**
         * Final and set only by a constructor, so the reference chosen at creation stays for every
         * configuration this builder produces.
         */
        private final TimeReference timeReference;
        private CatchupType type = CatchupType.NONE;
        private long lowerTimeThresholdMs;
        private long upperTimeThresholdMs;
        private long fallbackTimeThresholdMs;
        private float speedCoefficient;

        public CatchupConfigurationBuilder(@NonNull TimeReference timeReference) {
            this.timeReference = timeReference;
        }

        /**
         * Copies all six fields, so calling build right away yields an object equal to the source.
         */
        public CatchupConfigurationBuilder(CatchupConfiguration cc) {
            this.type = cc.type;
            this.timeReference = cc.timeReference;
            this.lowerTimeThresholdMs = cc.lowerTimeThresholdMs;
            this.upperTimeThresholdMs = cc.upperTimeThresholdMs;
            this.fallbackTimeThresholdMs = cc.fallbackTimeThresholdMs;
            this.speedCoefficient = cc.speedCoefficient;
        }

        /**
         * @return the created Configuration
         */
        public CatchupConfiguration build() {
            return new CatchupConfiguration(type, timeReference, lowerTimeThresholdMs, upperTimeThresholdMs, fallbackTimeThresholdMs, speedCoefficient);
        }

        /**
         * Returns to NONE with zero thresholds and a neutral coefficient of 1f, and keeps
         * timeReference.
         */
        public CatchupConfigurationBuilder reset() {
            this.type = CatchupType.NONE;
            lowerTimeThresholdMs = 0;
            upperTimeThresholdMs = 0;
            fallbackTimeThresholdMs = 0;
            speedCoefficient = 1f;
            return this;
        }

        /**
         * Unlike speed, this does no validation. It clears the fallback threshold and sets the
         * coefficient to 1f, so a later build never carries values left over from an earlier speed
         * call.
         */
        public CatchupConfigurationBuilder seek(long lowerTimeThresholdMs, long upperTimeThresholdMs) {
            this.type = CatchupType.SEEK;
            this.lowerTimeThresholdMs = lowerTimeThresholdMs;
            this.upperTimeThresholdMs = upperTimeThresholdMs;
            fallbackTimeThresholdMs = 0;
            speedCoefficient = 1f;
            return this;
        }

        /**
         * Configure the catchup with speed.
         * <br/>
         * When doing 1.1f speedCoefficient:
         * speed 1.1 --> +1 sec per 10 seconds
         *
         * @param lowerTimeThresholdMs    lower time threshold, must be smaller than upperTimeThresholdMs
         * @param upperTimeThresholdMs    upper time threshold
         * @param fallbackTimeThresholdMs If the time delta grows bigger than this value, a seek will be used instead of playback speedup to catch up.
         *                                Must be 0 or larger than upperTimeThresholdMs.
         * @param speedCoefficient        Needs to be bigger or equal to 1. May be 1 to reset the normal playback speed or higher to speed up.
         * @return this
         */
        public CatchupConfigurationBuilder speed(long lowerTimeThresholdMs, long upperTimeThresholdMs, long fallbackTimeThresholdMs, float speedCoefficient) {
            // Every check runs before any field is written, so a rejected call leaves the builder
            // unchanged.
            if (speedCoefficient < 1f) {
                throw new IllegalArgumentException("Playback speed < 1f not supported!");
            }
            if (lowerTimeThresholdMs >= upperTimeThresholdMs) {
                throw new IllegalArgumentException("upperTimeThresholdMs must be larger than lowerTimeThresholdMs!");
            }
            // A fallback of 0 skips this check. For example, speed(2000, 5000, 0, 1.1f) passes,
            // while speed(2000, 5000, 5000, 1.1f) throws because 5000 >= 5000 and the fallback is
            // not zero.
            if (upperTimeThresholdMs >= fallbackTimeThresholdMs && fallbackTimeThresholdMs != 0) {
                throw new IllegalArgumentException("fallbackTimeThresholdMs must be larger than upperTimeThresholdMs!");
            }
            this.type = CatchupType.SPEED;
            this.lowerTimeThresholdMs = lowerTimeThresholdMs;
            this.upperTimeThresholdMs = upperTimeThresholdMs;
            this.fallbackTimeThresholdMs = fallbackTimeThresholdMs;
            this.speedCoefficient = speedCoefficient;
            return this;
        }
    }
}
