package com.branovex.android.adverts;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines when an ad should be played
 */
public final class AdSchedule implements Parcelable {

    /**
     * Source retention only: the annotation lets lint check int arguments and leaves nothing at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {POSITION_PREROLL, POSITION_POSTROLL})
    public @interface AdSchedulePosition {
    }

    /**
     * The offset in ms the ad should start
     */
    public final int offsetMs;

    /**
     * Constructs a new instance.
     *
     * @param builder {@link AdScheduleBuilder} which may be used
     *                when constructing the new instance.
     */
    private AdSchedule(AdScheduleBuilder builder) {
        // offsetMs is the whole state. equals, hashCode and the parcel format all use only it, so
        // any new field must be added to all three.
        offsetMs = builder.offsetMs;
    }

    /**
     * Constructs a new instance.
     *
     * @param parcel    The parcel to read the offset from.
     */
    protected AdSchedule(Parcel parcel) {
        offsetMs = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AdSchedule.class != o.getClass()) return false;

        AdSchedule that = (AdSchedule) o;

        return offsetMs == that.offsetMs;
    }

    @Override
    public int hashCode() {
        // Returning the offset itself keeps equal schedules hashing equal.
        return offsetMs;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written as a single int; the Parcel constructor reads it back the same way.
        parcel.writeInt(offsetMs);
    }

    public static final Creator<AdSchedule> CREATOR = new Creator<AdSchedule>() {
        @Override
        public AdSchedule createFromParcel(Parcel parcel) {
            return new AdSchedule(parcel);
        }

        @Override
        public AdSchedule[] newArray(int size) {
            return new AdSchedule[size];
        }
    };

    /**
     * Position constant for an ad at the beginning of the stream.
     */
    public final static int POSITION_PREROLL = 0;
    /**
     * Position constant for an ad at the end of the stream.
     */
    public final static int POSITION_POSTROLL = -1;

    /**
     * Builder for {@link AdSchedule} instances.
     */
    public static final class AdScheduleBuilder {
        /**
         * Stays 0 unless setOffsetMs is called, which is the value of POSITION_PREROLL.
         */
        private int offsetMs;

        /**
         * Sets the offset
         *
         * @param offsetMs the postion in the stream the ad should start.
         *                 {@link AdSchedule#POSITION_PREROLL} or a position in ms
         * @return this {@link AdScheduleBuilder} instance, for convenience.
         */
        public AdScheduleBuilder setOffsetMs(int offsetMs) {
            this.offsetMs = offsetMs;
            return this;
        }

        /**
         * @return A new {@link AdSchedule} instance.
         */
        public AdSchedule build() {
            return new AdSchedule(this);
        }
    }
}
