/*
 * Serves thumbnail bitmaps for player positions from a ThumbIndex that subclasses fill through
 * loadIndex, and lists the files behind that index as download targets. A request whose frame is
 * not yet indexed is parked as the single pending callback and position and retried later through
 * deliverPending. A request whose frame is indexed gets its tile cropped on the provider thread
 * and posted to the player's main handler, but only if no newer request has been made since. A
 * RefreshScheduler, woken by player progress and by the Playing state, reloads the index on the
 * loader thread, evicts stale cached tiles and preloads tiles in the order the ThumbnailSchedule
 * strategies give. positionLock guards the pending fields and latestRequestUs, while the frames
 * monitor serializes index reloads.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.downloader.DownloadTarget;
import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses supply loadIndex to fill frames; the constructor registers a player listener, so
 * destroy is what unregisters it and stops both executors.
 */
abstract class AbstractThumbnailProvider implements ThumbGenerator {

    private static final String TAG = "ThumbnailProvider";


    protected final @NonNull PlayerController player;
    /**
     * Single thread that runs both the start-up delivery task and every refresh pass, so these
     * never run at the same time.
     */
    private final ExecutorService loaderExecutor;
    /**
     * Separate single thread that crops tiles for requests whose frame is already indexed.
     */
    private final ExecutorService providerExecutor;
    @NonNull
    private final ThumbnailSchedule refreshPolicy;
    @Nullable
    protected final Uri thumbnailUri;
    @NonNull
    protected final ThumbIndex frames;
    @NonNull
    protected final ThumbnailCache frameLoader;
    protected ThumbDataSource source;
    private final AtomicBoolean destroyed;
    private final RefreshScheduler refresher;
    /**
     * Only the latest unresolved request is kept; a newer one overwrites the earlier callback,
     * which is then never called.
     */
    private ThumbnailListener pendingCallback;
    /**
     * Set on the first requestThumbnail and never reset, so the start-up task is queued just once
     * per instance.
     */
    private boolean loadPending;
    @NonNull
    private final AbstractPlayerListener playerListener;

    private final Object positionLock = new Object();
    /**
     * -1 means no request is waiting; deliverPending tests for a negative value.
     */
    private long pendingPositionUs = -1L;

    /**
     * Time of the most recent request handed to the provider thread; deliverFrame drops any bitmap
     * whose request time differs. Example: requests at 5 s and then 6 s queue two crops, and only
     * the 6 s bitmap is posted.
     */
    private long latestRequestUs = -1;

    AbstractThumbnailProvider(@NonNull ThumbDataSource source, @NonNull PlayerController player, @NonNull ThumbnailSchedule refreshPolicy, @Nullable final Uri thumbnailUri) {
        this.source = source;
        this.thumbnailUri = thumbnailUri;
        this.player = player;
        this.loaderExecutor = Util.newSingleThreadExecutor("Thumbnail-Loader");
        this.providerExecutor = Util.newSingleThreadExecutor("Thumbnail-Provider");
        this.frameLoader = new ThumbnailCache();
        this.frames = new ThumbIndex();
        this.refreshPolicy = refreshPolicy;
        this.destroyed = new AtomicBoolean(false);
        this.refresher = new RefreshScheduler();

        // Each progress tick and each switch to Playing asks for a refresh; scheduleRefresh
        // ignores the call while the previous refresh task is still pending or running.
        playerListener = new AbstractPlayerListener() {
            @Override
            public void onStateChanged(@NonNull PlayerController.State state) {
                if (state == PlayerController.State.Playing) {
                    refresher.scheduleRefresh();
                }
            }

            @Override
            public void onProgress(long currentPositionUs, long totalDurationUs) {
                refresher.scheduleRefresh();
            }
        };
        player.addPlayerListener(playerListener);
    }


    /**
     * Clears the parked request, then re-issues it through requestThumbnail, which parks it again
     * if the frame is still missing. A non-negative ignoreNotAfterUs keeps the request parked when
     * its position lies beyond that time; -1 disables the check.
     */
    private void deliverPending(final long ignoreNotAfterUs, final int transform) {
        final ThumbnailListener callback;
        final long frameTimeUs;
        synchronized (positionLock) {
            if (pendingCallback == null || pendingPositionUs < 0
                    || (ignoreNotAfterUs >= 0 && pendingPositionUs > ignoreNotAfterUs)) {
                return;
            }
            callback = pendingCallback;
            pendingCallback = null;
            frameTimeUs = pendingPositionUs;
            pendingPositionUs = -1L;
        }
        requestThumbnail(frameTimeUs, callback, transform);
    }

