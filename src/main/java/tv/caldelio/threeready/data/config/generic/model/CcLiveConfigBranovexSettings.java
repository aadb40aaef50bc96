/*
 * Holds two nullable live-playback settings and carries them across a Parcel; writeToParcel and
 * CREATOR pair up field by field, in order.
 */
package tv.caldelio.threeready.data.config.generic.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import tv.caldelio.threeready.api.config.model.generic.LiveConfigBranovexSettings;

/**
 * Player settings for live playback ("liveConfig" of the branovex settings). Moshi reads the
 * fields by name; a missing key stays null.
 */
public class CcLiveConfigBranovexSettings implements LiveConfigBranovexSettings {
    private final Integer maxBitrate;
    private final Boolean lowLatency;

    public CcLiveConfigBranovexSettings(Integer maxBitrate, Boolean lowLatency) {
        this.maxBitrate = maxBitrate;
        this.lowLatency = lowLatency;
    }

    @Override
    public Integer getMaxBitrate() {
        return maxBitrate;
    }

    @Override
    public Boolean isLowLatency() {
        return lowLatency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // writeValue stores a type tag with each value, so a null maxBitrate or lowLatency
        // survives the round trip as null, which writeInt or writeBoolean could not do.
        out.writeValue(maxBitrate);
        out.writeValue(lowLatency);
    }

    public static final Parcelable.Creator<CcLiveConfigBranovexSettings> CREATOR = new Parcelable.Creator<CcLiveConfigBranovexSettings>() {
        @Override
        public CcLiveConfigBranovexSettings createFromParcel(Parcel parcel) {
            // readValue takes a class loader; this class's own loader is enough for Integer and
            // Boolean. The casts rely on writeToParcel having written these two types in this
            // order.
            ClassLoader loader = CcLiveConfigBranovexSettings.class.getClassLoader();
            return new CcLiveConfigBranovexSettings((Integer) parcel.readValue(loader), (Boolean) parcel.readValue(loader));
        }

        @Override
        public CcLiveConfigBranovexSettings[] newArray(int size) {
            return new CcLiveConfigBranovexSettings[size];
        }
    };
}
