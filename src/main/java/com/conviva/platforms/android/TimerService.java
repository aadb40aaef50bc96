/*
 * Runs repeating timer actions on a shared two-thread scheduled pool and hands back a handle that
 * can cancel each one. After release the pool is shut down and stops all scheduled actions.
 */
package com.conviva.platforms.android;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Timer Service
 */
public class TimerService implements platformapi.TimerScheduler {
    private ScheduledThreadPoolExecutor executor = null;
    public TimerService()
    {
        executor = new ScheduledThreadPoolExecutor(2 /*numThreads*/);
    }

    /**
     * Request for timer service to fire timer actions regularly
     */
    @Override
    public platformapi.TimerHandle startTimer(Runnable timerAction, int intervalMilliSec, String what) {
        // The first run comes one interval after scheduling; an interval of 1000 fires at 1s, 2s,
        // 3s, and so on.
        ScheduledFuture scheduledFuture = executor.scheduleAtFixedRate(timerAction, intervalMilliSec, intervalMilliSec, TimeUnit.MILLISECONDS);
        return new ScheduledTaskCanceller(scheduledFuture);
    }

    /**
     * Destroy timer service
     */
    @Override
    public void release() {
        if (executor != null) {
            // Interrupts running actions and discards all pending repeats.
            executor.shutdownNow();
        }
    }
}
