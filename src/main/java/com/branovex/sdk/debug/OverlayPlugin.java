/*
 * Creates an OverlayView when the player asks for a view component and keeps the newest, so
 * hideOverlay and showOverlay forward to it; both do nothing before creation.
 */
package com.branovex.sdk.debug;

import androidx.annotation.Nullable;

import com.branovex.android.player.PlayerViewPlugin;

class OverlayPlugin implements PlayerViewPlugin {
    private OverlayView overlay;

    @Nullable
    @Override
    public PlayerViewComponent createViewComponent() {
        overlay = new OverlayView();
        return overlay;
    }

    public void hideOverlay() {
        if (overlay != null) {
            overlay.hideView();
        }
    }

    public void showOverlay() {
        if (overlay != null) {
            overlay.showView();
        }
    }

}
