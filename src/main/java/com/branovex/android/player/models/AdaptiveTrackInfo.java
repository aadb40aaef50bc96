/*
 * Describes one adaptive track on top of the selection indices in TrackSelectionInfo: an id, an
 * optional label, MIME type and language, a trick-play flag, and a list of video qualities.
 * Subclasses fill the qualities through the protected field, while callers get a read-only view.
 * Equality first defers to the superclass, so two objects can match only if they are the same
 * class with equal indices. It then compares id, MIME type, label and the qualities in order.
 */
package com.branovex.android.player.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class AdaptiveTrackInfo extends TrackSelectionInfo {
    @Nullable
    private String label;
    @Nullable
    private String mimeType;
    private long id;
    @Nullable
    private String language;
    /**
     * Whether the qualities are trick-play ones (role flag C.ROLE_FLAG_TRICK_PLAY).
     */
    private boolean trickPlay;

    @NonNull
    protected final List<VideoTrackQuality> qualities = new ArrayList<VideoTrackQuality>();

    public AdaptiveTrackInfo() {
        this(-1L);
    }

    public AdaptiveTrackInfo(long trackId) {
        setId(trackId);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        // The cast cannot fail here, because super.equals already returned false unless o is
        // non-null and of exactly the same class.
        AdaptiveTrackInfo that = (AdaptiveTrackInfo) o;

        if (id != that.id) return false;
        if (!Util.areEqual(mimeType, that.mimeType))
            return false;
        if (!Util.areEqual(label, that.label))
            return false;
        // Comparing the arrays element by element and in order agrees with the List.hashCode used
        // below, so equal objects hash alike; language and trickPlay take part in neither.
        return Arrays.equals(qualities.toArray(new VideoTrackQuality[qualities.size()]),
                that.qualities.toArray(new VideoTrackQuality[that.qualities.size()]));
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + Long.valueOf(id).hashCode();
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + qualities.hashCode();
        return result;
    }

    public long getId() {
        return id;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    @Nullable
    public String getMimeType() {
        return mimeType;
    }

    public List<VideoTrackQuality> getQualities() {
        return Collections.unmodifiableList(qualities);
    }

    public void setId(long id) {
        // Any negative id collapses to -1, so setId(-7) stores -1, the same value the no-argument
        // constructor passes in.
        this.id = id < 0 ? -1 : id;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    public void setMimeType(@Nullable String mimeType) {
        this.mimeType = mimeType;
    }

    @Nullable
    public String getLanguage() {
        return language;
    }

    public void setLanguage(@Nullable String language) {
        this.language = language;
    }

    public boolean isTrickPlay() {
        return trickPlay;
    }

    public void setTrickPlay(boolean trickPlay) {
        this.trickPlay = trickPlay;
    }
}
