/*
 * Adapts audio renderer callbacks to the PlayerEventDispatcher. Informational callbacks (session
 * id, enable and disable counters, decoder initialization, underrun, input format) are passed
 * straight through with their arguments unchanged. Each failure callback wraps the library
 * exception in a BranovexPlayerException, using a two-number code and one of the fixed messages
 * below, and reports it through notifyError.
 */
package com.branovex.android.player;

import android.media.MediaCodec;

import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;

import androidx.annotation.NonNull;

/**
 * Forwards audio renderer events and errors to the {@link PlayerEventDispatcher}.
 */
public class AudioErrorForwarder implements com.google.android.exoplayer2.audio.AudioRendererEventListener, DecoderErrorListener {
    /**
     * The track message is shared by configuration and initialization errors, which also share the
     * code pair (2, 1), so receivers can tell those two failures apart only by the wrapped cause.
     */
    static final String TRACK_INIT_ERROR_MESSAGE = "Error while initializing the audio track";
    static final String DECODER_INIT_ERROR_MESSAGE = "Error while initializing the audio decoder";
    static final String WRITE_ERROR_MESSAGE = "Error while writing data to the audio track";
    static final String DECRYPT_ERROR_MESSAGE = "Error decrypting audio data";

    /**
     * Each callback makes exactly one call on this dispatcher, and the class keeps no other state.
     */
    @NonNull private final PlayerEventDispatcher listener;

    public AudioErrorForwarder(@NonNull PlayerEventDispatcher listener) {
        this.listener = listener;
    }

    /**
     * ExoPlayer 2.14 reports the audio session id to the player's listeners, not to this renderer
     * listener.
     */
    public void onAudioSessionId(int sessionId) {
        listener.notifyAudioSessionId(sessionId);
    }

    @Override
    public void onAudioEnabled(com.google.android.exoplayer2.decoder.DecoderCounters counters) {
        listener.notifyAudioDecoderEnabled(counters);
    }

    public void onConfigurationError(@NonNull final AudioSink.ConfigurationException e) {
        final BranovexPlayerException ex = new BranovexPlayerException(2, 1, TRACK_INIT_ERROR_MESSAGE, e);
        listener.notifyError(ex);
    }

    public void onInitializationError(@NonNull final AudioSink.InitializationException e) {
        final BranovexPlayerException ex = new BranovexPlayerException(2, 1, TRACK_INIT_ERROR_MESSAGE, e);
        listener.notifyError(ex);
    }

    @Override
    public void onDecoderInitError(@NonNull final MediaCodecRenderer.DecoderInitializationException e) {
        // Decoder setup failures get second code 2, which keeps them apart from the audio track
        // failures that use 1 and 3.
        final BranovexPlayerException ex = new BranovexPlayerException(2, 2, DECODER_INIT_ERROR_MESSAGE, e);
        listener.notifyError(ex);
    }

    @Override
    public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        listener.notifyDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
    }

    public void onWriteError(@NonNull final AudioSink.WriteException e) {
        // The first code is 2 here, as for every other error in this class.
        final BranovexPlayerException ex = new BranovexPlayerException(2, 3, WRITE_ERROR_MESSAGE, e);
        listener.notifyError(ex);
    }

    @Override
    public void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        listener.notifyAudioUnderrun(bufferSize,bufferSizeMs,elapsedSinceLastFeedMs);
    }

    @Override
    public void onCryptoError(@NonNull final MediaCodec.CryptoException e) {
        final BranovexPlayerException ex;
        // The detail string joins the exception message and the MediaCodec error code with a
        // space, so a message "bad key" with code 6 gives "bad key 6". With a null message the
        // detail is null, not "null 6".
        ex = new BranovexPlayerException(2, 4, DECRYPT_ERROR_MESSAGE, e, e.getMessage() != null ? e.getMessage() + " " + e.getErrorCode() : null);
        listener.notifyError(ex);
    }

    @Override
    public void onAudioDisabled(com.google.android.exoplayer2.decoder.DecoderCounters counters) {
        listener.notifyAudioDecoderDisabled(counters);
    }

    @Override
    public void onAudioInputFormatChanged(Format format) {
        listener.notifyAudioInputFormat(format);
    }
}
