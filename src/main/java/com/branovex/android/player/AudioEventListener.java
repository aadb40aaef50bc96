/*
 * Callbacks for audio renderer events: session id, enable and disable with decoder counters,
 * decoder initialization timing, buffer underruns and input format changes.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.Format;

/**
 * Listener for low-level audio events.
 */
public interface AudioEventListener {
    void onAudioSessionId(int audioSessionId);

    void onAudioEnabled(com.google.android.exoplayer2.decoder.DecoderCounters counters);

    void onDecoderInitialized(String decoderName,
                              long initializedTimestampMs,
                              long initializationDurationMs);


    /**
     * Reports the buffer size, that buffer as milliseconds, and the time elapsed since data was
     * last fed.
     */
    void onAudioUnderrun(int bufferSize,
                         long bufferSizeMs,
                         long elapsedSinceLastFeedMs);

    void onAudioDisabled(com.google.android.exoplayer2.decoder.DecoderCounters counters);

    void onAudioInputFormatChanged(Format format);
}
