package com.branovex.android.player;

import android.content.Context;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;

import com.branovex.android.PlayerSDK;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;

/**
 * MediaCodec video renderer whose codec setup and format-switch decisions can be overridden
 * through PlayerSDK flags.
 */
public class BranovexVideoRenderer extends MediaCodecVideoRenderer {

    private static final String TAG = "VideoTrackRenderer";

    private final boolean pushBlankBuffers;

    private int maxReferenceFrames = -1;
    /**
     * Evaluated once per instance from the device and hardware names, before the constructor body
     * runs.
     */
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
        super(context, codecAdapterFactory, mediaCodecSelector, allowedJoiningTimeMs, drmSessionManager, null, playClearSamplesWithoutKeys, enableDecoderFallback, enableEncryptedDecoders, eventHandler, eventListener, maxDroppedFramesToNotify);
        this.pushBlankBuffers = pushBlankBuffers;
    }

    private boolean isWorkaroundDevice() {
        return Build.DEVICE.equalsIgnoreCase("hwp7") || Build.DEVICE.equalsIgnoreCase("hwALE-H") || Build.HARDWARE.toLowerCase().equals("qcom") || Build.HARDWARE.toLowerCase().equals("qualcomm");
    }

    /**
     * Returns the field n parsed from the first NAL unit of type 7 in the byte arrays of format.k.
     * Returns -1 when the format is null, has no arrays, or contains no such unit.
     */
    private int parseReferenceFrames(Format format) {
        if (format != null) {
            if (format.initializationData != null && format.initializationData.size() != 0) {
                for (byte[] init : format.initializationData) {
                    int offset = 0;
                    int length = init.length;
                    boolean[] scratchEscapeFlags = new boolean[3];
                    // A search result equal to length means no further unit in this array. Adding
                    // 3 to offset makes the next search start past the current match.
                    while ((offset = com.google.android.exoplayer2.util.NalUnitUtil.c(init, offset, length, scratchEscapeFlags)) != length) {
                        int nalUnitType = com.google.android.exoplayer2.util.NalUnitUtil.f(init, offset);
                        if (nalUnitType == 7) {
                            return com.google.android.exoplayer2.util.NalUnitUtil.i(init, offset + 3, length).n;
                        }
                        offset += 3;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    protected MediaCodecVideoRenderer.a_2 J1(com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo, Format format, Format[] streamFormats) {
        MediaCodecVideoRenderer.a_2 result = super.J1(codecInfo, format, streamFormats);
        // Keeps the first two values and replaces the third with -1.
        if (PlayerSDK.disableMaxInputSize) {
            // disable the max input size
            return new MediaCodecVideoRenderer.a_2(result.a, result.b, -1);
        }
        return result;
    }

    @Override
    protected MediaFormat M1(Format format, String codecMimeType, MediaCodecVideoRenderer.a_2 codecMaxValues, float codecOperatingRate, boolean deviceNeedsNoPostProcessingWorkaround, int tunnelingAudioSessionId) {
        MediaFormat mediaFormat = super.M1(format, codecMimeType, codecMaxValues, codecOperatingRate, deviceNeedsNoPostProcessingWorkaround, tunnelingAudioSessionId);
        // The key is set only when requested; otherwise the superclass format is left unchanged.
        if (pushBlankBuffers) {
            mediaFormat.setInteger("push-blank-buffers-on-shutdown", 1);
        }
        Logger.debug(TAG, "Media Format use to configure codec: " + mediaFormat.toString());
        return mediaFormat;
    }

    @Override
    protected int g0(com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo, Format oldFormat, Format newFormat) {

        boolean isFastSwitch = true;
        // Mode 1 keeps the default of true and only logs. Mode 2 disables fast switching. Any
        // other value leaves the default.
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

        // codecInfo is rebuilt, copying its other fields, only when the chosen mode disagrees with
        // codecInfo.e.
        if (isFastSwitch != codecInfo.e) {
            codecInfo = com.google.android.exoplayer2.mediacodec.MediaCodecInfo.y(codecInfo.a, codecInfo.b, codecInfo.c, codecInfo.d, codecInfo.i, codecInfo.j, codecInfo.k, !isFastSwitch, codecInfo.g);
        }

        // Work around device issues while fast switching
        if (PlayerSDK.enableReferenceFramesWorkaround && needsWorkaround) {
            // Seeded from the old format once; a result of -1 means it is retried on the next
            // call.
            if (maxReferenceFrames < 0) {
                maxReferenceFrames = parseReferenceFrames(oldFormat);
            }
            if (newFormat != null && oldFormat != null) {
                int referenceFrames = parseReferenceFrames(newFormat);
                if (referenceFrames >= 0) {
                    // The stored maximum only grows. Example: with 4 seen, a new format with 5
                    // returns 0 and stores 5. A later format with 5 or fewer falls through to the
                    // superclass.
                    boolean recreate = referenceFrames > maxReferenceFrames;
                    maxReferenceFrames = Math.max(maxReferenceFrames, referenceFrames);
                    if (recreate) {
                        Logger.debug(TAG, "Number of reference frames increased to " + maxReferenceFrames + ". Resetting decoder!");
                        return 0;
                    }
                }
            }
        }
        return super.g0(codecInfo, oldFormat, newFormat);
    }

    @Override
    protected boolean l2(com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo) {
        // 0 defers to the superclass, 2 always returns false, and any other value returns true.
        switch (PlayerSDK.dummySurfaceMode) {
            case 0:
                return super.l2(codecInfo);
            case 2:
                return false;
            default:
                return true;
        }
    }
}
