/*
 * Extends ExoPlayer's MediaCodec video renderer with switches read from static PlayerSDK flags.
 * These can drop the codec's max input size, ask the codec to push blank buffers on shutdown,
 * force adaptive (fast) bitrate switching on or off, and decide whether a codec is initialised
 * without a surface. On a fixed list of device and hardware names it parses max_num_ref_frames
 * from the H.264 SPS in each format's initialisation data. It refuses codec reuse when a new
 * format needs more reference frames than any seen so far, which forces the decoder to be
 * recreated.
 */
package com.branovex.android.player;

import android.content.Context;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;

import com.branovex.android.PlayerSDK;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ParsableNalUnitBitArray;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;

public class BranovexVideoRenderer extends MediaCodecVideoRenderer {

    private static final String TAG = "VideoTrackRenderer";

    /**
     * When true, getMediaFormat sets push-blank-buffers-on-shutdown to 1 in every format used to
     * configure the codec.
     */
    private final boolean pushBlankBuffers;

    /**
     * Largest max_num_ref_frames seen by canReuseCodec; -1 means none parsed yet. It never
     * decreases for the life of this renderer.
     */
    private int maxReferenceFrames = -1;
    private boolean needsWorkaround = isWorkaroundDevice();

    /**
     * @param pushBlankBuffers Should blank buffers be rendered when shutting down.
     */
    public BranovexVideoRenderer(Context context,
                                 com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Factory codecAdapterFactory,
                                 com.google.android.exoplayer2.mediacodec.MediaCodecSelector mediaCodecSelector,
                                 long allowedJoiningTimeMs,
                                 com.google.android.exoplayer2.drm.DrmSessionManager drmSessionManager,
                                 boolean playClearSamplesWithoutKeys,
                                 Handler eventHandler,
                                 com.google.android.exoplayer2.video.VideoRendererEventListener eventListener,
                                 int maxDroppedFramesToNotify,
                                 boolean pushBlankBuffers, boolean enableDecoderFallback, boolean enableEncryptedDecoders) {
        super(context, codecAdapterFactory, mediaCodecSelector, allowedJoiningTimeMs, enableDecoderFallback, eventHandler, eventListener, maxDroppedFramesToNotify);
        this.pushBlankBuffers = pushBlankBuffers;
    }

    private boolean isWorkaroundDevice() {
        // Device names compare case-insensitively; hardware names are lower-cased and must then
        // match exactly.
        return Build.DEVICE.equalsIgnoreCase("hwp7") || Build.DEVICE.equalsIgnoreCase("hwALE-H") || Build.HARDWARE.toLowerCase().equals("qcom") || Build.HARDWARE.toLowerCase().equals("qualcomm");
    }

