/*
 * Describes one audio rendition for track selection, filled field by field or from an ExoPlayer
 * Format, and answers two questions about it: which renderer family it belongs to and whether the
 * device can play it. Both answers come from a MIME type derived from the codecs string through
 * MimeTypes.codecToMime, not from the stored mimeType field. Support is checked cheapest first: an
 * unresolvable codec, then the device audio capabilities, then a MediaCodec decoder lookup. A
 * display name falls back from labels to the language and finally to a codec description.
 */
package com.branovex.android.player.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.drm.DrmSystem;
import com.branovex.android.player.AudioCapabilitiesHolder;
import com.branovex.android.player.RendererFactoryProvider;
import com.branovex.utils.LocaleUtil;
import com.branovex.utils.MimeTypes;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.Util;

import java.util.Locale;

public class AudioTrack extends TrackSelectionInfo {
    /**
     * Fixed at construction and compared in equals and hashCode.
     */
    private final int index;
    /**
     * Minus one here and in the next two fields marks a value that was never set.
     */
    private float frameRate = -1.0F;
    private int channelCount = -1;
    private long bitrate = -1L;
    @Nullable
    private String trackId;
    @Nullable
    private String language;
    @Nullable
    private String mimeType;
    @Nullable
    private String alternateName;
    @Nullable
    private String label;
    @Nullable
    private String codecs;
    @Nullable
    private String displayLabel;
    @Nullable
    private DrmSystem drmSessionInfo;
    @Nullable
    private DrmInitData drmInitData;
    private int roleFlags;

    public AudioTrack(int index) {
        this.index = index;
        roleFlags = 0;
    }

    /**
     * The format label fills both the display label, which getDisplayName tries first, and the
     * plain label. The explicit bitrate goes through setBitrate, so a negative value is stored as
     * -1, and the format's sample rate fills the frame rate field.
     */
    public AudioTrack(long bitrate, @NonNull Format format) {
        this(format.bitrate);
        this.displayLabel = format.label;
        this.drmInitData = format.drmInitData;
        setBitrate(bitrate);
        setFrameRate(format.sampleRate);
        setCodecs(format.codecs);
        setLanguage(format.language);
        setLabel(format.label);
        setChannelCount(format.channelCount);
        setMimeType(format.sampleMimeType);
        setTrackId(format.id);
        setRoleFlags(format.roleFlags);
    }

    /**
     * True when the derived MIME type has a platform decoder or is in the app's own list of audio
     * codecs; the decoder lookup may throw DecoderQueryException, which reaches callers of
     * isSupported.
     */
    private boolean hasDecoderSupport() throws MediaCodecUtil.DecoderQueryException {
        String mimeType = resolveMimeType(codecs);
        // Supported either by a platform decoder or by the known list of mime types
        boolean platformSupported = MediaCodecUtil.getDecoderInfo(mimeType, false, false) != null;
        boolean mimeTypeExtractorSupported = MimeTypes.supportedAudioCodecs.contains(mimeType);
        return platformSupported || mimeTypeExtractorSupported;
    }

    /**
     * With no capabilities available the answer is false; otherwise the encoding derived from MIME
     * type and codecs decides.
     */
    private boolean isAudioSinkSupported() {
        com.google.android.exoplayer2.audio.AudioCapabilities audioCapabilities = AudioCapabilitiesHolder.getInstance(null).getCapabilities();
        String mimeType = resolveMimeType(codecs);
        // Check the encoding of the format against the device audio capabilities
        int encoding = com.google.android.exoplayer2.util.MimeTypes.getEncoding(mimeType, codecs);
        return audioCapabilities != null && audioCapabilities.supportsEncoding(encoding);
    }

    /**
     * True only for the fallback that resolveMimeType returns when the codecs string has no
     * mapping.
     */
    private boolean isUnknownMimeType() {
        String mimeType = resolveMimeType(codecs);
        return com.google.android.exoplayer2.util.MimeTypes.isAudio(mimeType) && "audio/x-unknown".equals(mimeType);
    }

