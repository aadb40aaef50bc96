// Stand-in for com.nfl.scte35.decoder.model.BreakDuration (NFL SCTE-35 decoder); the duration in
// 90 kHz ticks, the only field the player wrapper reads.
package com.nfl.scte35.decoder.model;

public class BreakDuration {
    public long duration;
}
