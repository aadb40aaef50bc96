// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by the registry): an ad error event and its
// listener, with the members the player SDK's IMA loaders call.
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {
    AdError getError();

    interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }
}
