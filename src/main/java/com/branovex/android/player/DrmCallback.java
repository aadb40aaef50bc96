/*
 * Carries out ExoPlayer's DRM provisioning and license requests over HTTP for the configured DRM
 * system. Each public execute method calls a private worker and turns any failure into a
 * MediaDrmCallbackException. Each worker builds the URL, headers and body, runs them through the
 * request interceptors in list order and sends them with DrmUtils. Key responses also pass through
 * the response interceptors. The Date header of each key response is stored and reported by
 * getDuration. The configuration can be replaced at any time through onDrmConfigured, and each
 * request reads whichever configuration is current.
 */
package com.branovex.android.player;

import android.annotation.TargetApi;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmSystem;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.DurationProvider;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.RequestSpec;
import com.branovex.android.network.ResponseModifier;
import com.branovex.android.network.ResponseSpec;
import com.branovex.android.utils.HttpDateUtils;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A DRM callback that tracks the server time from the responses.
 */
@TargetApi(18)
class DrmCallback implements MediaDrmCallback, DurationProvider, DrmConfigurationListener {
    private static final String TAG = "DrmCallback";

    /**
     * Not final because onDrmConfigured swaps it, and both workers read it afresh on every
     * request.
     */
    private DrmConfiguration configuration;
    @Nullable
    private final List<RequestModifier> requestInterceptors;
    @Nullable
    private final List<ResponseModifier> responseInterceptors;
    private final int connectTimeout;
    private final int readTimeout;
    private final int retryCount;
    /**
     * Holds the value HttpDateUtils.parse returned for the latest key response with a Date header;
     * it stays -1 until one arrives.
     */
    private long serverTime;
    @Nullable
    private final SSLSocketFactory sslSocketFactory;

    public DrmCallback(DrmConfiguration configuration,
                       @Nullable List<RequestModifier> requestInterceptors,
                       @Nullable List<ResponseModifier> responseInterceptors) {
        // Passes -1 for both timeouts and the retry count, and, through the next constructor, a
        // null socket factory; DrmUtils decides what those values mean.
        this(configuration, requestInterceptors, responseInterceptors, -1, -1, -1);
    }

    public DrmCallback(DrmConfiguration configuration,
                       @Nullable List<RequestModifier> requestInterceptors,
                       @Nullable List<ResponseModifier> responseInterceptors,
                       int connectTimeout, int readTimeout, int retryCount) {

        this(configuration, requestInterceptors, responseInterceptors, connectTimeout, readTimeout, retryCount, null);
    }

    public DrmCallback(DrmConfiguration configuration,
                       @Nullable List<RequestModifier> requestInterceptors,
                       @Nullable List<ResponseModifier> responseInterceptors, int connectTimeout,
                       int readTimeout, int retryCount, @Nullable SSLSocketFactory sslSocketFactory) {
        this.configuration = configuration;
        this.requestInterceptors = requestInterceptors;
        this.responseInterceptors = responseInterceptors;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.retryCount = retryCount;
        this.serverTime = -1;
        this.sslSocketFactory = sslSocketFactory;
    }

