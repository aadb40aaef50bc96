/*
 * Describes one audio or subtitle track by index, language, name, integer type, kind and uri, and
 * carries it between processes as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. TrackCreator is the CREATOR that rebuilds instances through
 * that constructor.
 */
package tv.caldelio.threeready.player.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaTrackInfo implements Parcelable {
    public static final Creator<MediaTrackInfo> CREATOR = new TrackCreator();
    private int index;
    private String language;
    private String name;
    private int type;
    private TrackType trackType;
    private Uri uri;

    public MediaTrackInfo(int index, String language, String name, int type, Uri uri, TrackType trackType) {
        this.index = index;
        this.language = language;
        this.name = name;
        this.type = type;
        this.uri = uri;
        this.trackType = trackType;
    }

    /**
     * Reads index, language, name, type, trackType and uri in exactly the order writeToParcel
     * writes them; reordering either side shifts every later field.
     */
    protected MediaTrackInfo(Parcel in) {
        index = in.readInt();
        language = in.readString();
        name = in.readString();
        type = in.readInt();
        // The kind travels as its enum name, so valueOf rebuilds it; an unknown name makes valueOf
        // throw IllegalArgumentException.
        trackType = TrackType.valueOf(in.readString());
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }


    public TrackType getTrackType() {
        return trackType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public String toString() {
        // trackType and uri are left out of this text.
        return "Track{idx[" + index + "],language[" + language + "],name[" + name + "],type[" + type + "]}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(language);
        dest.writeString(name);
        dest.writeInt(type);
        // trackType must be non-null here, since name() on null throws NullPointerException.
        dest.writeString(trackType.name());
        dest.writeParcelable(uri, 0);
    }

    static final class TrackCreator implements Creator<MediaTrackInfo> {

        @Override
        public MediaTrackInfo createFromParcel(Parcel source) {
            return new MediaTrackInfo(source);
        }

        @Override
        public MediaTrackInfo[] newArray(int size) {
            return new MediaTrackInfo[size];
        }
    }

    public enum TrackType {
        AUDIO,
        SUBTITLE,
    }

}
