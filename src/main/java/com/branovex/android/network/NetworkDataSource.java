/*
 * Routes each open to one of five inner sources, first swapping in the player's offline copy of
 * the file when one exists, and passes reads, headers and close to the chosen source. When the
 * HTTP source fails and a player is attached, the calling thread checks connectivity. If the
 * network is down, it registers a receiver on a private handler thread and blocks on a shared
 * lock. The receiver or the player's detach callback unregisters and notifies the lock; open then
 * retries once, while read throws a regained-connectivity exception. Close must run between opens.
 */
package com.branovex.android.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Nullable;

import com.branovex.android.PlayerSDK;
import com.branovex.android.downloader.ZipDataSource;
import com.branovex.android.player.NoOpPlayerListener;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerStateListener;
import com.branovex.utils.Logger;
import com.branovex.utils.UrlUtils;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ExtendedHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * Data source that picks a file, asset, content, zip or HTTP source by the URI and, with a
 * player, waits for connectivity when the HTTP source fails.
 */
public class NetworkDataSource implements DataSource, RequestPropertyAware {

    private static final String TAG = "DataSource";

    private static final String ASSET_SCHEME = "asset";
    private static final String CONTENT_SCHEME = "content";
    private static final String ZIP_SCHEME = "zip";

    private final DataSource fileSource;
    private final DataSource assetSource;
    private final DataSource contentSource;
    private final HttpDataSource httpSource;
    private final ZipDataSource zipSource;

    @Nullable
    private final PlayerController player;

    /**
     * Set by open and reset to null by close; open asserts it is null, so a second open without a
     * close fails.
     */
    private DataSource currentSource;
    private ConnectivityReceiver connectivityReceiver;

    /**
     * Every registration change and every wait runs while holding this monitor; the waiting thread
     * sleeps on it.
     */
    private final Object lock = new Object();
    private Handler handler;
    private HandlerThread handlerThread;

    /**
     * Added to the player only while a receiver is registered. On detach it tears the receiver
     * down, and the waiting thread then continues down the same path it takes when connectivity
     * returns.
     */
    private final PlayerStateListener playerListener = new NoOpPlayerListener() {
        @Override
        public void onPlayerDetached(PlayerController player) {
            synchronized (lock) {
                try {
                    Logger.info(TAG, "PlayerController released, removing connectivity change listener");
                    unregisterConnectivityListener(player);
                } finally {
                    // wake up a thread waiting for connectivity
                    lock.notifyAll();
                }
            }
        }
    };

    public NetworkDataSource(Context context, String userAgent) {
        this(context, null, userAgent, false, null);
    }

    public NetworkDataSource(Context context, TransferListener listener, String userAgent) {
        this(context, listener, userAgent, false, null);
    }

    public NetworkDataSource(Context context, TransferListener listener, String userAgent, boolean allowCrossProtocolRedirects, @Nullable SSLSocketFactory sslSocketFactory) {
        this(context, listener, new ExtendedHttpDataSource(userAgent, 8000, 8000, allowCrossProtocolRedirects, null, sslSocketFactory));
        // The chained constructor attaches the listener only to the file and content sources, so
        // the HTTP source built here gets it on this line.
        httpSource.addTransferListener(listener);
    }

    public NetworkDataSource(Context context, TransferListener listener, HttpDataSource customHttpDataSource) {
        this(context, listener, customHttpDataSource, null);
    }

    public NetworkDataSource(Context context, TransferListener listener, HttpDataSource customHttpDataSource, @Nullable PlayerController player) {
        httpSource = Assertions.checkNotNull(customHttpDataSource);
        fileSource = new FileDataSource();
        assetSource = new AssetDataSource(context);
        contentSource = new ContentDataSource(context);
        zipSource = new ZipDataSource(listener);
        this.player = player;

        // The zip source receives the listener through its constructor; the HTTP and asset sources
        // don't get it from this constructor.
        if (listener != null) {
            fileSource.addTransferListener(listener);
            contentSource.addTransferListener(listener);
        }
    }

