/*
 * Each call checks the message type against the plugin's requestCodes or responseCodes list as it
 * stands at that moment. Only on a match does it build one info line under the plugin's tag from a
 * type label, the URI, the body size and the flattened headers.
 */
package com.branovex.sdk.debug;

import androidx.annotation.NonNull;

import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.RequestSpec;
import com.branovex.android.network.ResponseModifier;
import com.branovex.android.network.ResponseSpec;
import com.branovex.utils.FormatUtils;
import com.branovex.utils.Logger;

import java.util.List;
import java.util.Map;

/**
 * A network modifier that logs requests and responses of the configured types to the device's logcat.
 * <p>
 * Requests and responses are passed on unchanged.
 */
public class TrafficLogger implements RequestModifier, ResponseModifier {

    private final DebugPlugin plugin;

    public TrafficLogger(DebugPlugin plugin) {
        this.plugin = plugin;
    }

    @NonNull
    private StringBuilder formatRequestHeaders(@NonNull RequestSpec request) {
        final StringBuilder headers = new StringBuilder();
        // Example: headers Range=bytes=0-99 and Accept=text/plain become "Range=bytes=0-99,
        // Accept=text/plain" in the map's iteration order, and an empty map yields "None" rather
        // than an empty string.
        if (request.headers.size() == 0) {
            headers.append("None");
        } else {
            int index = 0;
            for (Map.Entry<String, String> entry : request.headers.entrySet()) {
                // The post-increment puts the separator before every entry except the first.
                if (index++ > 0) {
                    headers.append(", ");
                }
                headers.append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        return headers;
    }

    @NonNull
    private StringBuilder formatResponseHeaders(@NonNull ResponseSpec response) {
        final StringBuilder headers = new StringBuilder();
        if (response.headers.size() == 0) {
            headers.append("None");
        } else {
            int index = 0;
            for (Map.Entry<String, List<String>> entry : response.headers.entrySet()) {
                if (index++ > 0) {
                    headers.append(", ");
                }
                final List<String> value = entry.getValue();
                // Multiple values under one header name are joined with a comma inside that entry,
                // while the entries themselves are separated by a comma and a space.
                headers.append(entry.getKey()).append("=").append(FormatUtils.join(value, ","));
            }
        }
        return headers;
    }

    /**
     * Codes 0, 1, 3 and 4 get labels; any other code, such as 2, which withAllEnabled also
     * registers, is logged as Other.
     */
    private String describeRequestType(int type) {
        switch (type) {
            case 0:
                return "Manifest";
            case 1:
                return "Segment";
            case 4:
                return "DRM-License";
            case 3:
                return "DRM-Provision";
            default:
                return "Other";
        }
    }

    /**
     * Only 3 and 4 have labels, matching the two response codes that withAllEnabled registers; any
     * other code logs as Unknown.
     */
    private String describeResponseType(int type) {
        switch (type) {
            case 4:
                return "DRM-License";
            case 3:
                return "DRM-Provision";
        }
        return "Unknown";
    }

    @Override
    @NonNull
    public RequestSpec modifyRequest(@NonNull RequestSpec request) {
        if (plugin.requestCodes.contains(request.type)) {
            // We filter for request type here.
            final StringBuilder headers = formatRequestHeaders(request);
            // The payload shows the body length in bytes, or None when getBody returns null; an
            // empty body logs as 0 bytes.
            Logger.info(DebugPlugin.TAG, String.format("%s-Request to '%s' [Payload: %s]. Headers: %s", describeRequestType(request.type), request.getUri(), request.getBody() == null ? "None" : request.getBody().length + " bytes", headers));
        }
        return request;
    }

    @NonNull
    @Override
    public ResponseSpec modifyResponse(@NonNull ResponseSpec response) {
        if (plugin.responseCodes.contains(response.type)) {
            // We filter for response type here.
            final StringBuilder headers = formatResponseHeaders(response);
            Logger.info(DebugPlugin.TAG, String.format("%s-Response from '%s' [Payload: %s]. Headers: %s", describeResponseType(response.type), response.uri, response.getBody() == null ? "None" : response.getBody().length + " bytes", headers));
        }
        return response;
    }
}
