// Stand-in for ExoPlayer's DefaultMediaCodecAdapterFactory (mediacodec.h_2 in the modified ExoPlayer
// the player SDK was written against; ExoPlayer 2.14.2 has not got it yet): picks the synchronous or
// the asynchronous codec adapter of 2.14. Called members only.
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class DefaultMediaCodecAdapterFactory implements MediaCodecAdapter.Factory {

    private static final int MODE_DEFAULT = 0;
    private static final int MODE_ENABLED = 1;
    private static final int MODE_DISABLED = 2;

    private int asynchronousMode = MODE_DEFAULT;
    private boolean enableSynchronizeCodecInteractionsWithQueueing;

    /** Asynchronous codec operation on API 23 and above. */
    public DefaultMediaCodecAdapterFactory forceEnableAsynchronous() {
        asynchronousMode = MODE_ENABLED;
        return this;
    }

    /** Synchronous codec operation always. */
    public DefaultMediaCodecAdapterFactory forceDisableAsynchronous() {
        asynchronousMode = MODE_DISABLED;
        return this;
    }

    /** Applies to asynchronous adapters only. */
    public void experimentalSetSynchronizeCodecInteractionsWithQueueingEnabled(boolean enabled) {
        enableSynchronizeCodecInteractionsWithQueueing = enabled;
    }

    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration configuration) throws IOException {
        // By default asynchronous from API 31 on, as ExoPlayer's own factory does.
        if (Util.SDK_INT >= 23 && (asynchronousMode == MODE_ENABLED || (asynchronousMode == MODE_DEFAULT && Util.SDK_INT >= 31))) {
            int trackType = MimeTypes.getTrackType(configuration.format.sampleMimeType);
            return new AsynchronousMediaCodecAdapter.Factory(trackType, false, enableSynchronizeCodecInteractionsWithQueueing).createAdapter(configuration);
        }
        return new SynchronousMediaCodecAdapter.Factory().createAdapter(configuration);
    }
}
