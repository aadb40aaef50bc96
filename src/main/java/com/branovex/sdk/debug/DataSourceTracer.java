/*
 * Buffers ExoPlayer transfer callbacks and replays them to a delegate, and to listeners added via
 * addListener, only when a flush or report method is called. Start, bytes and end events each go
 * to their own list. The matching flush forwards that list's events in arrival order, to the
 * delegate first and then to each listener, and then clears the list. captureLastBytes keeps only
 * the newest bytes event so that reportLastBytes can resend it with another count.
 */
package com.branovex.sdk.debug;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Clock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class DataSourceTracer implements TransferListener {

    private final TransferListener delegate;
    private final Clock clock;
    /**
     * Set by captureLastBytes and left unchanged when the buffer is empty. reportLastBytes reuses
     * its source, spec and networked flag but supplies its own count.
     */
    private PendingBytes lastBytes;
    long lastOpenTime;
    /**
     * These are plain ArrayLists, so an event added to a list while that list is being flushed
     * (for example by a delegate calling back into this tracer) throws
     * ConcurrentModificationException.
     */
    private final List<PendingEnd> pendingEnds = new ArrayList<>();
    private final List<PendingStart> pendingStarts = new ArrayList<>();
    private final List<PendingBytes> pendingBytes = new ArrayList<>();
    private final CopyOnWriteArrayList<TransferListener> listeners = new CopyOnWriteArrayList<TransferListener>();

    /**
     * With a null delegate, every flush and report method and onTransferInitializing return at
     * once, so buffered events are kept but never forwarded.
     */
    DataSourceTracer(TransferListener delegate) {
        this.delegate = delegate;
        clock = Clock.DEFAULT;
    }

    void addListener(TransferListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean networked) {
        // End events are queued in pendingStarts, and flushPendingStarts replays them as
        // onTransferEnd.
        pendingStarts.add(new PendingStart(source, dataSpec, networked));
    }

    void flushPendingBytes() {
        if (delegate == null) {
            return;
        }
        for (PendingBytes tb : pendingBytes) {
            delegate.onBytesTransferred(tb.dataSource, tb.dataSpec, tb.networked, tb.bytesTransferred);
            for (TransferListener l : listeners) {
                l.onBytesTransferred(tb.dataSource, tb.dataSpec, tb.networked, tb.bytesTransferred);
            }
        }
        // The list is cleared only after every entry has been forwarded, so a listener that throws
        // leaves the whole list, including events already sent, to be sent again on the next
        // flush.
        pendingBytes.clear();
    }

    void reportLastBytes(int bytesTransferred) {
        if (delegate == null) {
            return;
        }
        // Sends nothing until captureLastBytes has found at least one buffered bytes event.
        if (lastBytes != null) {
            delegate.onBytesTransferred(lastBytes.dataSource, lastBytes.dataSpec, lastBytes.networked, bytesTransferred);
            for (TransferListener l : listeners) {
                l.onBytesTransferred(lastBytes.dataSource, lastBytes.dataSpec, lastBytes.networked, bytesTransferred);
            }
        }
    }

    void flushPendingStarts() {
        if (delegate == null) {
            return;
        }
        for (PendingStart start : pendingStarts) {
            delegate.onTransferEnd(start.dataSource, start.dataSpec, start.networked);
            for (TransferListener l : listeners) {
                l.onTransferEnd(start.dataSource, start.dataSpec, start.networked);
            }
        }
        pendingStarts.clear();
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean networked, int bytesTransferred) {
        pendingBytes.add(new PendingBytes(source, dataSpec, bytesTransferred, networked));
    }

    /**
     * Replays the start events that onTransferStart queued in pendingEnds.
     */
    void flushPendingEnds() {
        if (delegate == null) {
            return;
        }
        for (PendingEnd end : pendingEnds) {
            delegate.onTransferStart(end.dataSource, end.dataSpec, end.networked);
            for (TransferListener l : listeners) {
                l.onTransferStart(end.dataSource, end.dataSpec, end.networked);
            }
        }
        pendingEnds.clear();
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean networked) {
        // Records clock.elapsedRealtime() at each call before buffering the event.
        lastOpenTime = clock.elapsedRealtime();
        pendingEnds.add(new PendingEnd(source, dataSpec, networked));
    }

    /**
     * Unlike the flush methods, this runs even with a null delegate. It discards every buffered
     * bytes event without forwarding it and keeps only the newest as lastBytes.
     */
    void captureLastBytes() {
        if (pendingBytes.size() > 0) {
            lastBytes = pendingBytes.get(pendingBytes.size() - 1);
        }
        pendingBytes.clear();
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean networked) {
        if (delegate == null) {
            return;
        }
        // Initializing events are forwarded at once and only to the delegate; added listeners
        // never receive them.
        delegate.onTransferInitializing(source, dataSpec, networked);
    }

    class PendingBytes {
        private final DataSource dataSource;
        private final DataSpec dataSpec;
        private final int bytesTransferred;
        private final boolean networked;

        PendingBytes(DataSource dataSource, DataSpec dataSpec, int bytesTransferred, boolean networked) {
            this.dataSource = dataSource;
            this.dataSpec = dataSpec;
            this.bytesTransferred = bytesTransferred;
            this.networked = networked;
        }
    }

    class PendingStart {

        private final DataSource dataSource;
        private final DataSpec dataSpec;
        private final boolean networked;

        PendingStart(DataSource dataSource, DataSpec dataSpec, boolean networked) {
            this.dataSource = dataSource;
            this.dataSpec = dataSpec;
            this.networked = networked;
        }
    }

    class PendingEnd {
        DataSource dataSource;
        DataSpec dataSpec;
        boolean networked;

        PendingEnd(DataSource dataSource, DataSpec dataSpec, boolean networked) {
            this.dataSource = dataSource;
            this.dataSpec = dataSpec;
            this.networked = networked;
        }
    }
}
