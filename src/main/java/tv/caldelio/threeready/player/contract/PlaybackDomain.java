/*
 * Lists playback domains, each with a display name and an exclusive flag, and parcels them by
 * constant name. Every domain except TrickPlay is exclusive.
 */
package tv.caldelio.threeready.player.contract;

import android.os.Parcel;
import android.os.Parcelable;

public enum PlaybackDomain implements Parcelable {

    LiveTvDvbC("DVB-C"),
    LiveTvDvbT("DVB-T"),
    LiveTvIpTv("IPTV"),
    LiveTvOtt("OTT Live"),
    Replay("Replay"),
    LiveReplay("LiveReplay"),
    Radio("Radio"),
    Recording("Recording"),
    Vod("VOD"),
    Trailer("Trailer"),
    LocalFallback("LocalFallback"),
    App("App"),
    Tutorial("Tutorial"),
    TrickPlay(false,"TrickPlay");

    public static final Creator<PlaybackDomain> CREATOR = new Creator<PlaybackDomain>() {
        @Override
        public PlaybackDomain createFromParcel(Parcel source) {
            // Reads the constant identifier, not the display name, and valueOf throws for a string
            // that matches no constant.
            return PlaybackDomain.valueOf(source.readString());
        }

        @Override
        public PlaybackDomain[] newArray(int size) {
            return new PlaybackDomain[size];
        }
    };

    /**
     * Name of the domain.
     */
    public final String name;

    /**
     * Whether this domain is exclusive or not.
     */
    public final boolean exclusive;

    /**
     * The one-argument form makes the domain exclusive.
     */
    PlaybackDomain(String name) {
        this.exclusive = true;
        this.name = name;
    }

    PlaybackDomain(boolean exclusive, String name) {
        this.exclusive = exclusive;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return The name of this domain.
     */
    public String getName() {
        // Returns the display text, which can differ from the enum's name(); for LiveTvOtt it is
        // "OTT Live".
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name(), such as LiveTvOtt, rather than the display name field, so
        // createFromParcel can restore it with valueOf.
        dest.writeString(name());
    }
}
