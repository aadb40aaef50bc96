/*
 * Describes one subtitle or text track, made empty or from an ExoPlayer Format whose id, sample
 * MIME type, language and label it copies. Beside those values it carries player-side state: an
 * enabled flag, an optional index, a downloaded flag for sideloaded tracks and a role hint that
 * doubles as the URL. PlayerModel filters tracks on the enabled and downloaded flags.
 */
package com.branovex.android.player.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Util;

public class SubtitleTrack extends TrackSelectionInfo {
    @Nullable
    private final Format format;
    /**
     * -1 means no index has been assigned, which hasIndex tests for.
     */
    private int index;
    private boolean enabled;
    @Nullable
    private String language;
    @Nullable
    private String label;
    @Nullable
    private String name;
    @Nullable
    private String trackId;
    @Nullable
    private String mimeType;
    @Nullable
    private String roleHint;
    private boolean downloaded;
    /**
     * Whether the role hint came from the format's TextTrackMetadata.
     */
    private boolean fromMetadata;

    /**
     * Starts disabled, not downloaded and with no format or index.
     */
    public SubtitleTrack() {
        format = null;
        index = -1;
    }

    /**
     * The name stays null, so a format without a label falls through to the language in
     * getDisplayName.
     */
    public SubtitleTrack(@NonNull Format format) {
        this.format = format;
        index = -1;
        setTrackId(format.id);
        setMimeType(format.sampleMimeType);
        setLanguage(format.language);
        setLabel(format.label);
    }

    public void setLanguage(@Nullable String language) {
        this.language = language;
    }

    public void setMimeType(@Nullable String mimeType) {
        this.mimeType = mimeType;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRoleHint(@Nullable String roleHint) {
        this.roleHint = roleHint;
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        // Needs super.equals to pass, then compares index, enabled flag and string fields; format,
        // downloaded and fromMetadata are left out, and hashCode uses the same fields.
        if (!super.equals(o)) {
            return false;
        }
        SubtitleTrack that = (SubtitleTrack) o;
        return enabled == that.enabled &&
                Util.areEqual(language, that.language) &&
                Util.areEqual(label, that.label) &&
                Util.areEqual(name, that.name) &&
                Util.areEqual(mimeType, that.mimeType) &&
                Util.areEqual(trackId, that.trackId) &&
                Util.areEqual(roleHint, that.roleHint) &&
                index == that.index;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + Boolean.valueOf(enabled).hashCode();
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (trackId != null ? trackId.hashCode() : 0);
        result = 31 * result + (roleHint != null ? roleHint.hashCode() : 0);
        result = 31 * result + Integer.valueOf(index).hashCode();
        return result;
    }

    public int getIndex() {
        return index;
    }

    @Nullable
    public Format getFormat() {
        return format;
    }

    @Nullable
    public String getTrackId() {
        return trackId;
    }

    public String getDisplayName() {
        // Prefers a non-empty format label, then a non-empty name, then the language as named by
        // the inherited getDisplayLanguage. The label field is not consulted, so setLabel alone
        // does not change the display name.
        if (format != null && format.label != null && !format.label.isEmpty()) {
            return format.label;
        }
        if (name != null && !name.isEmpty()) {
            return name;
        }
        return getDisplayLanguage(language);
    }

    @Nullable
    public String getLanguage() {
        return language;
    }

    @Nullable
    public String getMimeType() {
        return mimeType;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Nullable
    public String getRoleHint() {
        return roleHint;
    }

    /** The track id, as {@link #getTrackId()}. */
    @Nullable
    public String getId() {
        return trackId;
    }

    /** The subtitle URL, which this track keeps as its role hint (see DownloadInfo). */
    @Nullable
    public String getUrl() {
        return roleHint;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isFromMetadata() {
        return fromMetadata;
    }

    public void setFromMetadata(boolean fromMetadata) {
        this.fromMetadata = fromMetadata;
    }

    public boolean hasIndex() {
        return getIndex() != -1;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTrackId(@Nullable String trackId) {
        this.trackId = trackId;
    }

    @Override
    public String toString() {
        // Shows the same text as getDisplayName.
        return getDisplayName();
    }
}
