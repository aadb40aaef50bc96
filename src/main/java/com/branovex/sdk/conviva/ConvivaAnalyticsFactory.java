/*
 * Creates a new ConvivaAnalytics on each createComponent call, without using the player argument;
 * ConvivaPlugin registers this factory with PlayerSDK when enabled.
 */
package com.branovex.sdk.conviva;

import androidx.annotation.Nullable;

import com.branovex.android.player.ComponentFactory;
import com.branovex.android.player.PlayerController;

/**
 * Creates {@link ConvivaAnalytics} instances
 */
class ConvivaAnalyticsFactory implements ComponentFactory {
    @Nullable
    @Override
    public ComponentFactory.ComponentLifecycle createComponent(PlayerController player) {
        return new ConvivaAnalytics();
    }
}
