package tv.caldelio.threeready.api.generic.helper;

import tv.caldelio.lib.di.Component;

/**
 * Base class for Component implementations in the app.
 */
public abstract class ComponentBase extends ConnectivityStateChangeReceiver implements Component {
    /**
     * @return True if the component is in an available state. False otherwise.
     */
    public abstract boolean isAvailable();
}
