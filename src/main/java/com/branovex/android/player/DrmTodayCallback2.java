/*
 * Fetches provisioning responses and licenses for ExoPlayer's media DRM layer. Provisioning sends
 * the framework's request to its default URL. Key requests go to a URL built from the current
 * DrmTodayConfiguration plus LICENSE_PROXY_PATH, with headers from that configuration. In both
 * paths the optional request modifiers may rewrite URL, headers and body, and
 * DrmUtils.executeLicenseRequest sends the request with the stored timeouts, retries, socket
 * factory and response modifiers. IO failures become DrmTodayException, and onDrmConfigured swaps
 * the configuration used by later key requests.
 */
package com.branovex.android.player;

import android.annotation.TargetApi;
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmTodayException;
import com.branovex.android.drm.DrmTodayUrlBuilder;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.RequestSpec;
import com.branovex.android.network.ResponseModifier;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

@TargetApi(18)
class DrmTodayCallback2 implements MediaDrmCallback, DrmConfigurationListener {
    public static final String LICENSE_KEY_NOT_FOUND_MESSAGE = "License Key not found";
    private static final String CALLBACK_TAG = "WP-DRMTodayCallback";
    private static final String LICENSE_PROXY_PATH = "license-proxy-wiseplay/";

    private final int connectTimeout;
    private final int readTimeout;
    private final int maxRetries;
    @Nullable
    private final List<RequestModifier> requestInterceptors;
    @Nullable
    private final List<ResponseModifier> responseInterceptors;
    @Nullable
    private final SSLSocketFactory socketFactory;
    /**
     * Not final because onDrmConfigured replaces it; each key request reads it afresh.
     */
    private DrmTodayConfiguration drmConfig;

    /**
     * Creates a new DRMToday license acquisition implementation
     *
     * @param drmTodayConfig     DRM Today configuration holds required informations to construct the DRMToday request
     * @param requestModifers    modify requests before execution
     * @param responseModifiers  modify responses before processing
     * @param connectTimeout     connect timeout in ms
     * @param readTimeout        read timeout in ms
     * @param maxConnectAttempts how many times to retry a request before giving up
     * @param socketFactory      optional socket factory for the requests
     */
    public DrmTodayCallback2(DrmTodayConfiguration drmTodayConfig,
                             @Nullable List<RequestModifier> requestModifers,
                             @Nullable List<ResponseModifier> responseModifiers,
                             int connectTimeout,
                             int readTimeout,
                             int maxConnectAttempts,
                             @Nullable SSLSocketFactory socketFactory) {
        this.drmConfig = drmTodayConfig;
        this.requestInterceptors = requestModifers;
        this.responseInterceptors = responseModifiers;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.maxRetries = maxConnectAttempts;
        this.socketFactory = socketFactory;
    }


    // ExoPlayer 2.14's MediaDrmCallback lets only MediaDrmCallbackException out: other failures are
    // wrapped in one, with the request URL.
    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        // Rethrowing MediaDrmCallbackException first keeps it from being wrapped a second time by
        // the general catch.
        try {
            return provision(uuid, request);
        } catch (MediaDrmCallbackException e) {
            throw e;
        } catch (Exception e) {
            throw DrmCallback.wrapException(request.getDefaultUrl(), e);
        }
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        try {
            return keyRequest(uuid, request);
        } catch (MediaDrmCallbackException e) {
            throw e;
        } catch (Exception e) {
            throw DrmCallback.wrapException(request.getLicenseServerUrl(), e);
        }
    }

    private byte[] provision(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws Exception {
        try {
            byte[] body = request.getData();
            String defaultUrl = request.getDefaultUrl();
            // Without request modifiers the framework's body goes to the default URL unchanged,
            // and no headers are passed.
            Map<String, String> props = null;
            String url = defaultUrl;
            if (requestInterceptors != null) {
                // Request type 3: provisioning
                RequestSpec spec = new RequestSpec(3, Uri.parse(url), null, body);
                // Modifiers run in list order, each receiving the spec the previous one returned,
                // so a later modifier sees and can override earlier changes.
                for (RequestModifier modifier : requestInterceptors) {
                    spec = modifier.modifyRequest(spec);
                }
                body = spec.getBody();
                props = spec.headers;
                url = spec.getUri().toString();
            }

            return DrmUtils.executeLicenseRequest(
                    url,
                    body,
                    props,
                    null,
                    connectTimeout,
                    readTimeout,
                    maxRetries,
                    socketFactory,
                    responseInterceptors,
                    3);

        } catch (IOException e) {
            // Only IOException is mapped to provisioning code 5; other exceptions reach
            // executeProvisionRequest, which wraps them with the default URL.
            throw new DrmTodayException("Provisioning failed", 5, e);
        }
    }

    private byte[] keyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws Exception {
        // The license URL and headers are rebuilt from drmConfig on every call, so a configuration
        // set by onDrmConfigured applies to the next request.
        final Uri.Builder uriBuilder = DrmTodayUrlBuilder.createUriBuilder(drmConfig);
        uriBuilder.appendEncodedPath(LICENSE_PROXY_PATH);
        Uri licenseUri = uriBuilder.build();

        Map<String, String> props = new HashMap<>();
        DrmTodayUrlBuilder.addHeaders(drmConfig, props);

        byte[] body = request.getData();
        String url = licenseUri.toString();
        if (requestInterceptors != null) {
            // Request type 4: license
            RequestSpec spec = new RequestSpec(4, licenseUri, props, body);
            for (RequestModifier modifier : requestInterceptors) {
                spec = modifier.modifyRequest(spec);
            }
            body = spec.getBody();
            props = spec.headers;
            licenseUri = spec.getUri();
            url = licenseUri.toString();
        }

        // Logs the URI after any modifier has rewritten it.
        Logger.info(CALLBACK_TAG, "Executing DRMToday request to : " + licenseUri);
        try {
            final byte[] res = DrmUtils.executeLicenseRequest(
                    url,
                    body,
                    props,
                    null,
                    connectTimeout,
                    readTimeout,
                    maxRetries,
                    socketFactory,
                    responseInterceptors,
                    4);

            try {
                // Do JSON parsing
                final JSONObject root = new JSONObject(new String(res));
                final String contentLicense = root.getString("contentLicense");
                return Base64.decode(contentLicense, Base64.DEFAULT);
            } catch (Exception e) {
                // The whole response body is logged before the parse failure is raised with code
                // 0.
                Logger.error(CALLBACK_TAG, "Error while parsing DRMToday response: " + new String(res), e);
                throw new DrmTodayException("Error while parsing response", 0, e);
            }
        } catch (FileNotFoundException e) {
            // This catch must come before the IOException one, since FileNotFoundException is its
            // subclass; it is reported as a missing license key with code 3 and without the cause.
            throw new DrmTodayException(LICENSE_KEY_NOT_FOUND_MESSAGE, 3);
        } catch (IOException e) {
            // Other IO failures get code 4 and keep the cause.
            throw new DrmTodayException("Error during license acquisition", 4, e);
        }
    }

    @Override
    public void onDrmConfigured(@NonNull DrmConfiguration drmConfiguration) {
        // A configuration of any other type throws ClassCastException here, and the previous
        // configuration stays in place.
        this.drmConfig = (DrmTodayConfiguration) drmConfiguration;
    }
}
