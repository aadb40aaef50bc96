package startup;

/**
 * Which start-up flow runs.
 */
public enum NavigationTarget {
    Normal,
    Configuration,
    Environment
}
