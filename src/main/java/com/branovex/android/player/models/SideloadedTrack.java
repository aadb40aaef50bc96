package com.branovex.android.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

/**
 * Describes a subtitle or thumbnail track given by its own URL. Each builder fills only the fields
 * that matter for its type and sets fixed values for the rest.
 */
public class SideloadedTrack implements Parcelable {
    private static final String TAG = "SideloadedTrack";

    @NonNull
    public final TrackType trackType;

    @NonNull
    public final String url;

    @Nullable
    public final String language;

    /**
     * Only relevant for {@link TrackType#THUMBNAIL}
     * Indicates the number of microseconds between every thumbnail tile
     */
    public final long intervalUs;

    /**
     * Only relevant for {@link TrackType#THUMBNAIL}
     * The duration of the thumbnail definition this track refers to
     */
    public final long durationUs;

    /**
     * Only relevant for {@link TrackType#THUMBNAIL}.
     * Indicates the offset, in microseconds, that the thumbnail track applies to.
     */
    public final long offsetUs;

    /**
     * Only relevant for {@link TrackType#THUMBNAIL}
     * Indicates the number of thumbnails stored in this track.
     */
    public final int tileCount;

    /**
     * Only relevant for {@link TrackType#SUBTITLE}
     * Indicates the user displayable name of the track
     */
    @Nullable
    public final String label;

    /**
     * Only relevant for {@link TrackType#SUBTITLE}
     * Indicates the codecs in use for this track.
     */
    @Nullable
    public final String codecs;

    /**
     * Only relevant for {@link TrackType#SUBTITLE}
     * Indicates the ID of the track
     */
    @Nullable
    public final String id;

    public enum TrackType {
        SUBTITLE,
        THUMBNAIL
    }

    public SideloadedTrack(@NonNull TrackType trackType, @NonNull String url, @Nullable String language,
                              long intervalUs, long durationUs, long offsetUs,
                              int tileCount, @Nullable String label,
                              @Nullable String codecs, @Nullable String id) {
        // The @NonNull annotations are not enforced at runtime, so nulls are rejected explicitly.
        // This also catches a builder whose URL was never set.
        if (trackType == null) {
            throw new IllegalArgumentException("Track type can't be null");
        }
        if (url == null) {
            throw new IllegalArgumentException("Url can't be null");
        }
        this.trackType = trackType;
        this.url = url;
        this.language = language;
        this.intervalUs = intervalUs;
        this.durationUs = durationUs;
        this.offsetUs = offsetUs;
        this.tileCount = tileCount;
        this.label = label;
        this.codecs = codecs;
        this.id = id;
    }

    /**
     * Self-referencing type parameter so the shared setters return the concrete builder and
     * chaining can continue with type-specific setters. The private constructor limits subclasses
     * to the nested builders.
     */
    public abstract static class BaseBuilder<T extends BaseBuilder<T>> {
        protected String language;
        protected String url;

        private BaseBuilder() {
        }

        /**
         * No validation happens here; a missing URL surfaces as IllegalArgumentException from the
         * constructor.
         */
        public SideloadedTrack build() {
            return create();
        }

        protected abstract SideloadedTrack create();

        /**
         * Specifies the language of the thumbnail/subtitle track
         */
        public T setLanguage(String language) {
            this.language = language;
            // Unchecked cast that holds because every subclass binds T to itself.
            return (T) this;
        }

        public T setUrl(String url) {
            this.url = url;
            return (T) this;
        }

    }

    public static final class ThumbnailBuilder extends BaseBuilder<ThumbnailBuilder> {

        private long intervalUs;
        private long durationUs;
        private long offsetUs;
        private int tileCount;

        public ThumbnailBuilder() {
        }

        @Override
        protected SideloadedTrack create() {
            // Thumbnail tracks carry no label, codecs or id.
            return new SideloadedTrack(TrackType.THUMBNAIL, url, language, intervalUs,
                durationUs, offsetUs, tileCount, null, null, null);
        }

        /**
         * Indicates the number of microseconds between every thumbnail tile
         */
        public ThumbnailBuilder setIntervalUs(long us) {
            this.intervalUs = us;
            return this;
        }

