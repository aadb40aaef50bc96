/*
 * Keeps weakly held connectivity listeners and delivers connectivity changes to them on the main
 * thread. Subclasses call notifyConnectivityChanged, which posts one message per live listener to
 * a main-looper Handler; its callback unwraps the reference and calls onConnectivityChanged.
 * Listeners already garbage collected are pruned during notification.
 */
package tv.caldelio.threeready.api.generic.helper

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Base class for network stance receivers which forward the information
 * about network state to the network event listeners.
 */
abstract class ConnectivityStateChangeReceiver {
    /**
     * Weak references mean registering does not keep a listener alive, so callers must hold their
     * own reference; the concurrent queue allows removal during iteration.
     */
    private val listeners: MutableCollection<WeakReference<ConnectivityListener>> = ConcurrentLinkedQueue()
    private val handler = Handler(Looper.getMainLooper(), HandlerCallback())


    open fun onStart() {
    }

    open fun onStop() {
    }

    fun addListener(listenerToAdd: ConnectivityListener) {
        listeners.add(WeakReference(listenerToAdd))
    }

    fun removeListener(listenerToRemove: ConnectivityListener) {
        // Matches by identity and removes every entry for that instance, including duplicates
        // added twice.
        listeners.removeIf { item: WeakReference<ConnectivityListener> -> item.get() === listenerToRemove }
    }

    protected fun notifyConnectivityChanged(connected: Boolean) {
        Log.d(TAG, "Connectivity state changed to available[$connected]")

        val it = listeners.iterator()
        while (it.hasNext()) {
            val ref = it.next()
            if (ref.get() != null) {
                // arg1 is 1 for connected, 0 otherwise; the weak reference is sent so a listener
                // collected before delivery is skipped.
                handler.sendMessage(handler.obtainMessage(MSG_CONNECTIVITY_CHANGED, if (connected) 1 else 0, 0, ref))
            } else {
                it.remove()
            }
        }
    }

    private class HandlerCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == MSG_CONNECTIVITY_CHANGED) {
                val observer = (msg.obj as? WeakReference<*>)?.get() as? ConnectivityListener
                observer?.onConnectivityChanged(msg.arg1 == 1)
                return true
            }
            return false
        }
    }

    /**
     * Interface for listening the network changes.
     */
    interface ConnectivityListener {
        /**
         * Called when the network has changed
         *
         * @param connected True if the app has network connectivity, false otherwise.
         */
        fun onConnectivityChanged(connected: Boolean)
    }

    companion object {
        private val TAG = defaultTag<ConnectivityStateChangeReceiver>()

        const val MSG_CONNECTIVITY_CHANGED = 1
    }
}
