/*
 * Fetches Widevine provisioning and license responses over HTTP for ExoPlayer, building the
 * license URL and headers from a DrmTodayConfiguration when the player supplies no URL. Both
 * requests pass through the request interceptors in list order. They then go to
 * DrmUtils.executeLicenseRequest with the timeouts, retry count, socket factory and response
 * interceptors given at construction. A license response is JSON whose "license" field is
 * Base64-decoded into the key bytes; its supported key IDs, the server Date and a tracking token
 * are kept on the instance. The token from one response is sent with the next key request, so
 * state carries across calls until reset() clears the token and key ID list.
 */
package com.branovex.android.player;

import android.annotation.TargetApi;
import android.net.Uri;
import android.text.TextUtils;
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
import com.branovex.android.utils.HttpDateUtils;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(value=18)
class DrmTodayCallback
implements DrmSessionSupport,
DrmConfigurationListener {
    /**
     * extractTrackingToken looks this name up in a HashMap, so the response header must match this
     * lowercase spelling exactly.
     */
    private static final String trackingTokenHeader = "x-dt-csl-tracking-token";
    public static final String licenseKeyNotFound = "License Key not found";
    /**
     * Replaced by onDrmConfigured; read only when a key request has no license URL of its own.
     */
    private DrmTodayConfiguration drmConfiguration;
    private final @Nullable List<RequestModifier> requestInterceptors;
    private final @Nullable List<ResponseModifier> responseInterceptors;
    static final String logRequestIdKey = "logRequestId";
    static final String assetIdKey = "assetId";
    static final String variantIdKey = "variantId";
    private static final String logTag = "DRMTodayCallback";
    @Nullable
    private String trackingToken;
    /**
     * Time parsed from the last license response's Date header, or -1 until one arrives;
     * getDuration() returns it as is.
     */
    private long licenseDate;
    private final int connectTimeout;
    private final int readTimeout;
    private final int maxRetries;
    @Nullable
    private final SSLSocketFactory sslSocketFactory;
    public static final String widevineProxyPath = "license-proxy-widevine/cenc/";
    /**
     * Stays null until a license response carries a supported_tracks array; emptied when a later
     * response's tracks cannot be parsed, or by reset().
     */
    private List<UUID> supportedKids;

    /**
     * Passes -1 for both timeouts and the retry count and no socket factory; what -1 means is up
     * to DrmUtils.executeLicenseRequest.
     */
    DrmTodayCallback(DrmTodayConfiguration drmConfiguration, @Nullable List<RequestModifier> requestInterceptors, @Nullable List<ResponseModifier> responseInterceptors) {
        this(drmConfiguration, requestInterceptors, responseInterceptors, -1, -1, -1);
    }

    DrmTodayCallback(DrmTodayConfiguration drmConfiguration, @Nullable List<RequestModifier> requestInterceptors, @Nullable List<ResponseModifier> responseInterceptors, int connectTimeout, int readTimeout, int maxRetries) {
        this(drmConfiguration, requestInterceptors, responseInterceptors, connectTimeout, readTimeout, maxRetries, null);
    }

    DrmTodayCallback(DrmTodayConfiguration drmConfiguration, @Nullable List<RequestModifier> requestInterceptors, @Nullable List<ResponseModifier> responseInterceptors, int connectTimeout, int readTimeout, int maxRetries, @Nullable SSLSocketFactory sslSocketFactory) {
        this.drmConfiguration = drmConfiguration;
        this.requestInterceptors = requestInterceptors;
        this.responseInterceptors = responseInterceptors;
        this.licenseDate = -1L;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.maxRetries = maxRetries;
        this.sslSocketFactory = sslSocketFactory;
    }

    /**
     * Keeps only the first value when the header repeats, e.g. ["a","b"] logs a warning and stores
     * "a"; an absent header leaves the earlier token in place.
     */
    private void extractTrackingToken(HashMap<String, List<String>> responseHeaders) {
        List<String> trackingTokens = responseHeaders.get(trackingTokenHeader);
        if (trackingTokens != null) {
            if (trackingTokens.size() > 1) {
                Logger.warn(logTag, "Found more than one tracking token in response header");
            }
            if (trackingTokens.size() >= 1) {
                this.trackingToken = trackingTokens.get(0);
                Logger.debug(logTag, "Extracted CSL Tracking token " + this.trackingToken);
            }
        }
    }

    /**
     * Any failure clears the whole list rather than keeping part of it. If supported_tracks is
     * missing, an earlier response's list is emptied. Example: with two tracks where the second
     * lacks "type", the first KID is added, the second entry throws in the log line, and the list
     * ends empty.
     */
    private void parseSupportedTracks(JSONObject root) {
        try {
            JSONArray tracks = root.getJSONArray("supported_tracks");
            this.supportedKids = new ArrayList<>();
            for (int i = 0; i < tracks.length(); ++i) {
                JSONObject jsonTrack = tracks.getJSONObject(i);
                UUID kid = DrmUtils.uuidFromBase64(jsonTrack.getString("key_id"));
                Logger.info(logTag, "Found license support for KID: " + String.valueOf(kid) + " [" + jsonTrack.getString("type") + "]");
                this.supportedKids.add(kid);
            }
        }
        catch (Exception e) {
            if (this.supportedKids != null) {
                this.supportedKids.clear();
            }
            Logger.warn(logTag, "Unable to extract supported track KID(s) from response. Skipping.");
        }
    }

    // ExoPlayer 2.14's MediaDrmCallback lets only MediaDrmCallbackException out: other failures are
    // wrapped in one, with the request URL.
    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        try {
            return provision(uuid, request);
        } catch (MediaDrmCallbackException e) {
            throw e;
        } catch (Exception e) {
            throw DrmCallback.wrapException(request.getDefaultUrl(), e);
        }
    }

    /**
     * Wraps with the request's own URL, which is null or empty whenever keyRequest builds its URL
     * from the configuration.
     */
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
        // The request data is turned into text with the platform default charset and appended to
        // the default URL as the signedRequest parameter.
        String provisioningServerUrl = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData());
        Logger.info(logTag, "Executing DRMToday Provisioning request to : " + provisioningServerUrl);
        try {
            byte[] requestPayload = null;
            Map<String, String> customHeaders = null;
            if (this.requestInterceptors != null) {
                // Starts with no headers or body; each modifier gets the previous one's result,
                // and the last result's URL, headers and body are sent. Without interceptors no
                // body or headers are sent.
                RequestSpec request2 = new RequestSpec(3, Uri.parse(provisioningServerUrl), null, null);
                for (RequestModifier modifier : this.requestInterceptors) {
                    request2 = modifier.modifyRequest(request2);
                }
                requestPayload = request2.getBody();
                customHeaders = request2.headers;
                provisioningServerUrl = request2.getUri().toString();
            }
            // No response header map is passed, so provisioning never changes the tracking token
            // or license date.
            return DrmUtils.executeLicenseRequest(provisioningServerUrl, requestPayload, customHeaders, null, this.connectTimeout, this.readTimeout, this.maxRetries, this.sslSocketFactory, this.responseInterceptors, 3);
        }
        catch (IOException e) {
            // Only IOException maps to code 5; other exceptions reach executeProvisionRequest,
            // which wraps them.
            throw new DrmTodayException("Provisioning failed", 5, e);
        }
    }

    private byte[] keyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws Exception {
        String licenseUrl = request.getLicenseServerUrl();
        Map<String, String> customHeaders = null;
        Uri uri = null;
        // A null or empty player URL falls back to the configured endpoint plus its headers, with
        // the Widevine proxy path unless bypassProxy is set; a player URL gets no configuration
        // headers.
        if (TextUtils.isEmpty(licenseUrl)) {
            Uri.Builder builder = DrmTodayUrlBuilder.createUriBuilder(this.drmConfiguration);
            if (!this.drmConfiguration.bypassProxy) {
                builder.appendEncodedPath(widevineProxyPath);
            }
            uri = builder.build();
            customHeaders = new HashMap<String, String>();
            DrmTodayUrlBuilder.addHeaders(this.drmConfiguration, customHeaders);
        } else {
            uri = Uri.parse(licenseUrl);
        }
        Logger.info(logTag, "Executing DRMToday request to : " + uri);
        HashMap<String, List<String>> responseHeaders = new HashMap<String, List<String>>();
        // Added before the interceptors run, so they can see or replace it.
        if (this.trackingToken != null) {
            Logger.debug(logTag, "Attaching CSL Tracking token");
            if (customHeaders == null) {
                customHeaders = new HashMap<String, String>();
            }
            customHeaders.put(trackingTokenHeader, this.trackingToken);
        }
        byte[] requestPayload = request.getData();
        if (this.requestInterceptors != null) {
            RequestSpec request2 = new RequestSpec(4, uri, customHeaders, requestPayload);
            for (RequestModifier modifier : this.requestInterceptors) {
                request2 = modifier.modifyRequest(request2);
            }
            requestPayload = request2.getBody();
            customHeaders = request2.headers;
            uri = request2.getUri();
        }
        byte[] bytes = null;
        try {
            // responseHeaders is filled by this call and read below for the Date, license info and
            // tracking token.
            bytes = DrmUtils.executeLicenseRequest(uri.toString(), requestPayload, customHeaders, responseHeaders, this.connectTimeout, this.readTimeout, this.maxRetries, this.sslSocketFactory, this.responseInterceptors, 4);
        }
        catch (FileNotFoundException e) {
            throw new DrmTodayException("License Key not found", 3);
        }
        catch (IOException e) {
            // A DrmTodayException carried as the cause is rethrown unchanged with its own code;
            // other I/O failures become code 4.
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof DrmTodayException) {
                throw (DrmTodayException)cause;
            }
            throw new DrmTodayException("Error during license acquisition", 4, e);
        }
        // Only the first Date value is parsed; without one, the date from an earlier response
        // stays.
        List<String> dateHeader = responseHeaders.get("Date");
        if (dateHeader != null && dateHeader.size() > 0) {
            this.licenseDate = HttpDateUtils.parse(dateHeader.get(0));
        }
        List<String> infos = responseHeaders.get("x-dt-li");
        if (infos != null) {
            for (String info : infos) {
                Logger.info(logTag, "License info: " + info);
            }
        }
        String licenseResponse = null;
        try {
            // Supported tracks are read before "license", so a response lacking "license" still
            // updates the key ID list and then fails with code 0.
            JSONObject licenseJSON = new JSONObject(new String(bytes));
            this.parseSupportedTracks(licenseJSON);
            licenseResponse = licenseJSON.getString("license");
        }
        catch (JSONException e) {
            Logger.error(logTag, "Error while parsing DRMToday response: " + new String(bytes), e);
            throw new DrmTodayException("Error while parsing response", 0, e);
        }
        // Runs only after the body parsed, so a failed response never replaces the token.
        this.extractTrackingToken(responseHeaders);
        // Flag 0 is Base64.DEFAULT decoding.
        return Base64.decode(licenseResponse, 0);
    }

    @Override
    public long getDuration() {
        return this.licenseDate;
    }

    @Override
    public void onDrmConfigured(@NonNull DrmConfiguration configuration) {
        // The configuration must be a DrmTodayConfiguration or the cast throws; it is used from
        // the next key request without a license URL.
        this.drmConfiguration = (DrmTodayConfiguration)configuration;
    }

    @Override
    public List<UUID> getUuids() {
        // Returns a copy so callers cannot change the stored list; after reset() this is an empty
        // list, not null.
        return this.supportedKids == null ? null : new ArrayList<UUID>(this.supportedKids);
    }

    @Override
    public void reset() {
        // Only per-license state is cleared; configuration, interceptors and license date stay.
        this.trackingToken = null;
        if (this.supportedKids != null) {
            this.supportedKids.clear();
        }
    }
}
