/*
 * Starts a service and turns the matching "_FINISHED" broadcast into a call to onServiceFinished.
 * launchService registers the receiver and then starts the service, and the first finished
 * broadcast triggers the callback and unregisters the receiver. Registration happens only after
 * subscribe has stored a live emitter, so launchService must be called after subscription.
 */
package tv.caldelio.threeready.api.generic;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import tv.caldelio.threeready.api.generic.helper.LogTag;

/**
 * Launches a service and listens for the finished action.
 */
public abstract class ServiceFinishObservable<T> extends BroadcastObservable<T> {
    final String tag2 = LogTag.tagFor(getClass());

    protected ServiceFinishObservable(Context context) {
        super(context);
    }

    /**
     * Implement to handle the event fired by the "Service finished" action.
     */
    abstract protected void onServiceFinished();

    @Override
    protected void onBroadcastReceived(Intent intent) {
        Log.d(tag2,"On service finished. " + intent.getAction());

        onServiceFinished();
        // Unregistering after the callback keeps each launch to one finished event, and it lets a
        // later launchService register again.
        unregisterReceiver();
    }

    protected void launchService(Intent intent) {
        // Matches the action that FinishNotifyingService.notifyFinished broadcasts. With a null
        // action the filter becomes "null_FINISHED", while notifyFinished sends nothing, so no
        // finish arrives.
        String finishedAction = intent.getAction() + FinishNotifyingService.FINISHED_SUFFIX;

        // Registering before startService means a service that finishes quickly cannot broadcast
        // before the receiver is listening.
        registerReceiver(new IntentFilter(finishedAction));
        context.startService(intent);

        Log.d(tag2, "Start service.  " + intent.getAction());
    }
}
