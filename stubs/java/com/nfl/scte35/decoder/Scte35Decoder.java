// Stand-in for com.nfl.scte35.decoder.Scte35Decoder of the NFL SCTE-35 decoder library; not served
// by the registry. Only the members the player wrapper calls. Decoding is not done here.
package com.nfl.scte35.decoder;

import com.nfl.scte35.decoder.model.SpliceInfoSection;

public class Scte35Decoder {

    public Scte35Decoder(boolean logEnabled) {
    }

    public SpliceInfoSection base64Decode(String base64Message) {
        throw new UnsupportedOperationException("SCTE-35 decoding is not available");
    }
}
