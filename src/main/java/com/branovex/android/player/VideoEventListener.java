/*
 * Callbacks for video decoder events: input format changes, decoder initialisation with timestamp
 * and duration, first frame rendered to a surface, dropped frames, and decoder enable and disable
 * with counters.
 */
package com.branovex.android.player;

import android.view.Surface;

import com.google.android.exoplayer2.Format;

public interface VideoEventListener {

    void onInputFormatChanged(Format format);

    void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onFirstFrameRendered(Surface surface);

    void onFramesDropped(int frames, long elapsedMs);

    void onDecoderEnabled(com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters);

    void onDecoderDisabled(com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters);
}
