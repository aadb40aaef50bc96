// Stand-in for the Conviva SDK platform API (timer interface); not served by the registry.
package platformapi;

public interface TimerScheduler {
    TimerHandle startTimer(Runnable timerAction, int intervalMilliSec, String what);

    void release();
}
