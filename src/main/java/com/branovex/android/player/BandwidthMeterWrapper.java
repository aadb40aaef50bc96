/*
 * Wraps a replaceable BandwidthMeter delegate so the player can keep one meter and one transfer
 * listener while the real estimator changes. Transfer callbacks go to the delegate's
 * TransferListener only while a delegate with a non-null listener is set. activeSources records
 * which sources had their start forwarded, so bytes and end events are only sent for transfers the
 * current delegate saw begin. Bandwidth samples from the delegate pass through forwardingListener
 * into this wrapper's own dispatcher, so listeners added here survive delegate swaps. Transfer
 * callbacks and setDelegate are synchronized on the instance.
 */
package com.branovex.android.player;

import android.os.Handler;

import com.branovex.utils.Logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

public class BandwidthMeterWrapper implements com.google.android.exoplayer2.upstream.BandwidthMeter, com.google.android.exoplayer2.upstream.TransferListener {

    private static final String LOG_TAG = "BandwidthMeterWrapper";
    private final Handler eventHandler;
    @NonNull
    private final com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener.EventDispatcher listeners;
    @Nullable
    private com.google.android.exoplayer2.upstream.BandwidthMeter delegate;

    /**
     * Sources whose onTransferStart reached the current delegate; it is cleared on every
     * setDelegate call.
     */
    @NonNull
    private final Set<com.google.android.exoplayer2.upstream.DataSource> activeSources;
    /**
     * Gates the verbose log line in each of the four transfer callbacks; toggled by setLogEnabled.
     */
    private boolean verboseLogging;


    BandwidthMeterWrapper(Handler eventHandler) {
        this.eventHandler = eventHandler;
        listeners = new com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener.EventDispatcher();
        activeSources = new HashSet<>();
        verboseLogging = false;
    }

    @Override
    public synchronized void onTransferEnd(final com.google.android.exoplayer2.upstream.DataSource source, final com.google.android.exoplayer2.upstream.DataSpec dataSpec, final boolean isNetwork) {
        // Drops the end of a transfer the current delegate never saw start. For example, a
        // transfer started under delegate A, followed by setDelegate(B), has its end ignored
        // instead of being sent to B.
        if (!activeSources.contains(source)) {
            return;
        }
        if (delegate != null) {
            com.google.android.exoplayer2.upstream.TransferListener listener = delegate.getTransferListener();
            if (listener != null) {
                if (verboseLogging)
                    Logger.verbose(LOG_TAG, "onTransferEnd: src=" + source + ", dataSpec=" + dataSpec + ", isNetwork=" + isNetwork);
                listener.onTransferEnd(source, dataSpec, isNetwork);
                // The source is removed only after its end has been forwarded, so a later end for
                // the same source is ignored.
                activeSources.remove(source);
            }
        }
    }

    @Override
    @Nullable
    public com.google.android.exoplayer2.upstream.TransferListener getTransferListener() {
        // Transfers are routed through this wrapper to the delegate's listener
        return this;
    }

    @Override
    public void removeEventListener(com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener eventListener) {
        listeners.removeListener(eventListener);
    }

    @Override
    public long getBitrateEstimate() {
        // Reads the field once into a local, so the null check and the call see the same meter.
        com.google.android.exoplayer2.upstream.BandwidthMeter current = delegate;
        if (current != null) {
            return current.getBitrateEstimate();
        } else {
            // Without a delegate the estimate is reported as 0.
            return 0;
        }
    }

