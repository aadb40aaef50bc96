/*
 * Holds one language entry as three immutable strings and makes it Parcelable so it can travel in
 * a Parcel. writeToParcel and CREATOR must keep the same field order.
 */
package tv.caldelio.threeready.data.config.generic.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import tv.caldelio.threeready.api.generic.Language;

/**
 * A playback language of the player settings (audio or subtitles). Moshi reads the fields by
 * name; a missing key stays null.
 */
public class CcLanguage implements Language {
    private final String iso639dash1code;
    private final String iso639dash2code;
    private final String title;

    public CcLanguage(String iso639dash1code, String iso639dash2code, String title) {
        this.iso639dash1code = iso639dash1code;
        this.iso639dash2code = iso639dash2code;
        this.title = title;
    }

    @Override
    public String getIso639dash1code() {
        return iso639dash1code;
    }

    @Override
    public String getIso639dash2code() {
        return iso639dash2code;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // The order is iso639dash1code, iso639dash2code, title, and createFromParcel reads them
        // back in that order; a new field must go in at the same position in both places.
        out.writeString(iso639dash1code);
        out.writeString(iso639dash2code);
        out.writeString(title);
    }

    public static final Parcelable.Creator<CcLanguage> CREATOR = new Parcelable.Creator<CcLanguage>() {
        @Override
        public CcLanguage createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three readString calls fill the
            // constructor parameters in the written order; a null string comes back as null.
            return new CcLanguage(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public CcLanguage[] newArray(int size) {
            return new CcLanguage[size];
        }
    };
}
