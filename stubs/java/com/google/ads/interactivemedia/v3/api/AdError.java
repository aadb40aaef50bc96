// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by the registry): an error of ad loading or
// playback.
package com.google.ads.interactivemedia.v3.api;

public final class AdError extends Exception {
    public AdError(String message) {
        super(message);
    }
}
