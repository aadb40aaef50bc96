// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by the registry): an ad, with the members
// the player SDK's IMA loaders call.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    String getAdId();

    String getTitle();

    double getDuration();

    double getSkipTimeOffset();

    AdPodInfo getAdPodInfo();
}
