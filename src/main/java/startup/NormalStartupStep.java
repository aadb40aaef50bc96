package startup;

import tv.caldelio.lib.di.Component;

/**
 * The steps of the normal start-up flow (registered as a component).
 */
public interface NormalStartupStep extends StartupStepGroup, Component {
}
