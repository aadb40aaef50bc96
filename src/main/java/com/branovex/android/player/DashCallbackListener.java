/*
 * Fires HTTP callbacks announced by in-stream DASH event messages. onMetadata scans each metadata
 * batch for EventMessage entries whose scheme starts with the callback URN, decodes their payload
 * as a URL and queues a request on one background thread. The worker keeps its open
 * HttpURLConnection in a field guarded by the instance lock, so shutdown can disconnect it from
 * another thread, and the worker clears that field when it finishes. setEnabled only changes
 * filtering and leaves the executor running, while shutdown stops the executor, after which new
 * callbacks are only logged.
 */
package com.branovex.android.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.Logger;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class DashCallbackListener implements MetadataListener {
    private static final String TAG = "DashCallbackListener";
    /**
     * Milliseconds given to setConnectTimeout and setReadTimeout on every callback connection; by
     * HttpURLConnection rules, zero means no timeout.
     */
    private final int connectTimeoutMs;
    private final int readTimeoutMs;
    /**
     * Starts false, so a new listener fires callbacks until setEnabled(false) is called.
     */
    private boolean disabled;

    @NonNull
    private ExecutorService executor;
    @Nullable
    private HttpURLConnection connection;

    DashCallbackListener(int connectTimeoutMs, int readTimeoutMs) {
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        // A single worker thread, so callbacks run one at a time in the order their events arrive.
        this.executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onMetadata(List<Metadata.Entry> metadataEntries) {
        if (disabled) {
            return;
        }

        for (Metadata.Entry entry : metadataEntries) {
            if (entry instanceof EventMessage) {
                final EventMessage message = (EventMessage) entry;
                if (isDashCallbackUrn(message.schemeIdUri, message.value) && message.messageData != null) {
                    // After shutdown the executor would reject a new task with
                    // RejectedExecutionException, so the callback is skipped and logged instead.
                    if (!executor.isShutdown()) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The whole message payload is read as the URL text; a
                                    // malformed value throws MalformedURLException, which the
                                    // catch below logs.
                                    String value = Util.fromUtf8Bytes(message.messageData);
                                    URL url = new URL(value);
                                    Logger.debug(TAG, "Executing dash callback to:" + url.toString());
                                    synchronized (DashCallbackListener.this) {
                                        connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                                    }
                                    connection.setConnectTimeout(connectTimeoutMs);
                                    connection.setReadTimeout(readTimeoutMs);
                                    connection.connect();
                                    // Reading the response code waits for the server's reply, so
                                    // the worker stays busy until the request completes or a
                                    // timeout fires.
                                    Logger.debug(TAG, "Dash callback response: " + connection.getResponseCode());
                                } catch (Exception e) {
                                    Logger.error(TAG, "Error while executing dash callback: " + e.toString());
                                } finally {
                                    // Runs on both success and failure, releasing the connection
                                    // and clearing the field so a later shutdown does not
                                    // disconnect a finished request.
                                    synchronized (DashCallbackListener.this) {
                                        if (connection != null) {
                                            connection.disconnect();
                                            connection = null;
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        Logger.error(TAG, "Dash callback is ignored, executor was terminated");
                    }
                }
            }
        }
    }

    private static boolean isDashCallbackUrn(@Nullable String schemeIdUri, @Nullable String value) {
        return schemeIdUri != null && schemeIdUri.startsWith("urn:mpeg:dash:event:callback");
    }

    void shutdown() {
        // shutdownNow drops queued callbacks and interrupts the running one; disconnecting the
        // live connection under the lock also ends a request that is still in flight.
        executor.shutdownNow();
        synchronized (DashCallbackListener.this) {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    void setEnabled(boolean isEnabled) {
        disabled = !isEnabled;
    }
}