    private void registerConnectivityListener(PlayerController player) {

        if (player == null) {
            // no waiting for connectivity without a player
            return;
        }
        // Tearing down the old receiver also quits the handler thread, so a new thread is started
        // below.
        if (connectivityReceiver != null) {
            unregisterConnectivityListener(player);
        }

        if (handler == null) {
            // the receiver runs on its own handler thread
            handlerThread = new HandlerThread("Connectivity-Checker", 1);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }

        connectivityReceiver = new ConnectivityReceiver();
        // Broadcasts arrive on the handler thread. The waiting thread has released the lock inside
        // wait(), so onReceive can take the lock and notify.
        player.getContext().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), null, handler);
        // make sure we released the listener if the player is released
        player.addStateListener(playerListener);
    }

    private boolean isNetworkAvailable() {
        // An SDK-wide checker takes priority; otherwise a host checker is built on every call,
        // which adds a name lookup of the fixed host to each check.
        ConnectivityChecker connectivityChecker = PlayerSDK.networkChecker;
        if (connectivityChecker==null) {
            connectivityChecker = new HostConnectivityChecker(PlayerSDK.getContext(), "google.com");
        }
        return connectivityChecker.isConnected();
    }

    @Nullable
    private DataSpec resolveLocalSpec(DataSpec spec) {
        // Only remote URIs are mapped, and only when the player exposes an offline path.
        if (!Util.isLocalFileUri(spec.uri) && player != null) {
            final String localUri = player.getOfflinePath();
            if (localUri != null) {
                // The offline path is joined directly to the relative path, with no separator
                // added here, and the copy is used only if that file exists.
                final Uri localSourceUri = Uri.parse(localUri + UrlUtils.toRelativePath(spec.uri));
                final File file = new File(localSourceUri.getPath());
                if (file.exists()) {
                    // The new spec keeps the body, positions, length, key and flags, so a ranged
                    // request reads the same range from the local file.
                    return new DataSpec(
                            localSourceUri, spec.httpBody, spec.absoluteStreamPosition,
                            spec.position, spec.length, spec.key,
                            spec.flags);
                }
            }
        }
        return null;
    }

    private void waitForConnectivity() throws ConnectivityRegainedException {

        if (!PlayerSDK.connectivityWaitEnabled) {
            return;
        }

        // only apply for httpSource
        if (currentSource != httpSource) {
            return;
        }

        // only wait if we have a player
        if (player == null) {
            return;
        }

        synchronized (lock) {

            // A receiver already present means a wait is in progress, so this thread returns and
            // its caller fails with the original exception.
            if (connectivityReceiver != null) {
                // we already have a receiver attached, don't re-register
                return;
            }

            if (isNetworkAvailable()) {
                return;
            }

            player.getEventDispatcher().notifyConnectivityLost();
            Logger.warn(TAG, "No network connection available, registering connectivity listener and waiting...");
            registerConnectivityListener(player);
            try {
                // The lock is released while waiting and reacquired on wake; the notify comes from
                // the receiver or from the player detach callback.
                lock.wait();
            } catch (InterruptedException e) {
                // stop waiting without re-opening the source
                unregisterConnectivityListener(player);
                // An interrupt removes the receiver and returns normally, so the caller rethrows
                // its original exception.
                return;
            }

            Logger.info(TAG, "Connectivity regained!");
            player.getEventDispatcher().notifyConnectivityGained();

            // Signals success by exception: open catches it and retries, while read lets it reach
            // its caller.
            throw new ConnectivityRegainedException();
        }
    }

    private void unregisterConnectivityListener(PlayerController player) {

        if (player == null) {
            return;
        }

        if (connectivityReceiver != null) {
            // Each teardown step checks for null, so with nothing registered this only clears the
            // fields and removes the state listener.
            player.getContext().unregisterReceiver(connectivityReceiver);
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
        handler = null;
        handlerThread = null;
        connectivityReceiver = null;
        player.removePlayerStateListener(playerListener);
    }

    @Override
    public Uri getUri() {
        return currentSource == null ? null : currentSource.getUri();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        httpSource.addTransferListener(transferListener);
        fileSource.addTransferListener(transferListener);
        assetSource.addTransferListener(transferListener);
        contentSource.addTransferListener(transferListener);
        zipSource.addTransferListener(transferListener);
    }

    public int getResponseCode() {
        return currentSource instanceof HttpDataSource ? ((HttpDataSource) currentSource).getResponseCode() : -1;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {

        Assertions.checkState(currentSource == null);

        // check if it's locally available
        final DataSpec localSpec = resolveLocalSpec(dataSpec);
        if (localSpec != null) {
            dataSpec = localSpec;
        }

        // Recorded before the open so getDataUri reports the URI actually used, which is the local
        // one when an offline copy was found.
        this.dataUri = dataSpec.uri;
        String scheme = dataUri.getScheme();
        if (Util.isLocalFileUri(this.dataUri)) {
            if (this.dataUri.getPath().startsWith("/android_asset/")) {
                this.currentSource = this.assetSource;
            } else {
                this.currentSource = this.fileSource;
            }
        } else if (ASSET_SCHEME.equals(scheme)) {
            this.currentSource = this.assetSource;
        } else if (CONTENT_SCHEME.equals(scheme)) {
            this.currentSource = this.contentSource;
        } else if (ZIP_SCHEME.equals(scheme)) {
            currentSource = zipSource;
        } else {
            this.currentSource = this.httpSource;
        }
        try {
            return this.currentSource.open(dataSpec);
        } catch (IOException e) {
            try {
                // For non-HTTP sources, or without a player, this returns at once and the original
                // exception is rethrown below.
                waitForConnectivity();
            } catch(ConnectivityRegainedException e2) {
                // connectivity is back, so go ahead with re-open
                Logger.warn(TAG, "Connectivity regained, re-opening connection");
                // Retried once; if this open also fails, its exception goes to the caller without
                // another wait.
                return this.currentSource.open(dataSpec);
            }
            throw e;
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return this.currentSource == null ? Collections.emptyMap() : this.currentSource.getResponseHeaders();
    }

    @Override
    public void clearRequestProperty(String id) {
        httpSource.clearRequestProperty(id);
    }

    @Override
    public void close() throws IOException {
        if (this.currentSource != null) {
            try {
                // Any error while closing is logged and swallowed, and the source is cleared
                // either way, so the next open passes its state check.
                this.currentSource.close();
            } catch (Throwable e) {
                Logger.error(TAG, "Error while closing source: " + e.getMessage());
            } finally {
                this.currentSource = null;
            }

        }
    }

    @Override
    public void clearAllRequestProperties() {
        httpSource.clearAllRequestProperties();
    }

    @Override
    public void setRequestProperty(String id, String value) {
        httpSource.setRequestProperty(id, value);
    }

    private Uri dataUri;

    public Uri getDataUri() {
        return dataUri;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {

        try {
            return currentSource.read(buffer, offset, readLength);
        }
        catch (IOException exception) {
            // This either rethrows the original exception below or throws the
            // regained-connectivity exception; read never retries by itself.
            waitForConnectivity();
            throw exception;
        }
    }

    private class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (lock) {
                // Each broadcast rechecks connectivity; until the check passes, the receiver stays
                // registered and the thread keeps waiting.
                if (isNetworkAvailable()) {
                    try {
                        unregisterConnectivityListener(player);
                    } finally {
                        lock.notifyAll();
                    }
                }
            }
        }
    }
}
