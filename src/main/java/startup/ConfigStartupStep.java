package startup;

import tv.caldelio.lib.di.Component;

/**
 * The steps of the configuration start-up flow (registered as a component).
 */
public interface ConfigStartupStep extends StartupStepGroup, Component {
}