    /**
     * Runs on the provider thread after a crop. It skips posting when the thread was interrupted,
     * as shutdownNow in destroy does, or when a newer request replaced latestRequestUs. A null
     * bitmap is dropped without a callback.
     */
    private void deliverFrame(final Bitmap bitmap, final long requestTimeUs, final long thumbTimeUs, final ThumbnailListener callback) {
        final boolean stillCurrent;
        synchronized (positionLock) {
            stillCurrent = requestTimeUs == latestRequestUs;
        }
        // Thread.interrupted also clears the flag, so the next task on this thread starts
        // uninterrupted.
        if (Thread.interrupted() || !stillCurrent) {
            return;
        }
        if (bitmap != null) {
            player.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onThumbnail(requestTimeUs, thumbTimeUs, bitmap);
                }
            });
        }
    }

    /**
     * Unregisters the listener, closes the source under its own monitor, interrupts both executors
     * and then marks the provider destroyed, so a refresh loop in progress stops at its next
     * check.
     */
    @Override
    public void destroy() {
        player.removePlayerListener(playerListener);
        synchronized (source) {
            source.close();
        }
        loaderExecutor.shutdownNow();
        providerExecutor.shutdownNow();
        destroyed.set(true);
    }

    /**
     * Both callers shown invoke this while holding the frames monitor.
     */
    protected abstract void loadIndex() throws Exception;

    @Override
    @Nullable
    public DownloadTarget[] generate(String assetTarget, File assetFolder, Bundle params) {
        try {
            ThumbnailDataTrack track = params.getParcelable("com.branovex.thumbnail.data");
            final Set<Uri> uris = new TreeSet<>();
            int index = 0;
            synchronized (frames) {
                loadIndex();
                for (int i = 0; i < frames.size(); i++) {
                    ThumbEntry frame = frames.get(i);
                    if (frame != null) {
                        uris.add(frame.uri);
                    }
                }
            }

            // A missing track counts as not relative.
            final boolean relative = track != null && track.hasRelativeUrl();
            // One extra slot is reserved at position 0 when thumbnailUri exists, which is why the
            // loop below then starts filling at index 1.
            DownloadTarget[] targets = new DownloadTarget[uris.size() + (thumbnailUri != null ? 1 : 0)];
            if (thumbnailUri != null) {
                targets[0] = new DownloadTarget();
                targets[0].uri = thumbnailUri;
                targets[0].bytesDownloaded = -1;
                targets[0].priority = 4;
                targets[0].title = DownloadTarget.resolveFile(thumbnailUri, assetFolder, assetTarget, relative).toString();
                index = 1;
            }

            for (Uri uri : uris) {
                DownloadTarget target = new DownloadTarget();
                target.bytesDownloaded = -1;
                target.priority = 4;
                target.uri = uri;
                target.title = DownloadTarget.resolveFile(uri, assetFolder, assetTarget, relative).toString();
                targets[index++] = target;
            }
            return targets;
        } catch (Exception e) {
            Logger.debug(TAG, "Error while loading index to generate downloadable resources");
        }
        return null;
    }

    @Override
    public void requestThumbnail(final long requestTimeUs, final ThumbnailListener callback, final int transform) {

        // Also sets forced, so an idle refresh with zero spacing runs instead of returning early.
        refresher.interruptWait();

        // scheduleRefresh queues refreshFrames behind this task on the same single-thread loader,
        // so the deliverPending call that follows runs before that refresh.
        if (!loadPending) {
            loadPending = true;
            synchronized (positionLock) {
                pendingCallback = callback;
                pendingPositionUs = requestTimeUs;
            }
            loaderExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    refresher.scheduleRefresh();
                    deliverPending(-1L, transform);
                }
            });
        }

        // The index is checked here and searched again on the provider thread, so a frame that
        // disappears in between yields no callback.
        if (!frames.contains(requestTimeUs, transform, true)) {
            synchronized (positionLock) {
                pendingCallback = callback;
                pendingPositionUs = requestTimeUs;
            }
            return;
        }

        // Recorded before the crop is queued, so an earlier crop that finishes afterwards fails
        // the match in deliverFrame.
        synchronized (positionLock) {
            latestRequestUs = requestTimeUs;
        }

        providerExecutor.submit(new Runnable() {
            @Override
            public void run() {
                final ThumbEntry frame = frames.find(requestTimeUs, transform, true);
                if (frame == null) {
                    return;
                }
                try {
                    final Bitmap bitmap = frameLoader.cropTile(frame);
                    deliverFrame(bitmap, requestTimeUs, frame.timestamp, callback);
                } catch (Exception e) {
                    Logger.error(TAG, "Error while loading thumbnail data: " + e.getMessage(), e);
                }
            }
        });
    }

    /**
     * scheduleRefresh submits a new pass only when the previous one is absent or done. The first
     * pass after the idle state may wait up to the policy's minimum spacing, ending early when
     * requestThumbnail signals.
     */
    private final class RefreshScheduler {

        /**
         * True until a pass gets past the wait stage or interruptWait runs; it is never set back
         * to true, so later passes skip the wait entirely.
         */
        private volatile boolean idle;
        /**
         * Set by interruptWait and never cleared; it lets a zero-spacing pass go ahead.
         */
        private volatile boolean forced;
        /**
         * Starts with no permits; interruptWait releases one to end a pending tryAcquire early.
         */
        private final Semaphore waitSignal;
        private Future<?> refreshTask;

        private RefreshScheduler() {
            this.idle = true;
            this.forced = false;
            this.waitSignal = new Semaphore(0);
        }

        /**
         * Holds the frames monitor for the whole pass, including the wait, so generate blocks
         * until the pass ends. An InterruptedException from the wait, as shutdownNow causes, ends
         * the pass silently.
         */
        private void refreshFrames() {
            try {
                synchronized (frames) {
                    if (idle) {
                        long minRefresh = refreshPolicy.getMinSpacingUs();
                        // With zero spacing and no prior requestThumbnail, the pass returns
                        // without loading and idle stays true, so the next progress tick tries
                        // again.
                        if (minRefresh > 0L) {
                            Logger.debug(TAG, "Waiting " + minRefresh + "us for Thumbnail load");
                            // The timeout is in microseconds, so a spacing of 2,000,000 waits two
                            // seconds at most. The call returns true when interruptWait released a
                            // permit first, and either way the load continues.
                            boolean interrupted = waitSignal.tryAcquire(minRefresh, TimeUnit.MICROSECONDS);
                            if (interrupted) {
                                Logger.debug(TAG, "Wait interrupted");
                            } else {
                                Logger.debug(TAG, "Wait completed");
                            }
                        } else if (!forced) {
                            return;
                        }
                        idle = false;
                        // A provider destroyed during the wait loads nothing.
                        if (destroyed.get()) {
                            return;
                        }
                    }

                    Logger.debug(TAG, "Refreshing thumbnails");
                    // Snapshot of the previous index, used below to find the cached tiles that no
                    // longer lead the new index.
                    ThumbIndex copiedIndex = frames.copy();
                    loadIndex();

                    ThumbEntry topFrame = null;
                    if (frames.size() > 0) {
                        topFrame = frames.get(0);
                    }

                    // Walks the old entries from the start and evicts each cached tile until it
                    // meets one with the new first entry's URI. Example: old URIs a, b, c and a
                    // new first URI b evict only a; an empty new index evicts every old entry.
                    for (int i = 0; i < copiedIndex.size(); i++) {
                        ThumbEntry frame = copiedIndex.get(i);
                        if (topFrame == null || !frame.uri.equals(topFrame.uri)) {
                            frameLoader.remove(frame);
                        } else {
                            break;
                        }
                    }

                    // Each strategy supplies its own iteration order over the new index, and tiles
                    // are loaded into the cache in that order. The interrupt and destroyed checks
                    // before each load let shutdownNow or destroy cut a long pass short.
                    for (ThumbnailSchedule.ThumbnailStrategy pattern : refreshPolicy) {
                        Iterator<ThumbEntry> it = pattern.getIterator(frames);
                        while (it.hasNext()) {
                            if (Thread.interrupted() || destroyed.get()) {
                                return;
                            }
                            frameLoader.load(it.next(), source);
                        }
                    }
                }
            } catch (InterruptedException e) {

            } catch (Exception e) {
                e.printStackTrace();
                // Failures are reported to the player. The response-code type is tested first
                // because InvalidResponseCodeException is a subclass of HttpDataSourceException
                // and would otherwise take the generic HTTP branch.
                if (player != null) {
                    BranovexPlayerException error;
                    if(e instanceof HttpDataSource.InvalidResponseCodeException) {
                        error = BranovexPlayerException.fromInvalidResponseCode(1,"Error while downloading thumbnail data.", (HttpDataSource.InvalidResponseCodeException) e);
                    }else if(e instanceof HttpDataSource.HttpDataSourceException) {
                        error = BranovexPlayerException.fromHttpDataSourceException(1,"Error while downloading thumbnail data.", (HttpDataSource.HttpDataSourceException) e);
                    }else {
                        error = new BranovexPlayerException(1, 24, "Error while downloading thumbnail data.", e);
                    }
                    player.getEventDispatcher().notifyError(error);
                }
            }
        }

        private void scheduleRefresh() {
            if (refreshTask == null || refreshTask.isDone()) {
                refreshTask = loaderExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        refreshFrames();
                    }
                });
            }
        }

        /**
         * Only a call made while idle releases a permit, because it also clears idle; later calls
         * only set forced. Clearing idle also means a pass that has not yet reached the idle check
         * skips the wait altogether.
         */
        public void interruptWait() {
            forced = true;
            if (idle) {
                idle = false;
                waitSignal.release();
            }
        }

    }

}
