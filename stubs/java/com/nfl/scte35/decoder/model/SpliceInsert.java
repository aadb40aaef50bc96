// Stand-in for com.nfl.scte35.decoder.model.SpliceInsert (NFL SCTE-35 decoder); only the field the
// player wrapper reads.
package com.nfl.scte35.decoder.model;

public class SpliceInsert {
    public BreakDuration breakDuration = new BreakDuration();
}
