/*
 * Parcelable pair of a playback type and state, with the domain derived from the type. The
 * protected no-argument constructor leaves both fields null for subclasses to set. The CREATOR
 * rebuilds instances through the Parcel constructor.
 */
package tv.caldelio.threeready.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.PlaybackType;

public class PlaybackStatus implements Parcelable {

    public static final Creator<PlaybackStatus> CREATOR = new Creator<PlaybackStatus>() {
        @Override
        public PlaybackStatus createFromParcel(Parcel source) {
            return new PlaybackStatus(source);
        }

        @Override
        public PlaybackStatus[] newArray(int size) {
            return new PlaybackStatus[size];
        }
    };
    protected PlaybackType type;
    protected PlaybackState state;

    protected PlaybackStatus() {
    }

    protected PlaybackStatus(Parcel in) {
        // readParcelable matches the writeParcelable calls below: each value carries its class
        // name, and a null type or state comes back as null.
        this.type = in.readParcelable(PlaybackType.class.getClassLoader());
        this.state = in.readParcelable(PlaybackState.class.getClassLoader());
    }

    public PlaybackDomain getDomain() {
        // Null when no type is set.
        return type != null ? type.getDomain() : null;
    }

    public PlaybackState getState() {
        return state;
    }

    public PlaybackType getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Type goes first and state second, the order the Parcel constructor reads.
        dest.writeParcelable(this.type, flags);
        dest.writeParcelable(this.state, flags);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type[" + type + "],state[" + state + "]}";
    }
}
