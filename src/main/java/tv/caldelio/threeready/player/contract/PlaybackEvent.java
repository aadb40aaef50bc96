/*
 * Enumerates events reported during playback, each flagged as discardable or not, and parcels them
 * by constant name.
 */
package tv.caldelio.threeready.player.contract;

import android.os.Parcel;
import android.os.Parcelable;

public enum PlaybackEvent implements Parcelable {
    /**
     * The six lifecycle outcomes from buffering to EndReached pass true, as does
     * BackendSessionInvalid. Download, track, parental and switch notices pass false.
     */
    PlaybackBuffering(true),
    PlaybackStarted(true),
    PlaybackFailed(true),
    PlaybackUnavailable(true),
    PlaybackDisconnected(true),
    EndReached(true),
    PlayerStateChanged(false),
    BitrateChanged(false),
    ManifestDownloaded(false),
    VideoSegmentDownloaded(false),
    AudioSegmentDownloaded(false),
    TextSegmentDownloaded(false),
    TracksChanged(false),
    StartInitiated(false),
    BackendSessionInvalid(true),
    ChannelNotEntitled(false),
    ParentalBlocked(false),
    NextProgramParentalBlocked(false),
    SwitchToPauseLive(false),
    SwitchToPauseReplay(false),
    ShowNotification(false);

    public static final Parcelable.Creator<PlaybackEvent> CREATOR = new Parcelable.Creator<PlaybackEvent>() {
        @Override
        public PlaybackEvent createFromParcel(Parcel source) {
            // Enum.valueOf throws IllegalArgumentException for an unknown name and
            // NullPointerException if the parcel holds null.
            return PlaybackEvent.valueOf(source.readString());
        }

        @Override
        public PlaybackEvent[] newArray(int size) {
            return new PlaybackEvent[size];
        }
    };

    /**
     * Whether this event can be discarded.
     */
    public boolean mDiscardable;

    /**
     * Each constant sets its flag here, once, from its declaration.
     */
    PlaybackEvent(boolean discardable) {
        mDiscardable = discardable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
