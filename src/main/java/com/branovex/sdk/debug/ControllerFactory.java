/*
 * Builds a DebugController for each player controller passed to createComponent, sharing one
 * DebugPlugin, and keeps the most recent; getController returns null until the first call.
 */
package com.branovex.sdk.debug;

import androidx.annotation.Nullable;

import com.branovex.android.player.ComponentFactory;
import com.branovex.android.player.PlayerController;

class ControllerFactory implements ComponentFactory {
    private DebugController controller;
    private final DebugPlugin config;

    ControllerFactory(DebugPlugin config) {
        this.config = config;
    }

    @Nullable
    @Override
    public ComponentFactory.ComponentLifecycle createComponent(PlayerController playerController) {
        controller = new DebugController(playerController, config);
        return controller;
    }

    public DebugController getController() {
        return controller;
    }
}
