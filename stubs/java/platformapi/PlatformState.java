// Stand-in for the Conviva SDK platform API (platform state interface); not served by the registry.
package platformapi;

public interface PlatformState {
    boolean isDataSaverActive();

    boolean isScreenOff();

    boolean isDebugFilePresent();

    boolean isVisible();

    void release();
}
