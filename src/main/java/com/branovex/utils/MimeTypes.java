/*
 * Holds static lookup tables that map codec strings to display names and to MIME types, plus sets
 * of codec names, and builds codec adapter factories whose settings come from static values in
 * PlayerSDK. The tables are filled by static initializers when the class loads, so they are
 * populated before any method here runs. getCodecDescription reads the name table,
 * containsSupportedCodec checks a codec list against a fixed set of audio codecs, and getMimeRank
 * orders audio MIME types like those stored in codecToMime.
 */
package com.branovex.utils;

import com.branovex.android.PlayerSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class MimeTypes {

    /**
     * Despite the name, the keys are codec strings rather than MIME types, and getCodecDescription
     * looks them up exactly and case-sensitively.
     */
    public static final Map<String, String> MIME_TO_CODEC_NAME = new HashMap<>();
    static {
        MIME_TO_CODEC_NAME.put("mp4a.40.2", "AAC"); // aac lc
        MIME_TO_CODEC_NAME.put("mp4a.40.5", "HE-AAC"); // aac he
        MIME_TO_CODEC_NAME.put("mp4a.40.29", "HE-AACv2"); // aac hev2
        MIME_TO_CODEC_NAME.put("ec-3", "Dolby Enhanced AC-3");
        MIME_TO_CODEC_NAME.put("ac-3", "AC-3");
        MIME_TO_CODEC_NAME.put("mlpa", "Dolby TrueHD");
        MIME_TO_CODEC_NAME.put("dtsc", "DTS Digital Surround"); // DTS-HD Core (DTS Surround 5.1)
        MIME_TO_CODEC_NAME.put("dtsh", "DTS-HD Master Audio");
        MIME_TO_CODEC_NAME.put("dtse", "DTS Express");
        MIME_TO_CODEC_NAME.put("dtsl", "DTS-HD Lossless");

        // h.264
        MIME_TO_CODEC_NAME.put("avc1.42X00B", "H.264 Constrained Baseline 1.1");
        MIME_TO_CODEC_NAME.put("avc1.42X00C", "H.264 Constrained Baseline 1.2");
        MIME_TO_CODEC_NAME.put("avc1.42X00D", "H.264 Constrained Baseline 1.3");
        MIME_TO_CODEC_NAME.put("avc1.42X014", "H.264 Constrained Baseline 2.0");
        MIME_TO_CODEC_NAME.put("avc1.42X015", "H.264 Constrained Baseline 2.1");
        MIME_TO_CODEC_NAME.put("avc1.42X016", "H.264 Constrained Baseline 2.2");
        MIME_TO_CODEC_NAME.put("avc1.42X01E", "H.264 Constrained Baseline 3.0");

        // The X and Y characters in these keys are literal, so only a codec string that contains
        // those exact characters finds an entry.
        MIME_TO_CODEC_NAME.put("avc1.4DY00B", "H.264 Progressive Main 1.1");
        MIME_TO_CODEC_NAME.put("avc1.4DY00C", "H.264 Progressive Main 1.2");
        MIME_TO_CODEC_NAME.put("avc1.4DY00D", "H.264 Progressive Main 1.3");
        MIME_TO_CODEC_NAME.put("avc1.4DY014", "H.264 Progressive Main 2.0");
        MIME_TO_CODEC_NAME.put("avc1.4DY015", "H.264 Progressive Main 2.1");
        MIME_TO_CODEC_NAME.put("avc1.4DY016", "H.264 Progressive Main 2.2");
        MIME_TO_CODEC_NAME.put("avc1.4DY01E", "H.264 Progressive Main 3.0");

        MIME_TO_CODEC_NAME.put("avc1.64Y00B", "H.264 Progressive High 1.1");
        MIME_TO_CODEC_NAME.put("avc1.64Y00C", "H.264 Progressive High 1.2");
        MIME_TO_CODEC_NAME.put("avc1.64Y00D", "H.264 Progressive High 1.3");
        MIME_TO_CODEC_NAME.put("avc1.64Y014", "H.264 Progressive High 2.0");
        MIME_TO_CODEC_NAME.put("avc1.64Y015", "H.264 Progressive High 2.1");
        MIME_TO_CODEC_NAME.put("avc1.64Y016", "H.264 Progressive High 2.2");
        MIME_TO_CODEC_NAME.put("avc1.64Y01E", "H.264 Progressive High 3.0");
        MIME_TO_CODEC_NAME.put("avc1.64Y01F", "H.264 Progressive High 3.1");
        MIME_TO_CODEC_NAME.put("avc1.64Y028", "H.264 Progressive High 4.0");
    }

    /**
     * Both sets start empty, and no method in this class reads or fills them.
     */
    public static final Set<String> supportedAudioCodecs = new TreeSet<>();
    public static final Set<String> supportedVideoCodecs = new TreeSet<>();
    /** URLs that PlayerController.isAllowedUrl rejects; empty unless filled at run time. */
    public static final Set<String> EXCLUDED = new TreeSet<>();
    /**
     * Several codecs share one MIME type, so this mapping cannot be reversed uniquely; for
     * example, mp4a.40.2, mp4a.40.5 and mp4a.40.29 all map to audio/mp4a-latm.
     */
    public static final Map<String, String> codecToMime;

    static {
        codecToMime = new HashMap<>();
        codecToMime.put("mp4a.40.2", "audio/mp4a-latm");
        codecToMime.put("mp4a.40.5", "audio/mp4a-latm");
        codecToMime.put("mp4a.40.29", "audio/mp4a-latm");
        codecToMime.put("ec-3", "audio/eac3");
        codecToMime.put("ac-3", "audio/ac3");
        codecToMime.put("mlpa", "audio/true-hd");
        codecToMime.put("dtsc", "audio/vnd.dts");
        codecToMime.put("dtsh", "audio/vnd.dts.hd");
        codecToMime.put("dtse", "audio/vnd.dts");
        codecToMime.put("dtsl", "audio/vnd.dts.hd");
    }

    /**
     * Builds a new factory on each call. A maxAbrLevel of 1 forces asynchronous mode on, 0 forces
     * it off, and any other value keeps the library default. The queueing synchronization flag is
     * applied in every case.
     */
    public static com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Factory forAudio() {
        com.google.android.exoplayer2.mediacodec.DefaultMediaCodecAdapterFactory decoderSelector =
                new com.google.android.exoplayer2.mediacodec.DefaultMediaCodecAdapterFactory();
        int level = PlayerSDK.maxAbrLevel;
        if (level == 1) {
            decoderSelector.forceEnableAsynchronous();
        } else if (level == 0) {
            decoderSelector.forceDisableAsynchronous();
        }
        decoderSelector.experimentalSetSynchronizeCodecInteractionsWithQueueingEnabled(PlayerSDK.audioDecoderSelectorFlag);
        return decoderSelector;
    }

    /**
     * Works like forAudio, but reads minAbrLevel and the video flag, so the audio and video
     * factories can end up in different modes.
     */
    public static com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Factory forVideo() {
        com.google.android.exoplayer2.mediacodec.DefaultMediaCodecAdapterFactory decoderSelector =
                new com.google.android.exoplayer2.mediacodec.DefaultMediaCodecAdapterFactory();
        int level = PlayerSDK.minAbrLevel;
        if (level == 1) {
            decoderSelector.forceEnableAsynchronous();
        } else if (level == 0) {
            decoderSelector.forceDisableAsynchronous();
        }
        decoderSelector.experimentalSetSynchronizeCodecInteractionsWithQueueingEnabled(PlayerSDK.videoDecoderSelectorFlag);
        return decoderSelector;
    }

    /**
     * Whether the MIME type is an image type (top-level type "image").
     */
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }

    /**
     * Falls back to the input itself, so "ac-3" gives "AC-3" while "opus" comes back unchanged. A
     * null codec gives null.
     */
    public static String getCodecDescription(String codec) {
        String description = MIME_TO_CODEC_NAME.get(codec);
        if (description != null) {
            return description;
        }
        return codec;
    }

    /**
     * Ranks the given mime type based on quality.
     *
     * @param mime The mime type to rank.
     * @return Returns the rank.
     */
    public static int getMimeRank(String mime) {
        // Higher numbers rank higher: DTS-HD is 8, DTS 7, E-AC-3 6 and AC-3 5, and any other type,
        // AAC included, is 0. A null mime throws NullPointerException from the string switch.
        switch (mime) {
            case "audio/ac3":
                return 5;
            case "audio/eac3":
                return 6;
            case "audio/vnd.dts":
                return 7;
            case "audio/vnd.dts.hd":
                return 8;
        }
        return 0;
    }

    /**
     * Checks whether the given codecs list contains at least one supported codec by the SDK.
     *
     * @param codecs The comma separated list of codecs.
     * @return Returns {@code true} if we can play it or  {@code false} otherwise.
     */
    public static boolean containsSupportedCodec(String codecs) {
        if (codecs != null && !codecs.trim().isEmpty()) {
            String[] split = codecs.split(",");
            for (String codec : split) {
                // Trimming and lowercasing let an entry such as " EC-3" match. Only the listed
                // audio codecs count, so "avc1.64001F" returns false, while
                // "avc1.64001F,mp4a.40.2" returns true at its second entry.
                codec = codec.trim().toLowerCase();
                switch (codec) {
                    case "ec-3":
                    case "mlpa":
                    case "dtsc":
                    case "dtsl":
                    case "dtsh":
                    case "dtse":
                    case "mp4a.40.2":
                    case "mp4a.40.5":
                    case "mp4a.40.29":
                    case "ac-3":
                        return true;
                    default:
                        // ignore
                }
            }
        }
        // Reached for a null or blank list, or when no entry is recognized.
        return false;
    }
}
