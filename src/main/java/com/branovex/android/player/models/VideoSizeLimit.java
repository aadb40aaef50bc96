package com.branovex.android.player.models;

/**
 * An explicit limit on the video size a player selects.
 */
public interface VideoSizeLimit {

    int getWidth();

    int getHeight();
}
