/*
 * Wraps a Bundle of extras, keyed for example by TAG_URL_KEY and SCHEDULE_DELAY_MS_KEY, as a
 * Parcelable ad request. Equality compares the extras' content through BundleUtils, while the hash
 * is a constant, so equal requests always hash alike. Parceling writes the bundle, and the private
 * Parcel constructor reads it back with the Bundle class loader.
 */
package com.branovex.android.adverts;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.BundleUtils;

public final class AdRequest implements Parcelable {

    /**
     * String - Tag Url
     */
    public final static String TAG_URL_KEY = "TAG_URL_KEY";

    /**
     * Key for the schedule delay in milliseconds
     */
    public final static String SCHEDULE_DELAY_MS_KEY = "SCHEDULE_DELAY_MS_KEY";

    @Nullable
    public final Bundle extras;

    public AdRequest(@NonNull Bundle extras) {
        this.extras = extras;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so only two AdRequest objects can ever be equal.
        if (o == null || AdRequest.class != o.getClass()) return false;

        AdRequest request = (AdRequest) o;

        return BundleUtils.areEqual(extras, request.extras);
    }

    @Override
    public int hashCode() {
        // Constant, so it stays consistent with the content comparison that BundleUtils performs.
        return AdRequest.class.getName().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(extras);
    }

    public static final Creator<AdRequest> CREATOR = new Creator<AdRequest>() {
        @Override
        public AdRequest createFromParcel(Parcel parcel) {
            return new AdRequest(parcel);
        }

        @Override
        public AdRequest[] newArray(int size) {
            return new AdRequest[size];
        }
    };

    private AdRequest(Parcel parcel) {
        // readBundle can return null, which is why extras is nullable even though the public
        // constructor asks for a non-null bundle.
        extras = parcel.readBundle(Bundle.class.getClassLoader());
    }
}
