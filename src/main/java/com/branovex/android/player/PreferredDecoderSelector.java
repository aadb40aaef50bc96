/*
 * Acts as ExoPlayer's MediaCodecSelector, narrowing the device's decoder list to a configured
 * preferred decoder when that decoder is present. In decoder mode 1 it also drops video decoders
 * that reject the stream format. Preferences are set through updatePreferredDecoders: a general
 * video or audio decoder name, or per-mime-type names in a map. selectPreferredDecoder resolves a
 * name from these, and findDecoderByName matches it against the list. Both the preferences and the
 * mode are plain mutable fields read on every query.
 */
package com.branovex.android.player;

import com.branovex.android.PlayerSDK;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A custom {@link MediaCodecSelector} that provides support for preferred video/audio decoders.
 */
public class PreferredDecoderSelector implements MediaCodecSelector {
    private static final String TAG = "MediaCodecSelector";

    @Nullable
    private String preferredVideoDecoder;
    @Nullable
    private String preferredAudioDecoder;
    @Nullable
    private HashMap<String, String> preferredDecoders;

    /**
     * Mode 1 also drops video decoders that reject the stream format. See getDecoderInfos().
     */
    private int decoderMode = PlayerSDK.retryCount;

    /**
     * ExoPlayer 2.14 has no passthrough decoder: audio passthrough goes through the AudioSink, and
     * MediaCodecSelector no longer asks for one.
     */
    @Nullable
    public MediaCodecInfo getPassthroughDecoderInfo() throws MediaCodecUtil.DecoderQueryException {
        return null;
    }

    /**
     * ExoPlayer 2.14 asks without the format; the format-based filter of mode 1 then has no format.
     */
    @NonNull
    @Override
    public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        return getDecoderInfos(mimeType, null, requiresSecureDecoder, requiresTunnelingDecoder);
    }

    @NonNull
    public List<MediaCodecInfo>
    getDecoderInfos(String mimeType, Format format, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        List<MediaCodecInfo> decoders = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        if (decoders != null && !decoders.isEmpty()) {
            // When a preferred decoder matches, it replaces the whole list with a fixed-size
            // one-element list, so the device's other decoders are no longer offered.
            MediaCodecInfo preferredDecoder = selectPreferredDecoder(decoders, mimeType);
            if (preferredDecoder != null) {
                // A preferred decoder was configured for this mime-type and it is available on this device
                decoders = Arrays.asList(preferredDecoder);
            }
            // In mode 1, a decoder stays only if isFormatSupported(format) accepts it. A null format leaves the
            // list unfiltered.
            if (MimeTypes.isVideo(mimeType) && decoderMode == 1 && format != null) {
                // Keep only the decoders that support the format
                List<MediaCodecInfo> filtered = new ArrayList<>();
                if (format != null) {
                    for (int i = 0; i < decoders.size(); i++) {
                        if (decoders.get(i).isFormatSupported(format)) {
                            filtered.add(decoders.get(i));
                        }
                    }
                }
                // In mode 1, the filter can leave an empty list, which is then logged below and
                // returned as is.
                decoders = filtered;
            }
        }
        if (decoders == null || decoders.isEmpty()) {
            Logger.warn(TAG, "Not found codec for stream mimetype = " + mimeType + ", " +
                    "format = " + format + ", secure = " + requiresSecureDecoder);
        }
        // A null list from MediaCodecUtil becomes an empty list, so callers never receive null.
        if (decoders != null) {
            return decoders;
        } else {
            return Collections.emptyList();
        }
    }

    @Nullable
    private MediaCodecInfo selectPreferredDecoder(@NonNull List<MediaCodecInfo> decoders, @NonNull String mimeType) {
        String preferredDecoderName = null;
        // The general video name wins for any video mime type, and the general audio name wins for
        // any audio mime type. The per-mime-type map is consulted only when neither applies, for
        // example for a video stream when only audio and map entries are set.
        if ((preferredVideoDecoder != null) && MimeTypes.isVideo(mimeType)) {
            preferredDecoderName = preferredVideoDecoder;
        } else if ((preferredAudioDecoder != null) && MimeTypes.isAudio(mimeType)) {
            preferredDecoderName = preferredAudioDecoder;
        } else if (preferredDecoders != null) {
            preferredDecoderName = preferredDecoders.get(mimeType);
        }
        MediaCodecInfo preferredDecoder = preferredDecoderName != null ? findDecoderByName(decoders, preferredDecoderName) : null;
        if (preferredDecoderName != null && preferredDecoder == null) {
            // Fall back to the decoder name without the ".secure" suffix
            int pos = preferredDecoderName.lastIndexOf(".secure");
            // Example: if "dec.a.secure" is not in the list, "dec.a" is tried. pos > 0 means a
            // name that starts with ".secure" is not stripped.
            if (pos > 0) {
                preferredDecoder = findDecoderByName(decoders, preferredDecoderName.substring(0, pos));
            }
        }
        Logger.debug(TAG, "Preferred decoder " + preferredDecoderName + ", mimetype " + mimeType + ", selected " + (preferredDecoder != null ? preferredDecoder.name : null));
        return preferredDecoder;
    }

    @Nullable
    private MediaCodecInfo findDecoderByName(@NonNull List<MediaCodecInfo> decoders, @NonNull String name) {
        for (MediaCodecInfo decoder : decoders) {
            // Requires an exact, case-sensitive match on the decoder name.
            if (name.equals(decoder.name)) {
                return decoder;
            }
        }
        return null;
    }

    public void updatePreferredDecoders(@NonNull List<com.branovex.android.player.MediaCodecInfo> preferredDecoders) {
        // clean up
        this.preferredVideoDecoder = null;
        this.preferredAudioDecoder = null;
        if (this.preferredDecoders != null) {
            this.preferredDecoders.clear();
        }
        if (!preferredDecoders.isEmpty()) {
            if (this.preferredDecoders == null) {
                this.preferredDecoders = new HashMap<>();
            }
            for (com.branovex.android.player.MediaCodecInfo codec : preferredDecoders) {
                // An entry named "video" or "audio" sets the general decoder from its mimeType
                // field. Any other entry's name becomes the map key, which is looked up by stream
                // mime type, and its mimeType field becomes the decoder name.
                if ("video".equals(codec.name)) {
                    this.preferredVideoDecoder = codec.mimeType;
                } else if ("audio".equals(codec.name)) {
                    this.preferredAudioDecoder = codec.mimeType;
                } else if (codec.mimeType == null) {
                    // Because the map was just cleared, a null mimeType only undoes an earlier
                    // entry with the same name in this same list.
                    this.preferredDecoders.remove(codec.name);
                } else {
                    this.preferredDecoders.put(codec.name, codec.mimeType);
                }
            }
        }
    }

    public void setDecoderMode(int decoderMode) {
        // Takes effect on the next getDecoderInfos call. In this class, only the value 1 changes
        // behaviour.
        this.decoderMode = decoderMode;
    }
}
