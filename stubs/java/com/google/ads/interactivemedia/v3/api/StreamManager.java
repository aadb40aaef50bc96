// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by the registry): the manager of a dynamic ad
// insertion stream, with the members the player SDK's IMA stream loader calls.
package com.google.ads.interactivemedia.v3.api;

public interface StreamManager {
    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void addAdEventListener(AdEvent.AdEventListener listener);

    void init();

    void destroy();

    Ad getCurrentAd();

    CuePoint getPreviousCuePointForStreamTime(double streamTimeSeconds);
}
