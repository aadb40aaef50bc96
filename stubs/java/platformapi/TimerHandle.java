// Stand-in for the Conviva SDK platform API (timer cancel handle); not served by the registry.
package platformapi;

public interface TimerHandle {
    boolean cancel();
}
