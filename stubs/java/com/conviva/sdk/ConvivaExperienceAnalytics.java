// Stand-in for com.conviva.sdk.ConvivaExperienceAnalytics of the Conviva SDK (base of the video and
// ad sessions); not served by the registry. Called members only; nothing is sent anywhere.
package com.conviva.sdk;

public class ConvivaExperienceAnalytics {

    /** Polled by a session for the player values it reports periodically. */
    public interface ICallback {
        void update();

        void update(String s);
    }

    public void setCallback(ICallback callback) {
    }

    public void release() {
    }
}
