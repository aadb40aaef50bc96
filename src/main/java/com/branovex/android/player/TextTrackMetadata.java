/*
 * Holds one key/value string pair as an ExoPlayer metadata entry that wraps no other format and no
 * bytes. It is parcelable: writeToParcel stores key then value, and the Parcel constructor reads
 * them back in that same order.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Text track related metadata.
 */
class TextTrackMetadata implements Metadata.Entry {
    public final String key;
    public final String value;

    TextTrackMetadata(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Must read in the same order writeToParcel writes, key first and then value.
     */
    TextTrackMetadata(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    @Nullable
    @Override
    public Format getWrappedMetadataFormat() {
        // Null means this entry wraps no other metadata format.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    /**
     * Parcelable creator that rebuilds entries through the Parcel constructor.
     */
    public final static Parcelable.Creator<TextTrackMetadata> CREATOR =
            new Creator<TextTrackMetadata>() {
        @Override
                public TextTrackMetadata createFromParcel(Parcel in) {
            return new TextTrackMetadata(in);
                }

                @Override
                public TextTrackMetadata[] newArray(int size) {
            return new TextTrackMetadata[size];
                }
            };
}
