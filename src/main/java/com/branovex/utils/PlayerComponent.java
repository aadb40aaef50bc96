package com.branovex.utils;

/**
 * A helper bound to a player controller that is started with playback and reset between uses
 * (SlidingBandwidthMeter registers its download listener on start and drops pending transfers on
 * reset).
 */
public interface PlayerComponent {

    void start();

    void reset();
}
