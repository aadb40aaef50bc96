/*
 * Carries the settings for one analytics session: an enabled flag, a required asset id, an
 * optional tag, integer flags and an extras Bundle. As a Parcelable it can be written to a Parcel
 * and rebuilt by CREATOR. writeToParcel and the Parcel constructor must read and write the fields
 * in the same order.
 */
package com.branovex.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Metadata set for a given analytics session
 */
public class AnalyticsMetaData implements Parcelable {

    public static final Creator<AnalyticsMetaData> CREATOR = new Creator<AnalyticsMetaData>() {
        @Override
        public AnalyticsMetaData createFromParcel(Parcel in) {
            return new AnalyticsMetaData(in);
        }

        @Override
        public AnalyticsMetaData[] newArray(int size) {
            return new AnalyticsMetaData[size];
        }
    };
    /**
     * If analytics is enabled
     */
    public final boolean enabled;
    /**
     * Asset id, never null
     */
    @NonNull
    public final String assetId;
    @Nullable
    public String tag;
    public int flags;

    @NonNull
    public final Bundle extras;

    /**
     * Create new metadata
     *
     * @param enabled If analytics is enabled
     * @param assetId The asset id
     */
    public AnalyticsMetaData(boolean enabled, @NonNull String assetId) {
        // Throws at runtime because the annotation alone does not; the Parcel constructor does not
        // make this check.
        if (assetId == null) {
            throw new NullPointerException("NULL asset ID not permitted!");
        }
        this.enabled = enabled;
        this.assetId = assetId;
        this.extras = new Bundle();
    }

    protected AnalyticsMetaData(Parcel in) {
        // The boolean is stored as one byte: 1 reads back as true and any other value as false.
        this.enabled = in.readByte() == 1;
        this.assetId = in.readString();
        this.tag = in.readString();
        this.flags = in.readInt();
        // Passes this class's loader so that Parcelable values stored in extras can be
        // unmarshalled.
        this.extras = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(assetId);
        dest.writeString(tag);
        // Writes the field this.flags; the flags parameter holds Parcelable write flags and is not
        // stored.
        dest.writeInt(this.flags);
        dest.writeBundle(extras);
    }
}
