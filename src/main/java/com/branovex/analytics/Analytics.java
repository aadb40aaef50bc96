/*
 * Keeps one process-wide list of AnalyticsConnection sinks and forwards each keyed value, header
 * or error to every registered sink. Callers must register sinks with addConnection first, because
 * any setter or reportError call made while the list is empty reaches nothing and the value is
 * dropped. The string constants supply key names for DRM and playback attributes, but no method
 * restricts keys to them.
 */
package com.branovex.analytics;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class Analytics {
    /**
     * DRM
     */
    public static final String PLAYBACK_URL = "CL-Playback-URL";

    public static final String DRM_URL = "CL-DRM-URL";
    public static final String DRM_OFFLINE_ID = "CL-DRM-Offline-Id";

    public static final String DRM_REQUEST_ID = "CL-DRM-RequestID";
    public static final String DRM_ASSET_ID = "CL-DRM-AssetID";
    public static final String DRM_VARIANT_ID = "CL-DRM-VariantID";
    public static final String DRM_TYPE = "CL-DRM-Type";
    public static final String DRM_AUDIO_TYPE = "CL-DRM-Audio-Type";
    public static final String DRM_DEVICE_LEVEL = "CL-DRM-Device-Level";
    /**
     * Playback
     */
    public static final String PLAYBACK_STATE = "CL-Playback-State";

    public static final String SDK_VERSION = "CL-SDK-Version";
    public static final String PLAYBACK_VIDEO = "CL-Playback-Video";
    public static final String PLAYBACK_VIDEO_BITRATE = "CL-Playback-Video-Bitrate";
    public static final String PLAYBACK_AUDIO_BITRATE = "CL-Playback-Audio-Bitrate";
    public static final String DISPLAY_SETTING = "CL-Display-Setting";
    public static final String DISPLAY_COUNT = "CL-Display-Count";
    public static final String PRESENTATION_DISPLAY_COUNT = "CL-Presentation-Display-Count";
    public static final String DISPLAY_REMOTE = "CL-Display-Remote";
    public static final String DISPLAY_SECURE = "CL-Display-Secure";
    public static final String PLAYBACK_POSITION_MS = "CL-Playback-PositionMS";
    /**
     * Shared by all the static methods and never emptied, so a connection stays registered for the
     * life of the class; adding the same connection twice makes it receive every call twice.
     */
    private static final List<AnalyticsConnection> connections = new ArrayList<>();

    private Analytics() {

    }

    public static void addConnection(@NonNull AnalyticsConnection connection) {
        if (connection == null) {
            // The @NonNull annotation is not checked at runtime, so this explicit throw makes a
            // null fail here at registration instead of later inside one of the forwarding loops.
            throw new NullPointerException("NULL connection can not be added");
        }
        connections.add(connection);

    }

    public static void setString(String key, String value) {
        // Connections are called in registration order, and an exception thrown by one ends the
        // loop, so connections registered after it miss that value; the other forwarding methods
        // behave the same way.
        for (AnalyticsConnection connection : connections) {
            connection.setString(key, value);
        }
    }

    public static void reportError(Throwable error) {
        for (AnalyticsConnection connection : connections) {
            connection.onError(error);
        }
    }

    public static void setDouble(String key, double value) {
        for (AnalyticsConnection connection : connections) {
            connection.setDouble(key, value);
        }
    }

    public static void setInt(String key, int value) {
        for (AnalyticsConnection connection : connections) {
            connection.setInt(key, value);
        }
    }

    public static void setHeader(String key, String value) {
        for (AnalyticsConnection connection : connections) {
            connection.setHeader(key, value);
        }
    }

    public static void setBoolean(String key, boolean value) {
        for (AnalyticsConnection connection : connections) {
            connection.setBoolean(key, value);
        }
    }
}