    @Override
    public synchronized void onBytesTransferred(final com.google.android.exoplayer2.upstream.DataSource src, final com.google.android.exoplayer2.upstream.DataSpec dateSpec, final boolean isNetwork, final int bytesTransferred) {
        // Bytes for untracked sources are dropped by the same rule as onTransferEnd.
        if (!activeSources.contains(src)) {
            return;
        }
        if (delegate != null) {
            com.google.android.exoplayer2.upstream.TransferListener listener = delegate.getTransferListener();
            if (listener != null) {
                if (verboseLogging)
                    Logger.verbose(LOG_TAG, "onBytesTransferred: src=" + src + ", dataSpec=" + dateSpec + ", isNetwork=" + isNetwork + ", bytesTx=" + bytesTransferred);
                listener.onBytesTransferred(src, dateSpec, isNetwork, bytesTransferred);
            }
        }
    }

    @Override
    public void addEventListener(Handler eventHandler, com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener eventListener) {
        listeners.addListener(eventHandler, eventListener);
    }

    @Override
    public synchronized void onTransferStart(final com.google.android.exoplayer2.upstream.DataSource src, final com.google.android.exoplayer2.upstream.DataSpec dateSpec, final boolean isNetwork) {
        if (delegate != null) {
            com.google.android.exoplayer2.upstream.TransferListener listener = delegate.getTransferListener();
            if (listener != null) {
                if (verboseLogging)
                    Logger.verbose(LOG_TAG, "onTransferStart: src=" + src + ", dataSpec=" + dateSpec + ", isNetwork=" + isNetwork);
                listener.onTransferStart(src, dateSpec, isNetwork);
                // A source is tracked only when its start was actually forwarded. If no delegate
                // was set at start, its later bytes and end stay ignored even after a delegate
                // appears.
                activeSources.add(src);
            }
        }
    }

    @Nullable
    public com.google.android.exoplayer2.upstream.BandwidthMeter getDelegate() {
        return delegate;
    }

    @Override
    public synchronized void onTransferInitializing(com.google.android.exoplayer2.upstream.DataSource src, final com.google.android.exoplayer2.upstream.DataSpec dateSpec, final boolean isNetwork) {
        // Initialization is forwarded whenever a listener exists and does not touch activeSources.
        if (delegate != null) {
            com.google.android.exoplayer2.upstream.TransferListener listener = delegate.getTransferListener();
            if (listener != null) {
                if (verboseLogging)
                    Logger.verbose(LOG_TAG, "onTransferInitializing: src=" + src + ", dataSpec=" + dateSpec + ", isNetwork=" + isNetwork);
                listener.onTransferInitializing(src, dateSpec, isNetwork);
            }
        }

    }

    public void setLogEnabled(boolean isEnabled) {
        this.verboseLogging = isEnabled;
    }

    /**
     * Kept as one instance so that setDelegate can remove exactly this listener from the old
     * delegate.
     */
    private final com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener forwardingListener = new com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener() {
        @Override
        public void onBandwidthSample(final int elapsedMs, final long bytes, final long bitrate) {
            // Re-dispatches each sample to the listeners added on this wrapper, each on the
            // handler it was added with.
            listeners.bandwidthSample(elapsedMs, bytes, bitrate);
        }
    };

    /**
     * Order matters: the old delegate is unhooked and detached first, the tracked sources are
     * cleared, then the new one is attached and hooked. Passing null only unhooks the old
     * delegate.
     */
    public synchronized void setDelegate(@Nullable com.google.android.exoplayer2.upstream.BandwidthMeter delegate) {
        if (this.delegate != null) {
            this.delegate.removeEventListener(forwardingListener);
            if (this.delegate instanceof com.branovex.utils.Attachable) {
                ((com.branovex.utils.Attachable) this.delegate).detach();
            }
        }
        // Clearing here keeps the new delegate from receiving bytes or ends for transfers it never
        // saw start.
        this.activeSources.clear();

        this.delegate = delegate;

        if (delegate != null) {
            if (delegate instanceof com.branovex.utils.Attachable) {
                ((com.branovex.utils.Attachable) delegate).attach();
            }
            // Samples from the delegate arrive on the handler given to the constructor before
            // forwardingListener re-dispatches them.
            this.delegate.addEventListener(eventHandler, forwardingListener);
        }
    }
}
