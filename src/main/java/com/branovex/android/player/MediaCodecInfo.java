/*
 * Holds an immutable pair of a codec name and an optional mime type so that codec details can pass
 * through a Parcel. Equality and hashing compare both strings and allow either one to be null, and
 * the Parcel constructor reads the two strings in the order writeToParcel writes them.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MediaCodecInfo implements Parcelable {

    @androidx.annotation.NonNull
    public final String name;

    @androidx.annotation.Nullable
    public final String mimeType;

    /**
     * @param name     see {@link android.media.MediaCodecInfo#getName()}
     * @param mimeType the mime type, may be null
     */
    public MediaCodecInfo(@NonNull String name, @Nullable String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }

    /**
     * Reads name and then mimeType. This order must match writeToParcel, or the two values are
     * swapped.
     */
    protected MediaCodecInfo(Parcel in) {
        name = in.readString();
        mimeType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaCodecInfo that = (MediaCodecInfo) o;

        // Null-aware comparison, so two instances with a null mimeType and the same name are
        // equal.
        if (!com.google.android.exoplayer2.util.Util.areEqual(this.name, that.name)) return false;
        return com.google.android.exoplayer2.util.Util.areEqual(this.mimeType, that.mimeType);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null field adds 0, matching the null-aware equals, so equal objects always hash alike.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mimeType);
    }

    public static final Creator<MediaCodecInfo> CREATOR = new Creator<MediaCodecInfo>() {
        @Override
        public MediaCodecInfo createFromParcel(Parcel in) {
            return new MediaCodecInfo(in);
        }

        @Override
        public MediaCodecInfo[] newArray(int size) {
            return new MediaCodecInfo[size];
        }
    };
}
