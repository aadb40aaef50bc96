package tv.caldelio.threeready.reporting.log;

import tv.caldelio.lib.di.Component;

/**
 * Interface to get a concrete event handler instance.
 */
public interface EventHandlerFactory extends Component {

    /**
     * Maps a handler id, as carried by an event target, to the handler that processes its events.
     */
    EventHandler getEventHandler(String eventHandlerId);
}
