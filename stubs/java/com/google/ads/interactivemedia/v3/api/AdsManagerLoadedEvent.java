// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by the registry): the event that hands over a
// loaded stream manager, with the members the player SDK's IMA loaders call.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {
    StreamManager getStreamManager();
}
