/*
 * Supplies empty bodies for every VideoEventListener callback, so a subclass overrides only the
 * decoder, input-format, first-frame or dropped-frame events it cares about. No call here has any
 * effect or keeps any state.
 */
package com.branovex.android.player;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * Implements {@link VideoEventListener} with no-op methods that can be easily overridden by an
 * application
 *
 */
public abstract class AbstractVideoRendererListener implements VideoEventListener {

    @Override
    public void onDecoderInitialized(String decoderName, long initializedTimestampMs,
                                     long initializationDurationMs) {

    }

    @Override
    public void onFirstFrameRendered(Surface surface) {

    }

    @Override
    public void onInputFormatChanged(Format format) {

    }

    @Override
    public void onDecoderEnabled(DecoderCounters decoderCounters) {

    }

    /**
     * Receives the number of dropped frames and a position in milliseconds; the default discards
     * both.
     */
    @Override
    public void onFramesDropped(int eventFrameCount, long currentPositionMs) {

    }

    @Override
    public void onDecoderDisabled(DecoderCounters decoderCounters) {

    }

}
