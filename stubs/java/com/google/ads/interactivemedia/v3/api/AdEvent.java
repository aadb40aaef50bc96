// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by the registry): an ad event, its types and
// its listener, with the members the player SDK's IMA loaders call.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    AdEventType getType();

    Ad getAd();

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    enum AdEventType {
        ALL_ADS_COMPLETED, AD_BREAK_ENDED, AD_BREAK_STARTED, AD_PROGRESS, CLICKED, COMPLETED,
        CONTENT_PAUSE_REQUESTED, CONTENT_RESUME_REQUESTED, CUEPOINTS_CHANGED, FIRST_QUARTILE, LOADED,
        LOG, MIDPOINT, PAUSED, RESUMED, SKIPPED, STARTED, TAPPED, THIRD_QUARTILE
    }
}
