// Stand-in for the Conviva SDK platform API (clock interface); not served by the registry.
package platformapi;

public interface Clock {
    double getCurrentTime();

    void release();
}
