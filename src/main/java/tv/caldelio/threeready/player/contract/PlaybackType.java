/*
 * Maps each content playback type to the PlaybackDomain it belongs to, and parcels the type by
 * constant name. Several types can share a domain: Recording and LiveRecording both report
 * PlaybackDomain.Recording, and VodTrailer maps to Trailer.
 */
package tv.caldelio.threeready.player.contract;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public enum PlaybackType implements Parcelable {

    LiveTvDvbC(PlaybackDomain.LiveTvDvbC),
    LiveTvDvbT(PlaybackDomain.LiveTvDvbT),
    LiveTvIpTv(PlaybackDomain.LiveTvIpTv),
    LiveTvOtt(PlaybackDomain.LiveTvOtt),
    Replay(PlaybackDomain.Replay),
    Radio(PlaybackDomain.Radio),
    Recording(PlaybackDomain.Recording),
    LiveRecording(PlaybackDomain.Recording),
    LiveReplay(PlaybackDomain.LiveReplay),
    VodTrailer(PlaybackDomain.Trailer),
    Vod(PlaybackDomain.Vod),
    App(PlaybackDomain.App),
    Tutorial(PlaybackDomain.Tutorial);

    public static final Parcelable.Creator<PlaybackType> CREATOR = new Parcelable.Creator<PlaybackType>() {
        @Override
        public PlaybackType createFromParcel(Parcel source) {
            String name = source.readString();
            // Unlike the other enums' creators, this one turns a null string into a null type
            // instead of throwing.
            return name != null ? PlaybackType.valueOf(name) : null;
        }

        @Override
        public PlaybackType[] newArray(int size) {
            return new PlaybackType[size];
        }
    };

    /**
     * The domain is fixed per constant at declaration, and no type maps to LocalFallback or
     * TrickPlay.
     */
    @NonNull
    private final PlaybackDomain domain;

    PlaybackType(@NonNull PlaybackDomain domain) {
        this.domain = domain;
    }

    /**
     * @return The domain of this playback type.
     */
    @NonNull
    public PlaybackDomain getDomain() {
        return domain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the type's own constant name, not its domain, so LiveRecording and Recording stay
        // distinct after unparcelling.
        dest.writeString(name());
    }
}
