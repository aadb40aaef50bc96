package startup;

/**
 * The steps of the configuration start-up flow (registered as a component).
 */
public interface ConfigStartupStep extends StartupStepGroup {
}
