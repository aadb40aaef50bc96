/*
 * Creates HTTP data sources through a wrapped provider and wraps each one in a
 * ThrottledDataSource, while acting as the RateLimitController they all read. Each created source
 * gets its own DataSourceTracer built around the caller's listener. That tracer is given to the
 * underlying provider as its listener, so transfer events reach the caller through it. Every
 * source holds a reference to this factory, so setRateLimit changes the limit for sources already
 * created as well as new ones.
 */
package com.branovex.sdk.debug;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.network.HttpDataSourceProvider;
import com.branovex.android.network.NetworkConfiguration;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * Data source factory that supports injecting artificial rate limit.
 */
class ThrottledDataSourceFactory implements HttpDataSourceProvider, RateLimitController {
    private final HttpDataSourceProvider networkFactory;
    /**
     * Value returned by getCurrentTime; ThrottledDataSource divides it by 1000 to get kbps.
     */
    private long bandwidth;

    ThrottledDataSourceFactory(HttpDataSourceProvider networkFactory, long bandwidth) {
        this.networkFactory = networkFactory;
        this.bandwidth = bandwidth;
    }

    @Override
    public HttpDataSource createSslDataSource(@NonNull String userAgent, @Nullable Map<String, String> extraHttpHeaders, @Nullable TransferListener listener, @NonNull NetworkConfiguration configuration, int timeout, @NonNull SSLSocketFactory sslSocketFactory) {


        // This tracer sits between the upstream source and the caller's listener, and the
        // throttled wrapper shares it.
        DataSourceTracer t = new DataSourceTracer(listener);
        final HttpDataSource dataSource = networkFactory.createSslDataSource(
                userAgent,
                extraHttpHeaders,
                t,
                configuration,
                timeout,
                sslSocketFactory
        );

        return new ThrottledDataSource(dataSource, this, t);
    }

    @Override
    public void setRateLimit(long bandwidthKbps) {
        this.bandwidth = bandwidthKbps;
    }

    @Override
    public long getCurrentTime() {
        return bandwidth;
    }

    @Override
    public HttpDataSource createDataSource(@NonNull String userAgent, @Nullable Map<String, String> extraHttpHeaders, @Nullable TransferListener listener, @NonNull NetworkConfiguration configuration, int timeout) {

        DataSourceTracer t = new DataSourceTracer(listener);
        final HttpDataSource dataSource = networkFactory.createDataSource(
                userAgent,
                extraHttpHeaders,
                t,
                configuration,
                timeout
        );
        return new ThrottledDataSource(dataSource, this, t);
    }

    public HttpDataSourceProvider getNetworkFactory() {
        return networkFactory;
    }
}
