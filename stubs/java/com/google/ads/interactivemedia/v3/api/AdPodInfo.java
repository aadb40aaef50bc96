// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by the registry): the ad pod an ad belongs
// to, with the members the player SDK's IMA loaders call.
package com.google.ads.interactivemedia.v3.api;

public interface AdPodInfo {
    /** The pod's offset in seconds: 0 for a pre-roll, -1 for a post-roll. */
    double getTimeOffset();
}
