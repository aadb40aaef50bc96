/*
 * Holds an immutable UTC timing entry made of a scheme id URI, a value string and a force flag,
 * and passes it between components as a Parcelable. Equality and hashing treat null strings as
 * ordinary values, and parceling writes and reads the three fields in the same order.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class CustomUtcTimingElement implements Parcelable {

    public final String schemeIdUri;
    public final String value;
    public final boolean force;

    public CustomUtcTimingElement(String schemeIdUri, String value, boolean force) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.force = force;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, with force stored as a single byte,
     * 1 for true and 0 for false.
     */
    protected CustomUtcTimingElement(Parcel in) {
        schemeIdUri = in.readString();
        value = in.readString();
        force = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CustomUtcTimingElement.class != o.getClass()) return false;

        CustomUtcTimingElement that = (CustomUtcTimingElement) o;

        // ExoPlayer's Util.areEqual is null-aware, so two null schemeIdUri values count as equal.
        if (!com.google.android.exoplayer2.util.Util.areEqual(this.schemeIdUri, that.schemeIdUri)) return false;
        if (!com.google.android.exoplayer2.util.Util.areEqual(this.value, that.value)) return false;
        return (this.force == that.force);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null string adds 0, which keeps hashCode consistent with the null-aware equals.
        result = 31 * result + (schemeIdUri != null ? schemeIdUri.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + Boolean.valueOf(force).hashCode();
        return result;
    }

    @Override
    public String toString() {
        // A null field prints as "null".
        return schemeIdUri + ", " + value + ", force=" + force;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schemeIdUri);
        dest.writeString(value);
        dest.writeByte((byte) (force ? 1 : 0));
    }

    public static final Creator<CustomUtcTimingElement> CREATOR = new Creator<CustomUtcTimingElement>() {
        @Override
        public CustomUtcTimingElement createFromParcel(Parcel in) {
            return new CustomUtcTimingElement(in);
        }

        @Override
        public CustomUtcTimingElement[] newArray(int size) {
            return new CustomUtcTimingElement[size];
        }
    };
}
