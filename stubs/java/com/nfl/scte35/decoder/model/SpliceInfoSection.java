// Stand-in for com.nfl.scte35.decoder.model.SpliceInfoSection (NFL SCTE-35 decoder); only the field
// the player wrapper reads.
package com.nfl.scte35.decoder.model;

public class SpliceInfoSection {
    public SpliceInsert spliceInsert = new SpliceInsert();
}
