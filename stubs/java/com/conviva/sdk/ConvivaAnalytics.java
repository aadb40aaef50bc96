// Stand-in for com.conviva.sdk.ConvivaAnalytics of the Conviva SDK (the static entry point that is
// initialised with a customer key, builds sessions and takes app lifecycle reports); not served by
// the registry. Called members only; sessions are built whether or not init ran, and nothing is
// sent anywhere.
package com.conviva.sdk;

import android.content.Context;

import java.util.Map;

public class ConvivaAnalytics {

    private ConvivaAnalytics() {
    }

    public static void init(Context context, String customerKey) {
    }

    public static void init(Context context, String customerKey, Map<String, Object> settings) {
    }

    public static void setDeviceInfo(Map<String, Object> deviceInfo) {
    }

    public static ConvivaVideoAnalytics buildVideoAnalytics(Context context) {
        return new ConvivaVideoAnalytics();
    }

    public static ConvivaAdAnalytics buildAdAnalytics(Context context, ConvivaVideoAnalytics videoAnalytics) {
        return new ConvivaAdAnalytics();
    }

    public static void reportAppBackgrounded() {
    }

    public static void reportAppForegrounded() {
    }
}