    /**
     * A null or empty lookup result becomes "audio/x-unknown", so callers never get null; codecs
     * missing from the map, including null codecs, resolve to that fallback.
     */
    private String resolveMimeType(String codecs) {
        String mimeType = MimeTypes.codecToMime.get(codecs);
        if (mimeType == null || mimeType.isEmpty()) {
            mimeType = "audio/x-unknown";
        }
        return mimeType;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    public int getRoleFlags() {
        return roleFlags;
    }

    /**
     * Compares case-insensitively against four DTS variants, so "AUDIO/VND.DTS" yields DtsAudio
     * while any other value, the unknown fallback included, yields Audio. PlayerModel counts
     * tracks per type with this result.
     */
    public RendererFactoryProvider.TrackType getType() {
        String mimeType = resolveMimeType(this.codecs);
        boolean isDts = "audio/vnd.dts".equalsIgnoreCase(mimeType)
                || "audio/vnd.dts.hd".equalsIgnoreCase(mimeType)
                || "audio/vnd.dts.hd;profile=lbr".equalsIgnoreCase(mimeType)
                || "audio/dts".equalsIgnoreCase(mimeType);
        if (isDts) {
            return RendererFactoryProvider.TrackType.DtsAudio;
        }

        return RendererFactoryProvider.TrackType.Audio;
    }

    /**
     * Short-circuits in order: an unresolved codec counts as supported without any query, then
     * sink support, and only then the decoder lookup, the one step that can throw.
     */
    public boolean isSupported() throws MediaCodecUtil.DecoderQueryException {
        return isUnknownMimeType() || isAudioSinkSupported() || hasDecoderSupport();
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setFrameRate(float frameRate) {
        this.frameRate = frameRate;
    }

    public void setCodecs(@Nullable String codecs) {
        this.codecs = codecs;
    }

    public void setDrmSessionInfo(@Nullable DrmSystem drmSessionInfo) {
        this.drmSessionInfo = drmSessionInfo;
    }

    public void setBitrate(long bitrate) {
        // Negative input is normalised, so -5 stores -1 while 0 stays 0.
        this.bitrate = bitrate >= 0 ? bitrate : -1L;
    }

    public void setTrackId(@Nullable String trackId) {
        this.trackId = trackId;
    }

    public void setLanguage(@Nullable String language) {
        this.language = language;
    }

    public void setMimeType(@Nullable String mimeType) {
        this.mimeType = mimeType;
    }

    public void setAlternateName(@Nullable String alternateName) {
        this.alternateName = alternateName;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    public void setRoleFlags(int roleFlags) {
        this.roleFlags = roleFlags;
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        // Needs super.equals to pass first, then compares every stored field except roleFlags and
        // displayLabel.
        if (!super.equals(o)) {
            return false;
        }
        AudioTrack that = (AudioTrack) o;
        return index == that.index &&
                frameRate == that.frameRate &&
                channelCount == that.channelCount &&
                bitrate == that.bitrate &&
                Util.areEqual(codecs, that.codecs) &&
                Util.areEqual(language, that.language) &&
                Util.areEqual(label, that.label) &&
                Util.areEqual(mimeType, that.mimeType) &&
                Util.areEqual(alternateName, that.alternateName) && Util.areEqual(trackId, that.trackId) &&
                Util.areEqual(drmSessionInfo, that.drmSessionInfo) &&
                Util.areEqual(drmInitData, that.drmInitData);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + Integer.valueOf(index).hashCode();
        result = 31 * result + Float.valueOf(frameRate).hashCode();
        result = 31 * result + Integer.valueOf(channelCount).hashCode();
        result = 31 * result + Integer.valueOf(channelCount).hashCode();
        result = 31 * result + (codecs != null ? codecs.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + (alternateName != null ? alternateName.hashCode() : 0);
        result = 31 * result + (trackId != null ? trackId.hashCode() : 0);
        result = 31 * result + (drmSessionInfo != null ? drmSessionInfo.hashCode() : 0);
        result = 31 * result + (drmInitData != null ? drmInitData.hashCode() : 0);
        return result;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public int getIndex() {
        return index;
    }

    @Nullable
    public String getCodecs() {
        return codecs;
    }

    @Nullable
    public DrmSystem getDrmSessionInfo() {
        return drmSessionInfo;
    }

    @Nullable
    public DrmInitData getDrmInitData() {
        return drmInitData;
    }

    public long getBitrate() {
        return bitrate;
    }

    @Nullable
    public String getTrackId() {
        return trackId;
    }

    /**
     * Takes the first non-empty of display label and alternate name; otherwise a non-null
     * language, even an empty one, becomes a Locale named in the inherited displayLocale when set
     * or the default locale; with no language a codec description is used.
     */
    public String getDisplayName() {
        if (displayLabel != null && !displayLabel.isEmpty()) {
            return displayLabel;
        }
        if (alternateName != null && !alternateName.isEmpty()) {
            return alternateName;
        }
        if (language != null) {
            Locale language = LocaleUtil.toLocale(this.language);
            return displayLocale == null ? language.getDisplayLanguage() : language.getDisplayLanguage(displayLocale);
        } else {
            return MimeTypes.getCodecDescription(codecs);
        }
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
    public String getAlternateName() {
        return alternateName;
    }

    @Override
    public String toString() {
        final String displayName = getDisplayName();
        // Falls back to "Default" only when getDisplayName returns null.
        return displayName == null ? "Default" : displayName;
    }
}
