package com.branovex.android.adverts;

/**
 * Listener for the state of an ad
 */
public interface AdStateListener {

    /**
     * Called when the ad starts playing
     */
    void onStart();

    /**
     * Called when the ad stops playing
     */
    void onEnd();
}
