// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by the registry): the ads loader, which
// requests streams and hands the loaded managers to its listeners, with the members the player SDK's IMA loaders call.
package com.google.ads.interactivemedia.v3.api;

public interface AdsLoader {
    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void addAdsLoadedListener(AdsLoadedListener listener);

    String requestStream(StreamRequest request);

    interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent);
    }
}
