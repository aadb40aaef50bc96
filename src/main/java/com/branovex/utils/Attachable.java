package com.branovex.utils;

/**
 * Something that is attached while in use and detached when replaced, e.g. a bandwidth meter
 * behind BandwidthMeterWrapper.
 */
public interface Attachable {

    void attach();

    void detach();
}
