/*
 * Lists playback states, marking which ones need an active session, and parcels them by constant
 * name through a private creator class.
 */
package tv.caldelio.threeready.player.contract;

import android.os.Parcel;
import android.os.Parcelable;

public enum PlaybackState implements Parcelable {
    /**
     * The four non-active states pass false; the no-argument constructor makes every other state
     * active.
     */
    Released(false),
    Blanked(false),
    Stopped(false),
    Inactive(false),
    Started,
    Paused,
    Frozen,
    FastForwarding,
    Rewinding,
    JumpingForward,
    JumpingBackward;

    public static final Parcelable.Creator<PlaybackState> CREATOR = new PlaybackStateCreator();

    /**
     * Whether a state requires an active session.
     * E.g. play/pause/jump.
     */
    public final boolean active;

    PlaybackState() {
        this.active = true;
    }

    PlaybackState(boolean active) {
        this.active = active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    /**
     * Restores the constant with valueOf, which throws for an unknown or null string.
     */
    private static final class PlaybackStateCreator implements Parcelable.Creator<PlaybackState> {
        @Override
        public PlaybackState createFromParcel(Parcel source) {
            return PlaybackState.valueOf(source.readString());
        }

        @Override
        public PlaybackState[] newArray(int size) {
            return new PlaybackState[size];
        }
    }
}
