package tv.caldelio.threeready.player.contract;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes the reason why a playback session failed to play.
 */
public enum FailureReason implements Parcelable {
    Delayed,
    Cancelled,
    TimedOut,
    Invalid,
    /**
     * Failure due to insufficient bandwidth.
     */
    Bandwidth,
    /**
     * Failure due to Digital Rights Management.
     */
    Drm,
    /**
     * Failure due to the playback session being no longer valid.
     */
    InvalidStreamingSession,
    /**
     * Failure due to an expired user session token.
     */
    UserSessionTokenExpired,
    /**
     * Generic failure reason which does not fit into one of the specific categories.
     */
    Generic;

    /**
     * Unparcels by constant name, so renaming a constant breaks reading parcels written by another
     * build. An unknown name makes valueOf throw IllegalArgumentException, and a null string
     * throws NullPointerException.
     */
    public static final Creator<FailureReason> CREATOR = new Creator<FailureReason>() {
        @Override
        public FailureReason createFromParcel(Parcel source) {
            return FailureReason.valueOf(source.readString());
        }

        @Override
        public FailureReason[] newArray(int size) {
            return new FailureReason[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name(), the form that valueOf in CREATOR expects.
        dest.writeString(name());
    }
}
