package startup;

import tv.caldelio.lib.di.Component;

/**
 * A start-up step group registered under its own key (AOneStartupSteps); the flows resolve
 * NormalStartupStep and ConfigStartupStep.
 */
public interface AOneStartupStep extends StartupStepGroup, Component {
}