        /**
         * The duration of the thumbnail definition this track refers to
         */
        public ThumbnailBuilder setDurationUs(long us) {
            this.durationUs = us;
            return this;
        }

        /**
         * Indicates the offset, in microseconds, that the thumbnail track applies to.
         */
        public ThumbnailBuilder setOffsetUs(long offsetUs) {
            this.offsetUs = offsetUs;
            return this;
        }

        /**
         * Indicates the number of thumbnails stored in this track.
         */
        public ThumbnailBuilder setTileCount(int tileCount) {
            this.tileCount = tileCount;
            return this;
        }
    }

    public static final class SubtitleBuilder extends BaseBuilder<SubtitleBuilder> {
        private String label;
        private String codecs;
        private String id;

        public SubtitleBuilder() {
        }

        @Override
        protected SideloadedTrack create() {
            // Subtitle tracks get -1 for interval, duration and offset and 0 tiles, since those
            // fields apply only to thumbnails.
            return new SideloadedTrack(TrackType.SUBTITLE, url, language, -1, -1, -1, 0, label, codecs, id);
        }

        public SubtitleBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public SubtitleBuilder setCodecs(String codecs) {
            this.codecs = codecs;
            return this;
        }

        public SubtitleBuilder setId(String id) {
            this.id = id;
            return this;
        }
    }

    /**
     * Builds a subtitle track from a subtitle's URL, MIME type, language and label. The MIME type
     * is kept in {@link #codecs}, the one format field a subtitle track carries.
     */
    public static final class Builder {
        private final SubtitleBuilder builder = new SubtitleBuilder();

        public Builder url(String url) {
            builder.setUrl(url);
            return this;
        }

        public Builder mimeType(String mimeType) {
            builder.setCodecs(mimeType);
            return this;
        }

        public Builder language(String language) {
            builder.setLanguage(language);
            return this;
        }

        public Builder label(String label) {
            builder.setLabel(label);
            return this;
        }

        public SideloadedTrack build() {
            return builder.build();
        }
    }

    /**
     * Reads in the same order as writeToParcel. This path skips the null checks of the public
     * constructor.
     */
    protected SideloadedTrack(Parcel in) {
        // The enum travels as a Serializable, matching writeSerializable in writeToParcel.
        trackType = (TrackType)in.readSerializable();
        url = in.readString();
        language = in.readString();
        intervalUs = in.readLong();
        durationUs = in.readLong();
        offsetUs = in.readLong();
        tileCount = in.readInt();
        label = in.readString();
        codecs = in.readString();
        id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        SideloadedTrack that = (SideloadedTrack) o;

        // Every field takes part, so two tracks differing only in type-specific fields are
        // distinct.
        return trackType == that.trackType && Util.areEqual(url, that.url) && Util.areEqual(language, that.language) && intervalUs == that.intervalUs
                && durationUs == that.durationUs && offsetUs == that.offsetUs && tileCount == that.tileCount
                && Util.areEqual(label, that.label) && Util.areEqual(codecs, that.codecs) && Util.areEqual(id, that.id);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + Integer.valueOf(trackType.ordinal()).hashCode();
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + Long.valueOf(intervalUs).hashCode();
        result = 31 * result + Long.valueOf(durationUs).hashCode();
        result = 31 * result + Long.valueOf(offsetUs).hashCode();
        result = 31 * result + Integer.valueOf(tileCount).hashCode();
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (codecs != null ? codecs.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format read by SideloadedTrack(Parcel).
        dest.writeSerializable(trackType);
        dest.writeString(url);
        dest.writeString(language);
        dest.writeLong(intervalUs);
        dest.writeLong(durationUs);
        dest.writeLong(offsetUs);
        dest.writeInt(tileCount);
        dest.writeString(label);
        dest.writeString(codecs);
        dest.writeString(id);
    }

    public static final Parcelable.Creator<SideloadedTrack> CREATOR =
            new Parcelable.Creator<SideloadedTrack>() {
                @Override
                public SideloadedTrack createFromParcel(Parcel in) {
                    return new SideloadedTrack(in);
                }

                @Override
                public SideloadedTrack[] newArray(int size) {
                    return new SideloadedTrack[size];
                }
            };
}
