package tv.caldelio.threeready.api.generic.helper

import android.content.Context
import androidx.annotation.WorkerThread
import tv.caldelio.lib.di.Component

/**
 * Utility class to check if the network connectivity is active on the device.
 */
abstract class ConnectivityMonitor(context: Context) : ConnectivityStateChangeReceiver(), Component {
    /**
     * Kept for the whole lifetime of the monitor for use by subclasses.
     */
    protected val context: Context = context

    /**
     * Check if the network connectivity is enabled
     */
    abstract val isEnabled: Boolean

    /**
     * Start listening for connection state changes.
     */
    abstract fun startListening()

    /**
     * Stop listening for connection state changes.
     */
    abstract fun stopListening()

    /**
     * Check if the network is currently connected and the connection state
     * can be expected to be stable and functional.
     *
     * @return True if the network is connected, false otherwise.
     */
    @get:WorkerThread
    abstract val isConnected: Boolean

    /**
     * Listeners are only reached through notifyConnectivityChanged, so implementations must call
     * it themselves.
     */
    abstract fun onConnect()
    abstract fun onDisconnect()
}
