package com.branovex.android.adverts;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

/**
 * Holds metadata of an ad
 */
public class AdMetadata {

    /**
     * The position in the stream the ad starts.
     * A value of {@code C.TIME_UNSET}
     * means unknown.
     */
    public long startTimeUs = C.TIME_UNSET;

    /**
     * The duration of teh ad if known.
     * A value of {@code C.TIME_UNSET}
     * means unknown.
     */
    public long durationUs = C.TIME_UNSET;

    /**
     * The optional ad sequence number
     */
    public int sequence;

    /**
     * The ad title
     */
    @Nullable
    public String title;

    /**
     * Null if the mime type is unknown
     */
    @Nullable
    public String mimeType;

    /**
     * The ad media url
     */
    @Nullable
    public Uri url;

    /**
     * The click through Url
     */
    @Nullable
    public Uri clickThroughUrl;

    /**
     * Width of the ad.
     */
    public int width;

    /**
     * Height of the ad.
     */
    public int height;

    /**
     * The aspect ratio of the ad.
     */
    public double aspectRatio ;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AdMetadata that = (AdMetadata) o;
        // Compares every field. Any field added here must also go into hashCode, or equal ads
        // could hash differently.
        return sequence == that.sequence &&
                startTimeUs == that.startTimeUs &&
                durationUs == that.durationUs &&
                Util.areEqual(title, that.title) &&
                Util.areEqual(mimeType, that.mimeType) &&
                width == that.width &&
                height == that.height &&
                Util.areEqual(url, that.url) &&
                Util.areEqual(clickThroughUrl, that.clickThroughUrl) &&
                aspectRatio == that.aspectRatio ;
    }

    /**
     * Combines the same fields as equals in the usual 31-multiplier form, starting from 0.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + Integer.valueOf(sequence).hashCode();
        // The long times are widened to double before hashing. Equal longs still give equal
        // doubles, so the hash stays consistent with equals.
        result = 31 * result + Double.valueOf(startTimeUs).hashCode();
        result = 31 * result + Double.valueOf(durationUs).hashCode();
        // A null string or uri contributes 0, so two ads with the same nulls hash alike.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + Integer.valueOf(width).hashCode();
        result = 31 * result + Integer.valueOf(height).hashCode();
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (clickThroughUrl != null ? clickThroughUrl.hashCode() : 0);
        result = 31 * result + Double.valueOf(aspectRatio ).hashCode();
        return result;
    }
}
