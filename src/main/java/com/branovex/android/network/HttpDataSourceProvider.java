/*
 * Builds the HTTP data sources the network factory uses. Both methods take the user agent,
 * headers, listener, configuration and request type; the SSL variant also takes a socket factory.
 */
package com.branovex.android.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public interface HttpDataSourceProvider {

    /**
     * The map carries the factory's per-factory request properties.
     */
    HttpDataSource createSslDataSource(@NonNull String userAgent, @Nullable Map<String, String> mergedQueryProperties, @Nullable TransferListener listener, @NonNull NetworkConfiguration networkConfiguration, int type, @NonNull SSLSocketFactory sslSocketFactory);

    HttpDataSource createDataSource(@NonNull String userAgent, @Nullable Map<String, String> mergedQueryProperties, @Nullable TransferListener listener, @NonNull NetworkConfiguration networkConfiguration, int type);

}
