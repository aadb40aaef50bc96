// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by the registry): an ad break's place in a
// stream, in seconds.
package com.google.ads.interactivemedia.v3.api;

public interface CuePoint {
    double getStartTime();

    double getEndTime();

    boolean isPlayed();
}
