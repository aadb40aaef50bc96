package com.branovex.android.drm;

import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Builds DRMtoday requests from a {@link DrmTodayConfiguration}: the base URI (the configured
 * licence URL, to which callers append the proxy path) and the request headers that carry the
 * user, session and merchant ("dt-custom-data", base64 JSON) and the auth token
 * ("x-dt-auth-token").
 */
public final class DrmTodayUrlBuilder {

    private DrmTodayUrlBuilder() {
    }

    @NonNull
    public static Uri.Builder createUriBuilder(@NonNull DrmTodayConfiguration configuration) {
        return Uri.parse(configuration.licenseUrl).buildUpon();
    }

    public static void addHeaders(@NonNull DrmTodayConfiguration configuration,
                                  @NonNull Map<String, String> headers) {
        JSONObject customData = new JSONObject();
        try {
            customData.put("userId", configuration.userId);
            customData.put("sessionId", configuration.sessionId);
            customData.put("merchant", configuration.merchant);
            if (configuration.assetId != null) {
                customData.put("assetId", configuration.assetId);
            }
            if (configuration.variantId != null) {
                customData.put("variantId", configuration.variantId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        headers.put("dt-custom-data", Base64.encodeToString(
                customData.toString().getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP));
        if (configuration.authToken != null) {
            headers.put("x-dt-auth-token", configuration.authToken);
        }
    }
}
