/*
 * Holds the description of one thumbnail track: pixel and tile layout, bitrate, timing, URL and
 * the flags for enabling, selecting, hiding, caching and preloading, all as mutable fields changed
 * through setters. A track is either sideloaded, with only a URL that getAbsoluteUrl resolves
 * against a manifest URL, or backed by a DASH multi-segment representation given through
 * setRepresentation, from which start and end times and per-tile URIs are computed. The Parcelable
 * methods carry every field except the representation and the index, so a track rebuilt from a
 * parcel has no representation and reports itself as sideloaded.
 */
package com.branovex.android.player.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.branovex.utils.Logger;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.dash.manifest.Representation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ThumbnailDataTrack implements Parcelable {

    private static final String TAG = "ThumbnailDataTrack";
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    private long sizeBytes;

    private int width;

    private int height;

    private long startTimeUs;

    private long durationUs;

    private int bitrate;

    private long timestamp;

    private String url;

    /**
     * Separate from durationUs; setDuration and getDuration touch only this field, and it is
     * parceled on its own.
     */
    private long duration;

    /**
     * Not written to the parcel, so a copy rebuilt from one reads 0 here.
     */
    private int index;

    private boolean enabled;

    private boolean selected;

    private boolean hidden;

    private int tileColumns;

    private int tileRows;

    private int tileWidth;

    /**
     * Null for sideloaded tracks; the representation-based getters below dereference it, so they
     * need setRepresentation to have been called first.
     */
    private Representation.MultiSegmentRepresentation representation;

    /** One of the thumbnail plugin's THUMBNAIL_TYPE_ values; 0 leaves the type to the URL's extension. */
    @ThumbnailSourceType
    private int type;

    /** Time between two thumbnails in milliseconds (tiled JPG thumbnails carry no index). */
    private long interval;

    private boolean cachingEnabled;

    private boolean preloadDisabled;

    /**
     * Copies only width, height and bitrate from the format; every other field keeps the defaults
     * of the no-argument constructor, enabled and not selected.
     */
    public ThumbnailDataTrack(Format format) {
        this();
        setWidth(format.width);
        setHeight(format.height);
        setBitrate(format.bitrate);
    }

    public ThumbnailDataTrack() {
        this.enabled = true;
        this.selected = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value. The enabled and selected defaults are overwritten by the
     * parceled bytes, and the representation and index stay unset.
     */
    protected ThumbnailDataTrack(Parcel in) {
        enabled = true;
        selected = false;
        sizeBytes = in.readLong();
        width = in.readInt();
        height = in.readInt();
        startTimeUs = in.readLong();
        durationUs = in.readLong();
        bitrate = in.readInt();
        timestamp = in.readLong();
        url = in.readString();
        duration = in.readLong();
        tileColumns = in.readInt();
        tileRows = in.readInt();
        tileWidth = in.readInt();
        enabled = in.readByte() != 0;
        selected = in.readByte() != 0;
        hidden = in.readByte() != 0;
        type = in.readInt();
        interval = in.readLong();
        cachingEnabled = in.readByte() != 0;
        preloadDisabled = in.readByte() != 0;
    }

    public int getWidth() {
        return width;
    }

    public long getDuration() {
        return duration;
    }

    public int getIndex() {
        return index;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setRepresentation(Representation.MultiSegmentRepresentation representation) {
        this.representation = representation;
    }

    /** A track built from a sideloaded URL rather than from a manifest representation. */
    public boolean isSideloaded() {
        return representation == null;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * True when the URL has no scheme, such as a bare file name, which getAbsoluteUrl would then
     * prefix with the manifest's directory.
     */
    public boolean hasRelativeUrl() {
        Uri uri = Uri.parse(getUrl());
        return uri.getScheme() == null || uri.isRelative();
    }

    public void setStartTimeUs(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setDurationUs(long durationUs) {
        this.durationUs = durationUs;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getAbsoluteUrl(String manifestUrl) {
        String url = getUrl();

        return resolveUrl(url, manifestUrl);
    }

    // Resolves a relative URL against the directory part of the manifest URL
    private String resolveUrl(String url, String manifestUrl) {
        Uri uri = Uri.parse(url);

        if (uri.getScheme() == null || uri.isRelative()) {
            if (manifestUrl != null) {
                // Keeps everything before the last slash, so a manifest '.../a/b/manifest.mpd' and
                // a URL 't.jpg' give '.../a/b/t.jpg'.
                int idx = manifestUrl.lastIndexOf("/");
                String manifestBase = manifestUrl.substring(0, idx);
                url = manifestBase + "/" + url;
            } else {
                // Without a manifest URL the relative URL is returned unchanged after this
                // warning.
                Logger.warn(TAG, "Provided URL '" + url + "' seems to be relative, but no manifest was specified, so no absolute URL could be generated!");
            }
        }

        return url;
    }

    public int getBitrate() {
        return bitrate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public int getTileWidth() {
        return tileWidth;
    }

    public int getTileRows() {
        return tileRows;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTileColumns() {
        return tileColumns;
    }

    public long getRepresentationStartUs() {
        // Start time of the first segment as given by the representation's segment index.
        return this.representation.getTimeUs(this.representation.getFirstSegmentNum());
    }

    public long getRepresentationEndUs() {
        // The last segment number is first plus count minus 1, so a first number of 1 and 10
        // segments give 10; the end is that segment's start time plus its duration. C.TIME_UNSET
        // is passed as the period duration to both calls.
        long last = this.representation.getFirstSegmentNum() + this.representation.getSegmentCount(C.TIME_UNSET) - 1;
        return this.representation.getTimeUs(last) + this.representation.getDurationUs(last, C.TIME_UNSET);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTileWidth(int tileWidth) {
        this.tileWidth = tileWidth;
    }

    public void setTileRows(int tileRows) {
        this.tileRows = tileRows;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public void setTileColumns(int tileColumns) {
        this.tileColumns = tileColumns;
    }

    public Uri getTileUri(int i) {
        // The index is passed as a segment number, so it follows the representation's numbering
        // starting at getFirstSegmentNum, and the segment URL is resolved against the
        // representation's base URL.
        return this.representation.getSegmentUrl(i).resolveUri(this.representation.baseUrl);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getStartTimeUs() {
        return startTimeUs;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor; booleans go out as single bytes of 1 or
        // 0, and the representation and index are left out.
        dest.writeLong(sizeBytes);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(startTimeUs);
        dest.writeLong(durationUs);
        dest.writeInt(bitrate);
        dest.writeLong(timestamp);
        dest.writeString(url);
        dest.writeLong(duration);
        dest.writeInt(tileColumns);
        dest.writeInt(tileRows);
        dest.writeInt(tileWidth);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeInt(type);
        dest.writeLong(interval);
        dest.writeByte((byte) (cachingEnabled ? 1 : 0));
        dest.writeByte((byte) (preloadDisabled ? 1 : 0));
    }

    public void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public int getHeight() {
        return height;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @ThumbnailSourceType
    public int getType() {
        return type;
    }

    public void setType(@ThumbnailSourceType int type) {
        this.type = type;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Whether thumbnail resources go through the thumbnail plugin's disk cache. */
    public boolean isCachingEnabled() {
        return cachingEnabled;
    }

    public void setCachingEnabled(boolean cachingEnabled) {
        this.cachingEnabled = cachingEnabled;
    }

    /** The thumbnail plugin passes the inverse to its disk cache as the clear-on-release flag. */
    public boolean isPreloadDisabled() {
        return preloadDisabled;
    }

    public void setPreloadDisabled(boolean preloadDisabled) {
        this.preloadDisabled = preloadDisabled;
    }

    public static final Creator<ThumbnailDataTrack> CREATOR = new Creator<ThumbnailDataTrack>() {
        @Override
        public ThumbnailDataTrack createFromParcel(Parcel in) {
            return new ThumbnailDataTrack(in);
        }

        @Override
        public ThumbnailDataTrack[] newArray(int size) {
            return new ThumbnailDataTrack[size];
        }
    };

    /**
     * Source-retention marker for the type value; it lists no allowed constants, so it documents
     * intent without restricting what setType accepts.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ThumbnailSourceType {
    }
}
