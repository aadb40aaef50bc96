// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by the registry): a request for a dynamic ad
// insertion stream, with the members the player SDK's IMA stream loader calls.
package com.google.ads.interactivemedia.v3.api;

public interface StreamRequest {
    void setFormat(StreamFormat format);

    enum StreamFormat { DASH, HLS }
}
