package com.branovex.android.player;

import android.media.MediaCodec;

import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;

/**
 * Listener for decoder initialization errors and crypto errors.
 */
public interface DecoderErrorListener {

    /**
     * Callback to be called whenever the decoder throws an error during init.
     *
     * @param decoderInitializationException detail of the error
     */
    void onDecoderInitError(MediaCodecRenderer.DecoderInitializationException decoderInitializationException);


    /**
     * Callback to be called whenever a crypto error occurs.
     *
     * @param cryptoException detail of the error
     */
    void onCryptoError(MediaCodec.CryptoException cryptoException);

}
