/*
 * Declares two no-argument callbacks, onStart and onStop, for implementers to receive.
 */
package com.branovex.utils;

public interface PlaybackCallback {

    void onStart();

    void onStop();
}
