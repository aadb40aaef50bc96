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

    /**
     * Fixed text used for every crypto error reported by onCryptoError.
     */
    static final String DECRYPT_ERROR_MESSAGE = "Error decrypting video data";

    @NonNull
    private final PlayerEventDispatcher listener;

    public VideoEventForwarder(@NonNull PlayerEventDispatcher listener) {
        this.listener = listener;
    }

    @Override
    public void g(Format format) {
        listener.notifyVideoInputFormat(format);
    }

    @Override
    public void c(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        listener.notifyVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override
    public void d(Surface surface) {
        listener.notifyVideoSurfaceChanged(surface);
    }

    @Override
    public void onDecoderInitError(@NonNull MediaCodecRenderer.DecoderInitializationException e) {
        BranovexPlayerException exception = new BranovexPlayerException(2, 5, "Error while initializing the video decoder", e);
        listener.notifyError(exception);
    }

    @Override
    public void onCryptoError(@NonNull MediaCodec.CryptoException e) {
        // The detail is the message, a space and the error code. It is null when the exception has
        // no message.
        BranovexPlayerException exception = new BranovexPlayerException(2, 6, DECRYPT_ERROR_MESSAGE, e, e.getMessage() != null ? (e.getMessage() + " " + e.getErrorCode()) : null);
        listener.notifyError(exception);
    }

    @Override
    public void m(int frames, long elapsedMs) {
        listener.notifyVideoFramesDropped(frames, elapsedMs);
    }

    @Override
    public void q(com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters) {
        listener.notifyVideoDecoderEnabled(decoderCounters);
    }

    @Override
    public void i(com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters) {
        listener.notifyVideoDecoderDisabled(decoderCounters);
    }

    @Override
    public void o(int videoWidth, int videoHeight, int videoUnappliedRotationDegrees, float pixelRatio) {
        // The unapplied rotation is not forwarded; only width, height and pixel ratio reach the
        // dispatcher.
        listener.notifyVideoSizeChanged(videoWidth, videoHeight, pixelRatio);
    }
}
