// Stand-in for com.conviva.sdk.ConvivaVideoAnalytics of the Conviva SDK (a content playback
// session); not served by the registry. Called members only; nothing is sent anywhere.
package com.conviva.sdk;

import java.util.Map;

public class ConvivaVideoAnalytics extends ConvivaExperienceAnalytics {

    ConvivaVideoAnalytics() {
    }

    public void reportPlaybackRequested() {
    }

    public void reportPlaybackEnded() {
    }

    public void reportPlaybackFailed(String errorMessage) {
    }

    public void setPlayerInfo(Map<String, Object> info) {
    }

    public void setContentInfo(Map<String, Object> info) {
    }

    public void reportPlaybackMetric(String key, Object... values) {
    }

    public void reportAdBreakStarted(ConvivaSdkConstants.AdPlayer adPlayer, ConvivaSdkConstants.AdType adType) {
    }

    public void reportAdBreakEnded() {
    }
}
