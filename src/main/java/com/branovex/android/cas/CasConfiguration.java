/*
 * Carries a source's CAS settings as an immutable Parcelable value. Both constructors fill the
 * same final fields, and writeToParcel writes them in the order the Parcel constructor reads them.
 * equals and hashCode compare by value.
 */
package com.branovex.android.cas;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Conditional access (CAS) settings of an IPTV source: the CAS system id, the licence URL with its
 * custom data and request properties, and a pre-fetched licence response with its response code
 * and content type.
 */
public class CasConfiguration implements Parcelable {

    public final int systemId;
    public final String licenseUrl;
    public final String customData;
    @Nullable
    public final Bundle requestProperties;
    @Nullable
    public final byte[] rawResponse;
    public final int responseCode;
    public final int contentType;

    public CasConfiguration(int systemId, String licenseUrl, String customData, @Nullable Bundle requestProperties,
                            @Nullable byte[] rawResponse, int responseCode, int contentType) {
        this.systemId = systemId;
        this.licenseUrl = licenseUrl;
        this.customData = customData;
        this.requestProperties = requestProperties;
        this.rawResponse = rawResponse;
        this.responseCode = responseCode;
        this.contentType = contentType;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other shifts every later field.
     */
    protected CasConfiguration(Parcel in) {
        systemId = in.readInt();
        licenseUrl = in.readString();
        customData = in.readString();
        // A Bundle written as null by writeBundle comes back as null here.
        requestProperties = in.readBundle(Bundle.class.getClassLoader());
        // createByteArray gives null when writeByteArray was given null, so a missing rawResponse
        // survives the round trip.
        rawResponse = in.createByteArray();
        responseCode = in.readInt();
        contentType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(systemId);
        dest.writeString(licenseUrl);
        dest.writeString(customData);
        dest.writeBundle(requestProperties);
        dest.writeByteArray(rawResponse);
        dest.writeInt(responseCode);
        dest.writeInt(contentType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CasConfiguration)) return false;
        CasConfiguration that = (CasConfiguration) o;
        // The byte arrays are compared by content. requestProperties takes no part in equality.
        return systemId == that.systemId && responseCode == that.responseCode && contentType == that.contentType
                && equal(licenseUrl, that.licenseUrl) && equal(customData, that.customData)
                && Arrays.equals(rawResponse, that.rawResponse);
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals uses with the multiplier 31. For example, with
        // systemId 1 and every other field null or zero, the result is 31^5 = 28629151.
        int result = systemId;
        result = 31 * result + (licenseUrl != null ? licenseUrl.hashCode() : 0);
        result = 31 * result + (customData != null ? customData.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(rawResponse);
        result = 31 * result + responseCode;
        return 31 * result + contentType;
    }

    private static boolean equal(@Nullable Object a, @Nullable Object b) {
        // Two nulls are equal; a null and a non-null are not.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<CasConfiguration> CREATOR = new Creator<CasConfiguration>() {
        @Override
        public CasConfiguration createFromParcel(Parcel in) {
            return new CasConfiguration(in);
        }

        @Override
        public CasConfiguration[] newArray(int size) {
            return new CasConfiguration[size];
        }
    };
}
