package com.branovex.sdk.playerui;

/**
 * Shows and hides the player controls; {@link DefaultVisibilityController} slides them in and out
 * and hides them again after a delay.
 */
public interface VisibilityController {

    void cancelAutoHide();

    void hide(boolean animate);

    void scheduleAutoHide();

    void show(boolean animate);

    boolean isVisible();
}
