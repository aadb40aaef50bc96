/*
 * Wraps ExoPlayer's ExtendedHttpDataSource so that each request carries the entries of a
 * configured map as URI query parameters, 307 and 308 responses are followed by hand, and unread
 * response bytes are read off before closing. The connect and read timeouts come from
 * NetworkConfiguration, chosen by the source type given at construction, and the same
 * configuration later supplies the drain time limit. open first rewrites the DataSpec, tags the
 * thread for traffic statistics, and then calls the parent open. An InvalidResponseCodeException
 * sends control through handleRedirect, which reopens the resolved Location target through the
 * parent. close drains first and then hands over to the parent close.
 */
package com.branovex.android.network;

import android.net.TrafficStats;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ExtendedHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import com.branovex.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * An HTTP data source that appends configured query parameters, follows 307/308 redirects
 * and drains open connections on close.
 */
class CustomHttpDataSource extends ExtendedHttpDataSource {
    private static final String TAG = "CustomHttpDataSource";
    /**
     * Caps the redirect loop in open. The counter is checked before each handleRedirect call, so
     * at most 20 hops are tried before the last error is thrown.
     */
    private static final int MAX_REDIRECTS = 20; // Preventing infinite loop

    /**
     * Despite the name, open and handleRedirect append each entry to the URI as a query parameter,
     * not as an HTTP header. A null or empty map leaves URIs as they are.
     */
    @Nullable
    private final Map<String, String> requestHeaders;

    /**
     * Besides the timeouts read in the constructors, close reads drainConnectionTimeoutMs from
     * this on every call.
     */
    private final NetworkConfiguration networkConfiguration;

    CustomHttpDataSource(String userAgent, @Nullable Map<String, String> requestHeaders, TransferListener listener, @NonNull NetworkConfiguration networkConfiguration, int sourceType) {
        // Timeouts follow the source type. For example, type 0 takes the manifest timeouts, and
        // types 3 and 4 take the DRM ones, which stay -1 unless set.
        super(userAgent, networkConfiguration.getConnectTimeoutMs(sourceType),
                networkConfiguration.getReadTimeoutMs(sourceType), false, null, null);
        if (listener != null) {
            addTransferListener(listener);
        }
        this.requestHeaders = requestHeaders;
        this.networkConfiguration = networkConfiguration;
    }

    CustomHttpDataSource(String userAgent, @Nullable Map<String, String> requestHeaders, TransferListener listener,
                         @NonNull NetworkConfiguration networkConfiguration, int sourceType,
                         @NonNull SSLSocketFactory sslSocketFactory) {
        // Same as the first constructor, except that the socket factory is handed to the parent
        // instead of null.
        super(userAgent, networkConfiguration.getConnectTimeoutMs(sourceType),
                networkConfiguration.getReadTimeoutMs(sourceType), false, null, sslSocketFactory);
        if (listener != null) {
            addTransferListener(listener);
        }
        this.requestHeaders = requestHeaders;
        this.networkConfiguration = networkConfiguration;
    }