    private int parseReferenceFrames(Format format) {
        // Returns the first SPS value found across the initialisation buffers in order, or -1 for
        // a null format, empty data or no SPS.
        if (format != null) {
            if (format.initializationData != null && format.initializationData.size() != 0) {
                for (byte[] init : format.initializationData) {
                    int offset = 0;
                    int length = init.length;
                    boolean[] scratchEscapeFlags = new boolean[3];
                    // findNalUnit returns the index of the next start code, or length when none is
                    // left. Adding 3 after each non-SPS hit resumes the search past that start
                    // code, so the loop cannot stall on it.
                    while ((offset = com.google.android.exoplayer2.util.NalUnitUtil.findNalUnit(init, offset, length, scratchEscapeFlags)) != length) {
                        int nalUnitType = com.google.android.exoplayer2.util.NalUnitUtil.getNalUnitType(init, offset);
                        // Type 7 is an H.264 sequence parameter set; offset + 3 is its NAL header
                        // byte, which parseMaxNumRefFrames expects as its start.
                        if (nalUnitType == 7) {
                            return parseMaxNumRefFrames(init, offset + 3, length);
                        }
                        offset += 3;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Reads max_num_ref_frames from an H.264 SPS NAL unit starting at its header byte (ExoPlayer's
     * SpsData does not keep it).
     */
    private static int parseMaxNumRefFrames(byte[] data, int offset, int limit) {
        // The bit array skips emulation-prevention bytes, so the reads below follow the SPS fields
        // in their standard order up to max_num_ref_frames.
        ParsableNalUnitBitArray bits = new ParsableNalUnitBitArray(data, offset, limit);
        bits.skipBits(8); // NAL unit header
        int profileIdc = bits.readBits(8);
        bits.skipBits(16); // constraint flags and level_idc
        bits.readUnsignedExpGolombCodedInt(); // seq_parameter_set_id
        // Only these profile_idc values carry chroma format, bit depth and scaling matrix fields;
        // for other profiles, such as 66, parsing goes straight to log2_max_frame_num_minus4.
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244 || profileIdc == 44
                || profileIdc == 83 || profileIdc == 86 || profileIdc == 118 || profileIdc == 128 || profileIdc == 138) {
            int chromaFormatIdc = bits.readUnsignedExpGolombCodedInt();
            if (chromaFormatIdc == 3) {
                bits.skipBit(); // separate_colour_plane_flag
            }
            bits.readUnsignedExpGolombCodedInt(); // bit_depth_luma_minus8
            bits.readUnsignedExpGolombCodedInt(); // bit_depth_chroma_minus8
            bits.skipBit(); // qpprime_y_zero_transform_bypass_flag
            if (bits.readBit()) { // seq_scaling_matrix_present_flag
                // The first 6 scaling lists have 16 coefficients each and the rest have 64;
                // chromaFormatIdc 3 has 12 lists instead of 8. The lists are read only to move
                // past them.
                int count = chromaFormatIdc != 3 ? 8 : 12;
                for (int i = 0; i < count; i++) {
                    if (bits.readBit()) {
                        int lastScale = 8;
                        int nextScale = 8;
                        for (int j = 0; j < (i < 6 ? 16 : 64); j++) {
                            if (nextScale != 0) {
                                // Deltas wrap into 0..255: lastScale 8 with delta -10 gives (8 -
                                // 10 + 256) % 256 = 254. Once nextScale is 0, no more deltas are
                                // read for that list.
                                nextScale = (lastScale + bits.readSignedExpGolombCodedInt() + 256) % 256;
                            }
                            lastScale = nextScale == 0 ? lastScale : nextScale;
                        }
                    }
                }
            }
        }
        bits.readUnsignedExpGolombCodedInt(); // log2_max_frame_num_minus4
        // Type 0 has one more field, and type 1 has a variable cycle (cycleLength 2 reads two
        // offsets); any other type adds nothing before max_num_ref_frames.
        int picOrderCntType = bits.readUnsignedExpGolombCodedInt();
        if (picOrderCntType == 0) {
            bits.readUnsignedExpGolombCodedInt(); // log2_max_pic_order_cnt_lsb_minus4
        } else if (picOrderCntType == 1) {
            bits.skipBit(); // delta_pic_order_always_zero_flag
            bits.readSignedExpGolombCodedInt(); // offset_for_non_ref_pic
            bits.readSignedExpGolombCodedInt(); // offset_for_top_to_bottom_field
            int cycleLength = bits.readUnsignedExpGolombCodedInt();
            for (int i = 0; i < cycleLength; i++) {
                bits.readSignedExpGolombCodedInt(); // offset_for_ref_frame
            }
        }
        return bits.readUnsignedExpGolombCodedInt(); // max_num_ref_frames
    }

    @Override
    protected MediaCodecVideoRenderer.CodecMaxValues getCodecMaxValues(com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo, Format format, Format[] streamFormats) {
        MediaCodecVideoRenderer.CodecMaxValues result = super.getCodecMaxValues(codecInfo, format, streamFormats);
        // -1 is ExoPlayer's Format.NO_VALUE, so the max input size is marked unset while width and
        // height from the base computation are kept.
        if (PlayerSDK.disableMaxInputSize) {
            // disable the max input size
            return new MediaCodecVideoRenderer.CodecMaxValues(result.width, result.height, -1);
        }
        return result;
    }

    @Override
    protected MediaFormat getMediaFormat(Format format, String codecMimeType, MediaCodecVideoRenderer.CodecMaxValues codecMaxValues, float codecOperatingRate, boolean deviceNeedsNoPostProcessingWorkaround, int tunnelingAudioSessionId) {
        MediaFormat mediaFormat = super.getMediaFormat(format, codecMimeType, codecMaxValues, codecOperatingRate, deviceNeedsNoPostProcessingWorkaround, tunnelingAudioSessionId);
        if (pushBlankBuffers) {
            mediaFormat.setInteger("push-blank-buffers-on-shutdown", 1);
        }
        Logger.debug(TAG, "Media Format use to configure codec: " + mediaFormat.toString());
        return mediaFormat;
    }

    @Override
    protected DecoderReuseEvaluation canReuseCodec(com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo, Format oldFormat, Format newFormat) {

        boolean isFastSwitch = true;
        // Mode 1 and any value other than 2 leave fast switching on; only mode 2 turns it off.
        switch (PlayerSDK.fastSwitchMode) {
            case 1:
                Logger.debug(TAG, "Force enabled fast bitrate switching");
                break;
            case 2:
                Logger.debug(TAG, "Force disabled fast bitrate switching");
                isFastSwitch = false;
                break;
            default:
                break;
        }

        // When the codec info's adaptive flag disagrees with the chosen mode, a copy is built from
        // the same fields with !isFastSwitch in the adaptive-related argument. The checks below
        // and the base class see that copy.
        if (isFastSwitch != codecInfo.adaptive) {
            codecInfo = com.google.android.exoplayer2.mediacodec.MediaCodecInfo.newInstance(codecInfo.name, codecInfo.mimeType, codecInfo.codecMimeType, codecInfo.capabilities, codecInfo.hardwareAccelerated, codecInfo.softwareOnly, codecInfo.vendor, !isFastSwitch, codecInfo.secure);
        }

        // Work around device issues while fast switching
        if (PlayerSDK.enableReferenceFramesWorkaround && needsWorkaround) {
            // Seeded from the old format on the first call; if that format has no SPS, the value
            // stays -1 and is parsed again on the next call.
            if (maxReferenceFrames < 0) {
                maxReferenceFrames = parseReferenceFrames(oldFormat);
            }
            if (newFormat != null && oldFormat != null) {
                int referenceFrames = parseReferenceFrames(newFormat);
                // A format with no SPS (-1) is left to the base check. Example: with max 4, a new
                // format with 5 gets a no-reuse result and raises max to 5. A later switch back to
                // 4 is not blocked here, because max stays 5.
                if (referenceFrames >= 0) {
                    boolean recreate = referenceFrames > maxReferenceFrames;
                    maxReferenceFrames = Math.max(maxReferenceFrames, referenceFrames);
                    if (recreate) {
                        Logger.debug(TAG, "Number of reference frames increased to " + maxReferenceFrames + ". Resetting decoder!");
                        return new DecoderReuseEvaluation(codecInfo.name, oldFormat, newFormat, DecoderReuseEvaluation.REUSE_RESULT_NO, DecoderReuseEvaluation.DISCARD_REASON_WORKAROUND);
                    }
                }
            }
        }
        return super.canReuseCodec(codecInfo, oldFormat, newFormat);
    }

    @Override
    protected boolean shouldInitCodec(com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo) {
        // Mode 0 defers to ExoPlayer's own rule, mode 2 initialises only once a surface is set,
        // and every other mode always initialises the codec.
        switch (PlayerSDK.dummySurfaceMode) {
            case 0:
                return super.shouldInitCodec(codecInfo);
            case 2:
                return getSurface() != null;
            default:
                return true;
        }
    }
}
