/*
 * Holds a single profile name as a VideoProfile that can be passed in a Parcel.
 */
package tv.caldelio.threeready.data.aone.vod.model;

import android.os.Parcel;
import android.os.Parcelable;

import tv.caldelio.threeready.api.vod.model.VideoProfile;

public class AOneVideoProfile implements VideoProfile {
    /**
     * Android rebuilds instances from a Parcel through this CREATOR, which calls the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<AOneVideoProfile> CREATOR = new Parcelable.Creator<AOneVideoProfile>() {
        @Override
        public AOneVideoProfile createFromParcel(Parcel in) {
            return new AOneVideoProfile(in);
        }

        @Override
        public AOneVideoProfile[] newArray(int size) {
            return new AOneVideoProfile[size];
        }
    };

    private final String profileName;

    AOneVideoProfile(String profileName) {
        this.profileName = profileName;
    }

    protected AOneVideoProfile(Parcel in) {
        profileName = in.readString();
    }

    @Override
    public String getProfileName() {
        return profileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the name. The Parcel constructor reads it back with readString, so both
        // sides must keep the same order of fields.
        dest.writeString(profileName);
    }
}