    /**
     * Follows a 307/308 redirect given by a single Location header.
     */
    private long handleRedirect(HttpDataSource.InvalidResponseCodeException e, DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        // Any other code, or a Location list that is missing or has more than one value, rethrows
        // the same exception object, which open takes as the signal to stop redirecting.
        if (e.responseCode == 307 || // 307 (Temporary Redirect)
                e.responseCode == 308) { // 308 (Permanent Redirect)
            List<String> locations = e.headerFields.get("Location");
            if (locations != null && locations.size() == 1) {
                URL requestUrl = null;
                try {
                    requestUrl = new URL(dataSpec.uri.toString());
                }
                catch (MalformedURLException parseException) {
                    Logger.error(TAG, "Unable to parse URL from from data-spec uri: " + dataSpec.uri);
                    // A malformed request URI also rethrows e unchanged, so open stops its loop
                    // here too.
                    throw e;
                }
                URL url = null;
                try {
                    url = resolveRedirectUrl(requestUrl, locations.get(0));
                }
                catch (IOException redirectedConnectException) {
                    // A null Location, or a target that is not http or https, surfaces as a
                    // TYPE_OPEN HttpDataSourceException. That is not an
                    // InvalidResponseCodeException, so it leaves open's loop at once.
                    throw new HttpDataSource.HttpDataSourceException("Unable to connect to " + dataSpec.uri.toString(), redirectedConnectException, dataSpec, HttpDataSource.HttpDataSourceException.TYPE_OPEN);
                }
                notifyRedirect(e.responseCode, requestUrl, url);
                // The redirect target gets the configured query parameters appended again before
                // it is opened.
                Uri.Builder uriBuilder = Uri.parse(url.toString()).buildUpon();
                if (requestHeaders != null && requestHeaders.size() > 0) {
                    for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                        uriBuilder.appendQueryParameter(header.getKey(), header.getValue());
                    }
                }
                // Opens through the parent directly rather than through this class's open, so a
                // further redirect reaches open's loop as a new InvalidResponseCodeException.
                // Position, length, key and flags are carried over from the original spec.
                return super.open(new DataSpec(uriBuilder.build(), dataSpec.httpBody, dataSpec.absoluteStreamPosition, dataSpec.position, dataSpec.length, dataSpec.key, dataSpec.flags));
            }
            else {
                throw e;
            }
        }
        else {
            throw e;
        }
    }

    private static URL resolveRedirectUrl(URL requestUrl, String redirectPath) throws IOException {
        if (redirectPath == null) {
            throw new ProtocolException("Null location redirect");
        }
        // Form the new url.
        URL url = new URL(requestUrl, redirectPath);
        // Check that the protocol of the new url is supported.
        String protocol = url.getProtocol();
        if (!"https".equals(protocol) && !"http".equals(protocol)) {
            throw new ProtocolException("Unsupported protocol redirect: " + protocol);
        }
        return url;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        // Each entry becomes a query parameter; for example, an entry token=abc turns a URI with
        // no query into one ending in ?token=abc. The rebuilt DataSpec keeps the body, positions,
        // length, key and flags.
        if (requestHeaders != null && requestHeaders.size() > 0) {
            Uri.Builder uriBuilder = dataSpec.uri.buildUpon();
            for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                uriBuilder.appendQueryParameter(header.getKey(), header.getValue());
            }
            dataSpec = new DataSpec(uriBuilder.build(), dataSpec.httpBody, dataSpec.absoluteStreamPosition, dataSpec.position, dataSpec.length, dataSpec.key, dataSpec.flags);
        }

        // Tag the thread's sockets with the thread id for traffic statistics.
        if (TrafficStats.getThreadStatsTag() < 0) {
            long tid = Thread.currentThread().getId();
            // Ids at or above Integer.MAX_VALUE are not tagged, because the int cast would not
            // keep them.
            if (tid < Integer.MAX_VALUE) {
                TrafficStats.setThreadStatsTag((int) tid);
            }
        }

        // Follow 307/308 redirects up to MAX_REDIRECTS times.
        int redirects = 0;
        try {
            return super.open(dataSpec);
        }
        catch (HttpDataSource.InvalidResponseCodeException e) {
            InvalidResponseCodeException lastException = e;
            DataSpec lastDataSpec = dataSpec;
            // Post-increment: with MAX_REDIRECTS at 20, the body runs for counter values 0 to 19,
            // which is 20 handleRedirect calls.
            while (redirects++ < MAX_REDIRECTS) {
                try {
                    return handleRedirect(lastException, lastDataSpec);
                }
                catch (HttpDataSource.InvalidResponseCodeException secondException) {
                    // handleRedirect rethrows the very exception it was given when it will not
                    // follow it, so identity is checked here. A different exception comes from the
                    // next hop, and its DataSpec feeds the following round.
                    if (lastException == secondException) {
                        throw lastException;
                    }
                    else {
                        lastException = secondException;
                        lastDataSpec = secondException.dataSpec;
                    }
                }
            }
            // Reached only after the 20th hop has also failed with a new response-code error.
            throw lastException;
        }
    }

    @Override
    public void close() throws HttpDataSource.HttpDataSourceException {
        URLConnection connection = getConnection();
        // Draining runs only when part of the body is unread, a connection exists and the drain
        // limit is positive; a limit of 0 skips it.
        if (bytesRemaining() > 0 && connection != null && networkConfiguration.drainConnectionTimeoutMs > 0) {
            // Thread.interrupted clears the flag so the reads run without it. The flag is set
            // again afterwards so callers still see the interrupt.
            boolean wasInterrupted = Thread.interrupted();
            if (wasInterrupted) {
                Logger.debug(TAG, "Trying to drain connection on interrupted thread!");
            }
            long now = System.currentTimeMillis();
            byte[] buffer = new byte[8192];
            try {
                InputStream stream = connection.getInputStream();
                boolean success = true;
                while (true) {
                    int r = stream.read(buffer);
                    if (r == -1) {
                        break;
                    }
                    // The limit is checked only after each read returns, so a single blocking read
                    // can run past it. For example, with the 100 ms default, a read that returns
                    // at 130 ms ends the loop as a failure.
                    if ((System.currentTimeMillis() - now) > networkConfiguration.drainConnectionTimeoutMs) {
                        success = false;
                        break;
                    }
                }
                if (!success) {
                    Logger.warn(TAG, "Unable to drain the connection in time. The connection will likely not be reused! Time: " + (System.currentTimeMillis() - now) + "ms");
                }
                else {
                    Logger.debug(TAG, "Successfully drained the open connection in " + (System.currentTimeMillis() - now) + "ms");
                }
            }
            catch (IOException e) {
                // A read error is logged rather than thrown, so the parent close below still runs.
                Logger.error(TAG, "Error while draining closed connection.", e);
            }
            if (wasInterrupted) {
                Thread.currentThread().interrupt();
            }
        }
        // Runs after draining whether draining was skipped, timed out or hit an IOException.
        super.close();
    }
}
