package com.conviva.platforms.android;

import java.util.concurrent.ScheduledFuture;

import platformapi.TimerHandle;

/**
 * Implementation of the TimerHandle interface which can be useful for cancelling timers
 */
public class ScheduledTaskCanceller implements TimerHandle
{
	private ScheduledFuture<?> future;

	public ScheduledTaskCanceller(ScheduledFuture<?> scheduledTask)
	{
		this.future = scheduledTask;
	}

	@Override
	public boolean cancel()
	{
		// May interrupt a running task; true is returned whatever the future reports, even if it
		// already finished.
		future.cancel(true);
		return true;
	}
}
