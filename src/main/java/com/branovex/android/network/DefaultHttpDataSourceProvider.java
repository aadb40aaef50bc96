/*
 * Builds each HTTP data source as a CustomHttpDataSource, passing the user agent, properties,
 * listener, configuration and request type through unchanged; the SSL variant also hands over the
 * socket factory.
 */
package com.branovex.android.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public class DefaultHttpDataSourceProvider implements HttpDataSourceProvider {
    @Override
    public HttpDataSource createSslDataSource(@NonNull String userAgent, @Nullable Map<String, String> requestProperties, @Nullable TransferListener listener, @NonNull NetworkConfiguration networkConfiguration, int type, @Nullable SSLSocketFactory sslSocketFactory) {
        // The socket factory is forwarded as received, null included, to the six-argument
        // constructor.
        return new CustomHttpDataSource(userAgent, requestProperties, listener, networkConfiguration, type, sslSocketFactory);
    }

    @Override
    public HttpDataSource createDataSource(@NonNull String userAgent, @Nullable Map<String, String> requestProperties, @Nullable TransferListener listener, @NonNull NetworkConfiguration networkConfiguration, int type) {
        return new CustomHttpDataSource(userAgent, requestProperties, listener, networkConfiguration, type);
    }
}
