/*
 * Builds the view components produced by the plugins that PlayerSDK reports, once per call to
 * createFromPlugins. Each plugin is asked for a component, and null components are skipped. A
 * component whose non-null id equals that of one already kept is dropped, and a plugin that throws
 * is logged and skipped without stopping the others. Kept components are stored under their
 * plugin's class.
 */
package com.branovex.android.player;

import com.branovex.android.PlayerSDK;
import com.branovex.utils.Logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the {@link PlayerViewPlugin.PlayerViewComponent}s created by the registered
 * {@link PlayerViewPlugin}s
 */
class PlayerViewRegistry {
    private static final String TAG = "PlayerViewPluginProxy";

    @NonNull
    private final Map<Class, PlayerViewPlugin.PlayerViewComponent> componentsByClass;

    private PlayerViewRegistry(@NonNull Map<Class, PlayerViewPlugin.PlayerViewComponent> componentsByClass) {
        this.componentsByClass = componentsByClass;
    }

    public static PlayerViewRegistry createFromPlugins() {
        final Map<Class, PlayerViewPlugin.PlayerViewComponent> componentsByClass =
                new HashMap<>();
        for (PlayerViewPlugin plugin : PlayerSDK.getPlayerViewPlugins()) {
            try {
                PlayerViewPlugin.PlayerViewComponent component = plugin.createViewComponent();
                // component might be null if no actual UI component was created by the plugin
                if (component != null) {
                    final Class componentClass = component.id();
                    boolean alreadyRegistered = false;
                    // A null id is never treated as a duplicate.
                    if (componentClass != null) {
                        for (PlayerViewPlugin.PlayerViewComponent prev : componentsByClass.values()) {
                            final Class prevComponentClass = prev.id();
                            if (prevComponentClass != null && componentClass.equals(prevComponentClass)) {
                                Logger.debug(TAG, "View Component with id " + componentClass.getSimpleName() +
                                        " already registered, skipping " + plugin.toString());
                                alreadyRegistered = true;
                                break;
                            }
                        }
                    }

                    if (!alreadyRegistered) {
                        Logger.debug(TAG, "Created Player View plugin " + plugin);
                        // The key is the plugin class, not the id, so a later plugin of the same
                        // class that passes the check replaces the earlier entry; as a HashMap the
                        // map keeps no registration order.
                        componentsByClass.put(plugin.getClass(), component);
                    }
                }

            } catch (Exception e) {
                Logger.error(TAG, "Error while creating PlayerViewComponent from PlayerViewPlugin " + plugin, e);
            }
        }
        return new PlayerViewRegistry(componentsByClass);
    }

    @NonNull
    public Map<Class, PlayerViewPlugin.PlayerViewComponent> getComponents() {
        // Returns the map itself, so a caller's changes show up in the registry.
        return componentsByClass;
    }

    @Nullable
    public Class getProxyClass() {
        // Always PlayerViewRegistry.class.
        return PlayerViewRegistry.class;
    }
}
