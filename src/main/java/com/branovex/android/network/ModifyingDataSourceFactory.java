/*
 * Wraps the data sources of a delegate factory so that registered request modifiers can rewrite
 * each request before it is opened, and response modifiers can see the resulting headers and
 * status code. When neither modifier list holds anything, the delegate's source is returned
 * unwrapped. Otherwise ModifyingDataSource.open builds a RequestSpec from the URI and the
 * delegate's default request properties. It passes that spec through each request modifier in turn
 * and copies the final headers onto the upstream source. It then opens the rewritten spec and
 * reports the outcome to every response modifier before returning or rethrowing. All
 * request-property methods simply forward to the delegate, so header state lives there.
 */
package com.branovex.android.network;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.Logger;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyingDataSourceFactory implements NetworkDataSourceFactory {
    private static final String TAG = "ModifierFactory";
    /**
     * Declared non-null, yet createDataSource and ModifyingDataSource still treat a null list the
     * same as an empty one.
     */
    @NonNull
    private final List<ResponseModifier> responseModifiers;
    @NonNull
    private final List<RequestModifier> requestModifiers;
    private final NetworkConfiguration configuration;
    private final NetworkDataSourceFactory delegate;
    /**
     * Type used by the no-argument createDataSource; it is also the type handed to the delegate
     * and to each wrapper.
     */
    private final int dataType;

    /**
     * Chains to the full constructor with a NetworkConfiguration built from the builder's
     * defaults.
     */
    public ModifyingDataSourceFactory(@NonNull NetworkDataSourceFactory delegate, int dataType,
                               @NonNull List<RequestModifier> requestModifiers,
                               @NonNull List<ResponseModifier> responseModifiers) {
        this(delegate, dataType, requestModifiers, responseModifiers, new NetworkConfiguration.NetworkConfigurationBuilder().build());
    }


    /**
     * The lists are stored by reference, not copied, so later changes by the caller show up in
     * sources created from this factory.
     */
    public ModifyingDataSourceFactory(@NonNull NetworkDataSourceFactory delegate, int dataType,
                                      @NonNull List<RequestModifier> requestModifiers,
                                      @NonNull List<ResponseModifier> responseModifiers,
                                      @NonNull NetworkConfiguration configuration) {
        this.delegate = delegate;
        this.dataType = dataType;
        this.requestModifiers = requestModifiers;
        this.responseModifiers = responseModifiers;
        this.configuration = configuration;
    }

    @Override
    public DataSource createDataSource() {
        return createDataSource(dataType);
    }

    @Override
    public DataSource createDataSource(@RequestSpec.DataType int type) {
        // A list counts as active only when it is non-null and has at least one element; with, for
        // example, one request modifier and an empty response list, the wrapper is still created.
        final boolean modifiers = this.requestModifiers != null && this.requestModifiers.size() != 0;
        final boolean responseModifiers = this.responseModifiers != null && this.responseModifiers.size() != 0;

        if (!modifiers && !responseModifiers) {
            // Both lists are inactive here, so the upstream source is used as is and no
            // ModifyingDataSource overhead is added.
            Logger.warn(TAG, "No active player controller found, delegating without modifications");
            // No modifier configured
            return delegate.createDataSource(dataType);
        } else {
            // The wrapper receives the map of default properties that the delegate returns at this
            // moment, and it starts every request's headers from that map.
            return new ModifyingDataSource(delegate.createDataSource(dataType), dataType,
                    this.requestModifiers, this.responseModifiers, this.getDefaultRequestProperties());
        }
    }

    @Override
    public void setRequestProperty(@NonNull String name, @NonNull String value) {
        // Property state is owned by the delegate; this factory keeps none of its own.
        delegate.setRequestProperty(name, value);
    }

    @Override
    public void setDefaultRequestProperty(@NonNull String name, @NonNull String value) {
        delegate.setDefaultRequestProperty(name, value);
    }

    @Override
    public void clearDefaultRequestProperties() {
        delegate.clearDefaultRequestProperties();
    }

    @Override
    @NonNull
    public Map<String, String> getRequestProperties() {
        return delegate.getRequestProperties();
    }

    @Override
    public void clearRequestProperties() {
        delegate.clearRequestProperties();
    }

    @Override
    @NonNull
    public Map<String, String> getDefaultRequestProperties() {
        return delegate.getDefaultRequestProperties();
    }

    /**
     * Decorator over one upstream DataSource: only open adds behaviour, while read, close, getUri
     * and listener registration pass straight through.
     */
    static class ModifyingDataSource implements DataSource {

        private final DataSource upstream;
        private final int dataType;
        @Nullable
        private final List<RequestModifier> requestModifiers;
        @Nullable
        private final List<ResponseModifier> responseModifiers;
        private final Map<String, String> defaultRequestProperties;

        ModifyingDataSource(@NonNull final DataSource upstream, final int dataType,
                            @Nullable List<RequestModifier> requestModifiers,
                            @Nullable List<ResponseModifier> responseModifiers,
                            @Nullable Map<String, String> defaultRequestProperties) {
            this.upstream = upstream;
            this.dataType = dataType;
            this.requestModifiers = requestModifiers;
            this.responseModifiers = responseModifiers;
            this.defaultRequestProperties = defaultRequestProperties;
        }

        @Override
        public Uri getUri() {
            return upstream.getUri();
        }

        /**
         * A fixed -1 rather than the upstream's code; the code seen by response modifiers is
         * gathered separately inside open.
         */
        public int getResponseCode() {
            return -1;
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            // Always empty: response headers are delivered to response modifiers inside open, not
            // exposed here.
            return Collections.emptyMap();
        }

        @Override
        public void addTransferListener(TransferListener transferListener) {
            upstream.addTransferListener(transferListener);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            // Without any modifier the spec is opened unchanged.
            if ((requestModifiers == null || requestModifiers.size() == 0) && (responseModifiers == null || responseModifiers.size() == 0)) {
                Logger.warn(TAG, "No active player controller found, delegating without modification");
                return upstream.open(dataSpec);
            }

            // RequestSpec copies this map, so modifiers editing requestSpec.headers never change
            // the delegate's default properties.
            final Map<String, String> headers = defaultRequestProperties != null ? defaultRequestProperties : new HashMap<String, String>();
            RequestSpec requestSpec = new RequestSpec(dataType, dataSpec.uri, headers);
            // Modifiers run in list order, each receiving the previous one's result. If the second
            // of three returns null, the third still gets the first one's spec.
            for (RequestModifier m : requestModifiers) {
                RequestSpec newRequest = m.modifyRequest(requestSpec);
                if (newRequest == null) {
                    Logger.warn(TAG, "Request modifier " + m.toString() + " returned null. Using previous request");
                } else {
                    requestSpec = newRequest;
                }
            }
            // Update headers before
            final DataSource upstream = this.upstream;
            if (upstream instanceof HttpDataSource) {
                final HttpDataSource http = (HttpDataSource) upstream;
                // Clearing first means only the headers in the final spec are set, so a header
                // removed by a modifier is not left over from an earlier request.
                http.clearAllRequestProperties();
                for (Map.Entry<String, String> e : requestSpec.headers.entrySet()) {
                    http.setRequestProperty(e.getKey(), e.getValue());
                }
            } else if (upstream instanceof RequestPropertyAware) {
                final RequestPropertyAware requestPropertyAware = (RequestPropertyAware) upstream;
                requestPropertyAware.clearAllRequestProperties();
                for (Map.Entry<String, String> e : requestSpec.headers.entrySet()) {
                    requestPropertyAware.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            // Only the URI is taken from the modified spec; the body, positions, length, key and
            // flags all come from the caller's original DataSpec.
            final DataSpec newSpec = new DataSpec(requestSpec.getUri(), dataSpec.httpBody, dataSpec.absoluteStreamPosition, dataSpec.position,
                    dataSpec.length, dataSpec.key, dataSpec.flags);
            Map<String, List<String>> responseHeaders = null;
            long result = -1;
            int responseCode = -1;
            IOException exception = null;
            // The failure is held, not thrown at once, so response modifiers still run for a
            // request that failed to open.
            try {
                result = upstream.open(newSpec);
            } catch (IOException e) {
                exception = e;
                // Keep headers and response code of responses rejected with an error code
                if (e instanceof HttpDataSource.InvalidResponseCodeException) {
                    final HttpDataSource.InvalidResponseCodeException ie = (HttpDataSource.InvalidResponseCodeException) e;
                    responseHeaders = ie.headerFields;
                    responseCode = ie.responseCode;
                }
            }
            // Process optional responses
            if (responseModifiers != null) {
                // Headers are read from the upstream only if the exception did not already carry
                // them, for example after a successful open.
                if (responseHeaders == null) {
                    responseHeaders = upstream.getResponseHeaders();
                }
                if (responseCode == -1) {
                    // Only an HttpDataSource can report a code, so other upstreams leave it at -1.
                    responseCode = upstream instanceof HttpDataSource ? ((HttpDataSource) upstream).getResponseCode() : -1;
                }
                for (ResponseModifier m : responseModifiers) {
                    // Every response is labelled TYPE_TIME_SYNCHRONIZATION with no body, whatever
                    // the request's data type was.
                    m.modifyResponse(new ResponseSpec(ResponseSpec.TYPE_TIME_SYNCHRONIZATION, newSpec.uri, responseHeaders, responseCode, null));
                }
            }
            // Any open failure is rethrown unchanged after the modifiers have seen it; otherwise
            // the upstream's open result is returned as is.
            if (exception != null) {
                throw exception;
            } else {
                return result;
            }
        }

        @Override
        public void close() throws IOException {
            upstream.close();
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            // Bytes pass through untouched; modifiers act only on the request and the response
            // metadata.
            return upstream.read(buffer, offset, readLength);
        }
    }
}
