package tv.caldelio.threeready.app.base;

import android.app.Application;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.reporting.log.EventHandler;

/**
 * Event handler factory implementation which caches the handler instances.
 */

public class CachingHandlerFactory extends DefaultHandlerFactory implements Component {
    /**
     * Keyed by handler id. Only ids the superclass accepts are ever stored here, because an
     * unknown id throws before put.
     */
    private final ConcurrentHashMap<String, EventHandler> handlers2 = new ConcurrentHashMap<>();

    public CachingHandlerFactory(Application application) {
        super(application);
    }

    /**
     * Get cached or create the wanted handler instance by its id.
     *
     * @param id Id of the requested handler.
     * @return The found handler.
     */
    @Override
    public EventHandler getEventHandler(String id) {
        EventHandler handler = handlers2.get(id);
        if (handler == null) {
            Objects.requireNonNull(id);
            // On a miss the instance comes from the superclass, which keeps its own map, so both
            // maps hold the same object for an id.
            handlers2.put(id, handler = super.getEventHandler(id));
        }
        return handler;
    }
}
