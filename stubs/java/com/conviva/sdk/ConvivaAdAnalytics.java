// Stand-in for com.conviva.sdk.ConvivaAdAnalytics of the Conviva SDK (an ad session linked to a
// video session); not served by the registry. Called members only; nothing is sent anywhere.
package com.conviva.sdk;

import java.util.Map;

public class ConvivaAdAnalytics extends ConvivaExperienceAnalytics {

    ConvivaAdAnalytics() {
    }

    public void setAdInfo(Map<String, Object> info) {
    }

    public void setAdPlayerInfo(Map<String, Object> info) {
    }

    public void reportAdStarted() {
    }

    public void reportAdEnded() {
    }

    public void reportAdSkipped() {
    }

    public void reportAdError(String errorMessage, ConvivaSdkConstants.ErrorSeverity severity) {
    }

    public void reportAdMetric(String key, Object... values) {
    }
}
