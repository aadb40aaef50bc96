/*
 * Creates network data sources for a player. Each call builds an HTTP source through the SDK's
 * provider, using an SSL socket factory when one can be made for the player, then applies the
 * stored default headers, hooks redirect reporting and wraps the result in a NetworkDataSource.
 * Two header maps are kept: per-factory properties passed into the provider at creation, and
 * default properties set on the source afterwards. Both maps are created lazily and copied out on
 * read. The network configuration is fixed at construction, from the player or from the SDK
 * default.
 */
package com.branovex.android.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerSDK;
import com.branovex.android.player.PlayerController;
import com.branovex.android.utils.SslUtils;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.ExtendedHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpRedirectListener;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public class DefaultNetworkDataSourceFactory implements NetworkDataSourceFactory {

    @NonNull
    private Context context;

    @Nullable
    private TransferListener transferListener;

    @Nullable
    private RedirectListener redirectListener;

    @Nullable
    private PlayerController player;


    @NonNull
    private NetworkConfiguration configuration;

    public DefaultNetworkDataSourceFactory(@NonNull Context context) {
        this(context, null, null, null);
    }

    public DefaultNetworkDataSourceFactory(@NonNull Context context, @Nullable TransferListener transferListener) {
        this(context, transferListener, null, null);
    }

    public DefaultNetworkDataSourceFactory(@NonNull Context context, @Nullable TransferListener transferListener, @Nullable RedirectListener redirectListener, @Nullable PlayerController player) {
        this.context = context;
        this.transferListener = transferListener;
        this.redirectListener = redirectListener;
        this.player = player;
        this.configuration = player != null ? player.getNetworkConfiguration() : PlayerConstants.DEFAULT_NETWORK_CONFIGURATION;
    }


    @NonNull
    @Override
    public DataSource createDataSource() {
        // Uses request type 2 when the caller gives none.
        return createDataSource(2);
    }

    @Override
    public DataSource createDataSource(int dataType) {
        // A null factory selects the plain provider method below; the choice is made again on
        // every call.
        final SSLSocketFactory sslSocketFactory = SslUtils.createSocketFactory(player);
        HttpDataSource dataSource;
        if (sslSocketFactory != null) {
            dataSource = PlayerSDK.videoSurfaceHelper.createSslDataSource(
                    getUserAgent(),
                    getRequestProperties(),
                    transferListener,
                    configuration,
                    dataType, sslSocketFactory);
        } else {
            dataSource = PlayerSDK.videoSurfaceHelper.createDataSource(
                    getUserAgent(),
                    getRequestProperties(),
                    transferListener,
                    configuration,
                    dataType);

        }

        // Apply default request properties
        int i;
        // Defaults are set on the source after it was built from the per-factory properties, with
        // one setRequestProperty call per entry.
        if (this.defaultRequestProperties!=null) {
            for (i = 0; i < this.defaultRequestProperties.size(); i++) {
                dataSource.setRequestProperty(defaultRequestProperties.keyAt(i), defaultRequestProperties.valueAt(i));
            }
        }
        // Redirects are reported only for sources of the extended type. The forwarder tags each
        // redirect with this call's data type, so one listener can tell requests apart.
        if (dataSource instanceof ExtendedHttpDataSource) {
            ((ExtendedHttpDataSource) dataSource).setRedirectListener(new RedirectForwarder(dataType, redirectListener));
        }
        // The wrapper gets the player, which is what lets it wait for connectivity after an HTTP
        // failure; without a player it never waits.
        return new NetworkDataSource(context, transferListener, dataSource, player);
    }

    /**
     * Built lazily by getUserAgent and cached for the factory's lifetime.
     */
    private String userAgent;

    private SimpleArrayMap<String, String> requestProperties;


    @Override
    public void setRequestProperty(@NonNull String name, @Nullable String value) {
        // A null name is ignored.
        if (name == null) {
            return;
        }
        // A null value removes the name if it is present. When no map exists yet, a null value
        // takes the else branch, so the map is created and the name is stored with a null value.
        if (value == null && requestProperties != null) {
            int index = requestProperties.indexOfKey(name);
            if (index >= 0) {
                requestProperties.removeAt(index);
            }
        } else {
            if (this.requestProperties == null) {
                requestProperties = new SimpleArrayMap<>();
            }
            this.requestProperties.put(name, value);
        }
    }

    private SimpleArrayMap<String, String> defaultRequestProperties;

    @Override
    public void setDefaultRequestProperty(@NonNull String name, @Nullable String value) {
        if (name == null) {
            return;
        }
        // Same rules as setRequestProperty, applied to the default map.
        if (value == null && defaultRequestProperties != null) {
            int index = defaultRequestProperties.indexOfKey(name);
            if (index >= 0) {
                defaultRequestProperties.removeAt(index);
            }
        } else {
            if (defaultRequestProperties == null) {
                defaultRequestProperties = new SimpleArrayMap<>();
            }
            defaultRequestProperties.put(name, value);
        }
    }

    @Override
    public void clearDefaultRequestProperties() {
        if (defaultRequestProperties != null) {
            // Clearing keeps the map object, so later puts reuse it.
            defaultRequestProperties.clear();
        }
    }

    @NonNull
    @Override
    public Map<String, String> getRequestProperties() {
        int i;
        // Returns a fresh HashMap copy, so callers can't change the stored entries; with no map
        // yet, the shared empty map is returned, which can't be modified.
        if (requestProperties == null) {
            return Collections.emptyMap();
        } else {
            HashMap<String, String> tmp = new HashMap<>();
            for (i = 0; i < requestProperties.size(); i++) {
                tmp.put(requestProperties.keyAt(i), requestProperties.valueAt(i));
            }
            return tmp;
        }
    }

    @Override
    public void clearRequestProperties() {
        if (requestProperties != null) {
            requestProperties.clear();
        }
    }

    @NonNull
    @Override
    public Map<String, String> getDefaultRequestProperties() {
        int i;
        // Same copy rules as getRequestProperties.
        if (defaultRequestProperties == null) {
            return Collections.emptyMap();
        } else {
            HashMap<String, String> tmp = new HashMap<>();
            for (i = 0; i < defaultRequestProperties.size(); i++) {
                tmp.put(defaultRequestProperties.keyAt(i), defaultRequestProperties.valueAt(i));
            }
            return tmp;
        }

    }

    @NonNull
    protected String getUserAgent() {
        if (userAgent == null) {
            userAgent = new UserAgent().toString();
        }
        return userAgent;
    }

    /**
     * Adapts the HTTP source's three-argument redirect callback to RedirectListener by prepending
     * the request type; a null listener drops the event.
     */
    private static final class RedirectForwarder implements HttpRedirectListener {

        private final int requestType;
        private final RedirectListener listener;

        private RedirectForwarder(int requestType, RedirectListener listener) {
            this.requestType = requestType;
            this.listener = listener;
        }

        @Override
        public void onRedirect(int responseCode, @NonNull URL previousURL, @NonNull URL newURL) {
            if (listener != null) {
                listener.onRedirect(requestType, responseCode, previousURL, newURL);
            }
        }
    }


}
