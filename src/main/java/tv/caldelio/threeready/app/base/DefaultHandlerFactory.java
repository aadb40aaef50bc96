/*
 * Builds event handlers on demand from a string id and keeps each built handler in a per-factory
 * map, so repeated requests for the same id return the same instance. A lookup miss goes through a
 * switch over four known ids, and each case creates its handler with the stored application. An
 * unknown id throws and leaves the map unchanged.
 */
package tv.caldelio.threeready.app.base;

import android.app.Application;

import java.util.concurrent.ConcurrentHashMap;

import tv.caldelio.threeready.reporting.analytics.FirebasePlaybackEventLogger;
import tv.caldelio.threeready.reporting.analytics.FirebaseUiEventLogger;
import tv.caldelio.threeready.reporting.analytics.GoogleConfigEventLogger;
import tv.caldelio.threeready.reporting.generic.GenericLogSender;
import tv.caldelio.threeready.reporting.log.EventHandler;
import tv.caldelio.threeready.reporting.log.EventHandlerFactory;

/**
 * Event handler factory implementation which creates the handler for the requested handler Id.
 */

public class DefaultHandlerFactory implements EventHandlerFactory {
    /**
     * Keyed by handler id and filled only after a successful switch, so it holds at most one entry
     * per matched id.
     */
    private final ConcurrentHashMap<String, EventHandler> handlers = new ConcurrentHashMap<>();

    private static final String FIREBASE_PLAYBACK_HANDLER_ID = "firebase_playback_handler";
    private static final String FIREBASE_UI_HANDLER_ID = "firebase_ui_handler";
    private static final String GOOGLE_ANALYTICS_UI_HANDLER_ID = "google_analytics_ui_handler";

    private static final String FIREBASE_CONFIG_HANDLER_ID = "firebase_config_handler";
    private static final String GOOGLE_CONFIG_HANDLER_ID = "google_config_handler";

    private static final String GENERIC_HANDLER_ID = "generic_handler";


    protected final Application application;

    public DefaultHandlerFactory(Application application) {
        this.application = application;
    }

    /**
     * Get the already created or create the wanted handler by its id.
     *
     * @param id Id of the requested handler.
     * @return The handler instance.
     */
    @Override
    public EventHandler getEventHandler(String id) {
        // ConcurrentHashMap rejects null keys, so a null id throws NullPointerException here
        // before the switch is reached.
        EventHandler handler = handlers.get(id);

        if (handler == null) {
            switch (id) {
                case FIREBASE_UI_HANDLER_ID:
                    handler = new FirebaseUiEventLogger(application);
                    break;
                case FIREBASE_PLAYBACK_HANDLER_ID:
                    handler = new FirebasePlaybackEventLogger(application);
                    break;
                case GENERIC_HANDLER_ID:
                    handler = new GenericLogSender(application);
                    break;
                case FIREBASE_CONFIG_HANDLER_ID:
                    handler = new GoogleConfigEventLogger(application);
                    break;
                default:
                    // Any id other than the four matched above ends here. Nothing is cached, so a
                    // later request with the same id throws again.
                    throw new IllegalArgumentException("Invalid handler Id: " + id);
            }

            handlers.put(id, handler);
        }

        return handler;
    }
}
