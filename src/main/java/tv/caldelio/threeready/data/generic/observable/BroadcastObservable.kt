/*
 * Adds a BroadcastReceiver to ContentObservable: a subclass registers it with an IntentFilter,
 * each received intent goes to onBroadcast, and it is removed whenever the content observer is
 * unregistered. A flag checked under the instance lock keeps the receiver registered at most once
 * and unregistered only while registered. Registration is skipped once the emitter is gone or
 * disposed.
 */
package tv.caldelio.threeready.data.generic.observable

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import tv.caldelio.threeready.api.generic.helper.LogTag

abstract class BroadcastObservable<T>
    (context: Context) : ContentObservable<T>(context) {

    private var registered = false

    /**
     * Overriding this ties receiver removal to observer removal, so dispose() in ContentObservable
     * and any subclass call tear down both.
     */
    override fun unregisterObserver() {
        super.unregisterObserver()
        unregisterReceiver()
    }

    /**
     * Handle the broadcast intent.
     */
    protected abstract fun onBroadcast(intent: Intent)

    /**
     * Register a BroadcastReceiver with the context.
     */
    protected fun registerReceiver(filter: IntentFilter?) {
        synchronized(this) {
            if (!registered && !isDisposed) {
                Log.d(TAG, "Register broadcast receiver.")
                context.registerReceiver(reciever, filter)
                registered = true
            }
        }
    }

    /**
     * Un-register the BroadcastReceiver from the context.
     */
    protected fun unregisterReceiver() {
        synchronized(this) {
            if (registered) {
                Log.d(TAG, "Unregister broadcast receiver.")
                context.unregisterReceiver(reciever)
                registered = false
            }
        }
    }

    /**
     * Receiver for broadcast intents.
     * Should be registered and un-registered with the context by the implementing class.
     */
    private val reciever: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Here this is the receiver object, so the lock serializes onBroadcast calls with each
            // other, not with registerReceiver or unregisterReceiver.
            synchronized(this) { onBroadcast(intent) }
        }
    }

    companion object {
        private val TAG = LogTag.tagFor(BroadcastObservable::class.java)
    }
}