    // ExoPlayer 2.14's MediaDrmCallback lets only MediaDrmCallbackException out: other failures are
    // wrapped in one, with the request URL.
    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        try {
            return provision(uuid, request);
        } catch (MediaDrmCallbackException e) {
            // Rethrown unchanged so an exception that already has this type is not wrapped a
            // second time.
            throw e;
        } catch (Exception e) {
            throw wrapException(request.getDefaultUrl(), e);
        }
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        try {
            return keyRequest(uuid, request);
        } catch (MediaDrmCallbackException e) {
            throw e;
        } catch (Exception e) {
            throw wrapException(request.getLicenseServerUrl(), e);
        }
    }

    @NonNull
    static MediaDrmCallbackException wrapException(@Nullable String url, @NonNull Exception e) {
        // A null URL becomes an empty Uri, so the DataSpec always has a Uri; the headers are empty
        // and the byte count is 0 because no response exists.
        Uri uri = Uri.parse(url == null ? "" : url);
        return new MediaDrmCallbackException(new DataSpec(uri), uri, Collections.emptyMap(), 0, e);
    }

    private byte[] provision(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws Exception {
        String url = request.getDefaultUrl();

        if (configuration.getResolvedDrmType() == DrmSystem.Widevine) {
            // For Widevine the provisioning payload travels in the query string, and it is
            // appended with "&", so the default URL is taken to already have a query; the bytes
            // are decoded with the platform charset.
            url += "&signedRequest=" + new String(request.getData());
        }

        Map<String, String> headers = null;
        // The Widevine payload is already in the URL, so no body is sent; other systems post the
        // payload as the body.
        byte[] data = configuration.getResolvedDrmType() == DrmSystem.Widevine ? null : request.getData();

        if (requestInterceptors != null) {
            // The 3 given here is passed again to executeLicenseRequest; the spec has no headers,
            // so headers are only ever set by interceptors and stay null without them.
            RequestSpec spec = new RequestSpec(3, Uri.parse(url), null, data);
            for (RequestModifier requestModifier : requestInterceptors) {
                spec = requestModifier.modifyRequest(spec);
            }
            data = spec.getBody();
            headers = spec.headers;
            url = spec.getUri().toString();
        }

        return DrmUtils.executeLicenseRequest(url, data, headers, null, connectTimeout,
                readTimeout, retryCount, sslSocketFactory, responseInterceptors, 3);
    }


    private byte[] keyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws Exception {
        String url = request.getLicenseServerUrl();
        // Falls back to the configured URL when the key request carries none or an empty one.
        if (TextUtils.isEmpty(url)) {
            url = configuration.url;
        }
        Logger.info(TAG, "Executing DRM request to : " + url);

        Map<String, String> headers = new HashMap<>();
        if (configuration.getResolvedDrmType() == DrmSystem.Playready) {
            headers.put("Content-Type", "text/xml");
            headers.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
        } else if (configuration.getResolvedDrmType() == DrmSystem.Widevine) {
            headers.put("Content-Type", "application/octet-stream");
        }
        // Configuration properties are written after the system headers, so a property named
        // Content-Type or SOAPAction replaces the default; properties with null values are
        // skipped.
        if (configuration.properties != null) {
            for (String property : configuration.properties.keySet()) {
                Object value = configuration.properties.get(property);
                if (value != null) {
                    headers.put(property, value.toString());
                }
            }
        }

        Uri uri = Uri.parse(url);
        byte[] data = request.getData();
        if (requestInterceptors != null) {
            // Each interceptor receives the spec returned by the one before it, so later
            // interceptors see and can override earlier changes.
            RequestSpec spec = new RequestSpec(4, uri, headers, data);
            for (RequestModifier requestModifier : requestInterceptors) {
                spec = requestModifier.modifyRequest(spec);
            }
            data = spec.getBody();
            headers = spec.headers;
            uri = spec.getUri();
        }
        HashMap<String, List<String>> responseHeaders = new HashMap<>();
        Pair<byte[], Integer> response = DrmUtils.executeRequest(uri.toString(), data,
                headers, responseHeaders, connectTimeout, readTimeout, retryCount, sslSocketFactory);
        byte[] responseData = response.first;

        if (responseInterceptors != null) {
            // The response spec gets the URL from before any interceptor changes, not the
            // rewritten uri that was actually requested.
            ResponseSpec spec = new ResponseSpec(4, Uri.parse(url), responseHeaders, response.second, response.first);
            for (ResponseModifier responseModifier : responseInterceptors) {
                spec = responseModifier.modifyResponse(spec);
            }
            responseData = spec.getBody();
        }

        // get the server time
        List<String> date = responseHeaders.get("Date");
        // Only the first Date value is parsed, and each new key response overwrites the previous
        // time.
        if (date != null && date.size() > 0) {
            serverTime = HttpDateUtils.parse(date.get(0));
        }

        // it is possible to intercept the request and create a different response
        if (configuration.getResolvedDrmType() == DrmSystem.Widevine && responseData != null && responseData == response.first) {
            // try to parse the response as json
            String licenseStr = new String(responseData);
            try {
                JSONObject jsonObject = new JSONObject(licenseStr);
                // Expects an object whose "license" field holds Base64 text; when the body is not
                // JSON or lacks that field, the JSONException is logged and the raw bytes are
                // returned.
                responseData = Base64.decode(jsonObject.getString("license"), Base64.DEFAULT);

            } catch (JSONException e) {
                Logger.warn(TAG, "DRM response is not in JSON format!");
            }
        }
        return responseData;
    }

    @Override
    public long getDuration() {
            // Returns the server time parsed from the Date header rather than a media duration, or
            // -1 if no Date header has been parsed yet.
            return serverTime;
    }

    @Override
    public void onDrmConfigured(@NonNull DrmConfiguration configuration) {
        // Requests that start after this call use the new configuration, including its DRM type,
        // URL and properties.
        this.configuration = configuration;
    }
}
