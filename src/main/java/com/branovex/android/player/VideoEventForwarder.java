/*
 * Adapts ExoPlayer's video renderer callbacks and decoder error callbacks into calls on a single
 * PlayerEventDispatcher. Plain events pass through with their values. Decoder init errors and
 * crypto errors are wrapped in BranovexPlayerException, with fixed codes and the original
 * exception as cause, then reported through notifyError. VideoSize is unpacked into width, height
 * and pixel aspect ratio.
 */
package com.branovex.android.player;

import android.media.MediaCodec;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;

/**
 * Forwards video renderer events and errors to the {@link PlayerEventDispatcher}
 */
public class VideoEventForwarder implements com.google.android.exoplayer2.video.VideoRendererEventListener, DecoderErrorListener {

    static final String DECRYPT_ERROR_MESSAGE = "Error decrypting video data";

    @NonNull
    private final PlayerEventDispatcher listener;

    public VideoEventForwarder(@NonNull PlayerEventDispatcher listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
        listener.notifyVideoInputFormat(format);
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        listener.notifyVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override
    public void onRenderedFirstFrame(Object output, long renderTimeMs) {
        // Any output that is not a Surface is reported as null.
        listener.notifyVideoSurfaceChanged(output instanceof Surface ? (Surface) output : null);
    }

    @Override
    public void onDecoderInitError(@NonNull MediaCodecRenderer.DecoderInitializationException e) {
        BranovexPlayerException exception = new BranovexPlayerException(2, 5, "Error while initializing the video decoder", e);
        listener.notifyError(exception);
    }

    @Override
    public void onCryptoError(@NonNull MediaCodec.CryptoException e) {
        // The extra detail joins the message and error code, so message m with code 2 gives "m 2";
        // with no message, the detail is null even though a code exists.
        BranovexPlayerException exception = new BranovexPlayerException(2, 6, DECRYPT_ERROR_MESSAGE, e, e.getMessage() != null ? (e.getMessage() + " " + e.getErrorCode()) : null);
        listener.notifyError(exception);
    }

    @Override
    public void onDroppedFrames(int frames, long elapsedMs) {
        // Dropped-frame reports go to notifyRendererReady with the same two values.
        listener.notifyRendererReady(frames, elapsedMs);
    }

    @Override
    public void onVideoEnabled(com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters) {
        listener.notifyVideoDecoderEnabled(decoderCounters);
    }

    @Override
    public void onVideoDisabled(com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters) {
        listener.notifyVideoDecoderDisabled(decoderCounters);
    }

    @Override
    public void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
        listener.notifyVideoSizeChanged(videoSize.width, videoSize.height, videoSize.pixelWidthHeightRatio);
    }
}
