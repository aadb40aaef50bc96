/*
 * Answers the media DRM framework's provisioning and license requests over HTTP. Provisioning goes
 * to the URL carried by the request. Key requests go to a DRMtoday URL, with headers derived from
 * the current configuration. In both cases the request modifiers may rewrite URL, headers and body
 * in list order. DrmUtils.executeLicenseRequest then sends the request with the configured
 * timeouts, socket factory and response modifiers. I/O failures become a DrmTodayException with a
 * numeric code, and the two public entry points wrap every other exception in the framework's
 * callback exception.
 */
package com.branovex.android.player;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;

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

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLSocketFactory;

/**
 * Executes provisioning and DRMtoday license requests, passing them
 * through the configured request and response modifiers.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class DrmTodayLicenseCallback implements com.google.android.exoplayer2.drm.MediaDrmCallback, DrmConfigurationListener {

    private static final String TAG = "PR-DRMTodayCallback";
    /**
     * Message of the DrmTodayException raised when the license request throws
     * FileNotFoundException.
     */
    public static final String LICENSE_NOT_FOUND_MESSAGE = "License Key not found";

    /**
     * Appended with appendEncodedPath, so it is used exactly as written, with no further
     * percent-encoding.
     */
    private static final String LICENSE_PATH =
            "license-proxy-headerauth/drmtoday/RightsManager.asmx";

    @Nullable
    private final List<RequestModifier> requestInterceptors;
    @Nullable
    private final List<ResponseModifier> responseInterceptors;

    private final int connectTimeoutMs;
    private final int readTimeoutMs;
    private final int writeTimeoutMs;

    /**
     * Not final: onDrmConfigured replaces it, and the next keyRequest builds its URL and headers
     * from the new value.
     */
    private DrmTodayConfiguration configuration;
    @Nullable
    private final SSLSocketFactory sslSocketFactory;

    public DrmTodayLicenseCallback(DrmTodayConfiguration configuration, @Nullable List<RequestModifier> requestInterceptors, @Nullable List<ResponseModifier> responseInterceptors) {
        // Passes -1 for all three timeouts and no SSL socket factory.
        this(configuration, requestInterceptors, responseInterceptors, -1, -1, -1);
    }

    public DrmTodayLicenseCallback(DrmTodayConfiguration configuration, @Nullable List<RequestModifier> requestInterceptors, @Nullable List<ResponseModifier> responseInterceptors, int connectTimeoutMs, int readTimeoutMs, int writeTimeoutMs) {
        this(configuration, requestInterceptors, responseInterceptors, connectTimeoutMs, readTimeoutMs, writeTimeoutMs, null);
    }

    public DrmTodayLicenseCallback(DrmTodayConfiguration configuration, @Nullable List<RequestModifier> requestInterceptors,
                                   @Nullable List<ResponseModifier> responseInterceptors, int connectTimeoutMs,
                                   int readTimeoutMs, int writeTimeoutMs, @Nullable SSLSocketFactory sslSocketFactory) {
        this.configuration = configuration;
        this.requestInterceptors = requestInterceptors;
        this.responseInterceptors = responseInterceptors;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.writeTimeoutMs = writeTimeoutMs;
        this.sslSocketFactory = sslSocketFactory;
    }

    // ExoPlayer 2.14's MediaDrmCallback lets only MediaDrmCallbackException out: other failures are
    // wrapped in one, with the request URL.
    @Override
    public byte[] executeProvisionRequest(UUID uuid, com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest request) throws com.google.android.exoplayer2.drm.MediaDrmCallbackException {
        // A MediaDrmCallbackException from provision is rethrown as it is. Any other exception is
        // wrapped with the request's default URL, which is the URL before any request modifier
        // changed it.
        try {
            return provision(uuid, request);
        } catch (com.google.android.exoplayer2.drm.MediaDrmCallbackException e) {
            throw e;
        } catch (Exception e) {
            throw DrmCallback.wrapException(request.getDefaultUrl(), e);
        }
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest request) throws com.google.android.exoplayer2.drm.MediaDrmCallbackException {
        // Same wrapping as executeProvisionRequest, using the license server URL carried by the
        // request rather than the DRMtoday URL that keyRequest actually calls.
        try {
            return keyRequest(uuid, request);
        } catch (com.google.android.exoplayer2.drm.MediaDrmCallbackException e) {
            throw e;
        } catch (Exception e) {
            throw DrmCallback.wrapException(request.getLicenseServerUrl(), e);
        }
    }

    private byte[] provision(UUID uuid, com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest request) throws Exception {
        try {
            byte[] requestBody = request.getData();
            String url = request.getDefaultUrl();

            // Stays null when there are no request modifiers, so no header map is passed on in
            // that case.
            Map<String, String> headers = null;

            if (requestInterceptors != null) {
                // Each modifier receives the spec returned by the previous one, and body, headers
                // and URL are all taken from the last spec. The same type value 3 is passed to
                // executeLicenseRequest below.
                RequestSpec spec = new RequestSpec(3, Uri.parse(url), null, requestBody);
                for (RequestModifier interceptor : requestInterceptors) {
                    spec = interceptor.modifyRequest(spec);
                }
                requestBody = spec.getBody();
                headers = spec.headers;
                url = spec.getUri().toString();
            }

            return DrmUtils.executeLicenseRequest(url, requestBody, headers, null, connectTimeoutMs, readTimeoutMs,
                    writeTimeoutMs, sslSocketFactory, responseInterceptors, 3);
        } catch (IOException e) {
            // Only IOException is converted here, with code 5; other exceptions propagate to
            // executeProvisionRequest.
            throw new DrmTodayException("Provisioning failed", 5, e);
        }
    }

    /**
     * Executes the license request against DRMtoday.
     *
     * @param uuid    The UUID of the CDM
     * @param request The key request to send to DRMtoday
     * @return The license response bytes
     * @throws Exception If the license request fails
     */
    private byte[] keyRequest(UUID uuid, com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest request) throws Exception {
        // The URI base comes from the configuration. Headers start with what DrmTodayUrlBuilder
        // adds, and a modifier's spec may replace them entirely.
        Uri.Builder builder = DrmTodayUrlBuilder.createUriBuilder(configuration);
        builder.appendEncodedPath(LICENSE_PATH);
        Uri uri = builder.build();

        Map<String, String> urlRequestProperties = new HashMap<>();
        // Get headers
        DrmTodayUrlBuilder.addHeaders(configuration, urlRequestProperties);

        byte[] requestBody = request.getData();
        if (requestInterceptors != null) {
            // Same chaining as in provision, with type value 4.
            RequestSpec spec = new RequestSpec(4, uri, urlRequestProperties, requestBody);
            // Apply the interceptors
            for (RequestModifier interceptor : requestInterceptors) {
                spec = interceptor.modifyRequest(spec);
            }
            requestBody = spec.getBody();
            urlRequestProperties = spec.headers;
            uri = spec.getUri();
        }

        // Logs the URI after the modifiers ran, which is the one actually requested.
        Logger.info(TAG, "Executing DRMToday request to : " + uri);

        try {
            byte[] response = DrmUtils.executeLicenseRequest(uri.toString(), requestBody,
                    urlRequestProperties, null, connectTimeoutMs, readTimeoutMs,
                    writeTimeoutMs, sslSocketFactory, responseInterceptors, 4);
            return response;

        } catch (FileNotFoundException e) {
            // FileNotFoundException is caught before IOException, its superclass. It maps to code
            // 3 with no cause attached, while every other I/O failure maps to code 4 with the
            // cause.
            throw new DrmTodayException(LICENSE_NOT_FOUND_MESSAGE, 3);
        } catch (IOException e) {
            throw new DrmTodayException("Error during license acquisition", 4, e);
        }
    }

    @Override
    public void onDrmConfigured(@NonNull DrmConfiguration configuration) {
        // The cast requires a DrmTodayConfiguration; a configuration of any other type throws
        // ClassCastException here.
        this.configuration = (DrmTodayConfiguration) configuration;
    }
}
