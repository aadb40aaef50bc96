// Stand-in for the members the modified ExoPlayer the player SDK was written against had on
// DefaultHttpDataSource and ExoPlayer 2.14 lacks: an SSL socket factory for https connections, a
// redirect listener, the open connection and the bytes still to read. Called members only.
package com.google.android.exoplayer2.upstream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class ExtendedHttpDataSource extends DefaultHttpDataSource {

    @Nullable
    private final SSLSocketFactory sslSocketFactory;
    @Nullable
    private HttpRedirectListener redirectListener;
    @Nullable
    private HttpURLConnection connection;
    private long bytesToRead;
    private long bytesRead;

    public ExtendedHttpDataSource(String userAgent, int connectTimeoutMillis, int readTimeoutMillis,
            boolean allowCrossProtocolRedirects, @Nullable RequestProperties defaultRequestProperties,
            @Nullable SSLSocketFactory sslSocketFactory) {
        super(userAgent, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects, defaultRequestProperties);
        this.sslSocketFactory = sslSocketFactory;
    }

    public void setRedirectListener(@Nullable HttpRedirectListener redirectListener) {
        this.redirectListener = redirectListener;
    }

    /** Tells the redirect listener, if any, about a followed redirect. */
    protected void notifyRedirect(int responseCode, @NonNull URL previousURL, @NonNull URL newURL) {
        HttpRedirectListener listener = redirectListener;
        if (listener != null) {
            listener.onRedirect(responseCode, previousURL, newURL);
        }
    }

    /** The connection of the current open, or null. */
    @Nullable
    protected final HttpURLConnection getConnection() {
        return connection;
    }

    /** Bytes still to read, or C.LENGTH_UNSET when the length is unknown. */
    protected final long bytesRemaining() {
        return bytesToRead == C.LENGTH_UNSET ? bytesToRead : bytesToRead - bytesRead;
    }

    @Override
    HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection opened = super.openConnection(url);
        if (sslSocketFactory != null && opened instanceof HttpsURLConnection) {
            ((HttpsURLConnection) opened).setSSLSocketFactory(sslSocketFactory);
        }
        connection = opened;
        return opened;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        bytesRead = 0;
        bytesToRead = super.open(dataSpec);
        return bytesToRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException {
        int read = super.read(buffer, offset, readLength);
        if (read > 0) {
            bytesRead += read;
        }
        return read;
    }

    @Override
    public void close() throws HttpDataSourceException {
        try {
            super.close();
        } finally {
            connection = null;
            bytesToRead = 0;
            bytesRead = 0;
        }
    }
}
