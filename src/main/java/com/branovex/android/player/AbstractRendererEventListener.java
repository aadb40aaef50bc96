/*
 * Supplies empty implementations of every AudioEventListener callback declared here, so a subclass
 * overrides only the callbacks it needs. Each method returns at once and ignores its arguments.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * Abstract class to make subclasses implement empty callbacks for only the ones they're interested in
 */
public abstract class AbstractRendererEventListener implements AudioEventListener {

    @Override
    public void onAudioSessionId(int audioAudioSessionId) {

    }

    @Override
    public void onAudioEnabled(DecoderCounters counters) {

    }

    @Override
    public void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    /**
     * An underrun report is dropped here like every other event, so a subclass must override this
     * to see it.
     */
    @Override
    public void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {

    }


    @Override
    public void onAudioDisabled(DecoderCounters counters) {

    }

    @Override
    public void onAudioInputFormatChanged(Format format) {

    }
}
