package tv.caldelio.threeready.data.generic.helper

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.BiPredicate
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.local.OfflineModeSettings
import tv.caldelio.threeready.api.generic.helper.ConnectivityMonitor
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.helper.NetworkChangeMonitor

/**
 * Class responsible to detect internet connectivity state changes.
 */
abstract class UriBasedInternetChecker(context: Context) : ConnectivityMonitor(context) {
    // Minimal time interval between two internet connectivity checks.
    private val checkTimeoutMillis = TimeUnit.SECONDS.toMillis(
            Components.get(OfflineModeSettings::class.java).getMaxOfflineAge().toLong()
    )

    // Handler running the scheduled internet checks.
    private val handler2 = HandlerThread(":InternetChecker").apply {
        // The thread must be started before its looper is read for the Handler.
        start()
    }.let {
        Handler(it.looper, MessageCallback())
    }

    // True while an internet connectivity check is running.
    @Volatile
    private var checkInProgress = false

    // Indicated that the internet is available.
    // Used as atomic boolean to emit event on state changes.
    private val internetAvailable = AtomicBoolean(true)

    private val connectivityListener: NetworkChangeMonitor.NetworkListener
            = NetworkChangeMonitor.NetworkListener { onConnectivityChanged(this) }

    /**
     * Schedule internet connectivity check for later.
     * @param delayed True if the time delay should be kept between the checks.
     */
    private fun scheduleCheck(delayed: Boolean, mode: ReportMode) {
        // Dropping any pending check first keeps at most one queued, so the latest delay and mode
        // replace the earlier ones.
        handler2.removeMessages(MSG_CHECK)

        handler2.sendMessageDelayed(
            handler2.obtainMessage(MSG_CHECK, mode.ordinal, 0),
            if (delayed) checkTimeoutMillis else 0
        )
    }

    /**
     * Cancels the scheduled check.
     */
    private fun cancelScheduledCheck() {
        handler2.removeMessages(MSG_CHECK)
        checkInProgress = false
    }

    /**
     * Perform an internet connectivity check.
     */
    fun performCheck(mode: ReportMode) {
        checkInProgress = true
        val newState = isConnected
        // getAndSet returns the previous state in one step, so the report compares against exactly
        // the value being replaced.
        val oldState = internetAvailable.getAndSet(newState)

        if (mode.shouldReport(oldState, newState)) {
            Log.d(TAG, "Internet availability updated from [$oldState] to [$newState] in mode[$mode]")
            notifyConnectivityChanged(newState)
        }

        // While offline, the check reschedules itself every checkTimeoutMillis in NORMAL mode and
        // stops once the internet is back.
        if (newState) {
            // Internet check is no longer needed.
            cancelScheduledCheck()
        } else {
            // Schedule the next check.
            scheduleCheck(true, ReportMode.NORMAL)
        }

        checkInProgress = false
    }

    /**
     * Called when a request failed.
     */
    fun onRequestFailed() {
        // A failure starts a check only while the internet is still believed available and no
        // check is running. When offline, the periodic check already covers it.
        if (internetAvailable.get() && !checkInProgress) {
            Log.d(TAG, "onRequestFailed, we need to start the internet check")
            scheduleCheck(false, ReportMode.NORMAL)
        } else {
            Log.v(TAG, "onRequestFailed, no internet connection")
        }
    }

    /**
     * Called when a request was successful.
     */
    fun onRequestSuccessful() {
        // A success while marked offline triggers an immediate check so the recovery is reported
        // without waiting.
        if (!internetAvailable.get()) {
            Log.d(TAG, "onRequestSuccessful, trigger internet check immediately.")
            scheduleCheck(false, ReportMode.NORMAL)
        }
    }

    override fun onStart() {
        super.onStart()

        Components.get(NetworkChangeMonitor::class.java)?.let { networkMonitor ->
            networkMonitor.setListener(connectivityListener)
            networkMonitor.register(context)
        }

        // Resume the periodic check dropped at stop while the internet is still marked unavailable.
        if (!internetAvailable.get()) {
            scheduleCheck(false, ReportMode.NORMAL)
        }
    }

    override fun onStop() {
        super.onStop()
        cancelScheduledCheck()

        Components.get(NetworkChangeMonitor::class.java).apply {
            unregister(context)
            clearListener()
        }
    }

    override fun onConnect() {
        // Network connection re-established, just perform the check.
        cancelScheduledCheck()
        // FORCED notifies listeners even when the state did not change.
        scheduleCheck(false, ReportMode.FORCED)
    }

    override fun onDisconnect() {
        // Network connection lost, check immediately and report only an available internet.
        cancelScheduledCheck()
        // SILENT notifies only if the check finds the internet available.
        scheduleCheck(false, ReportMode.SILENT)
    }

    /**
     * Reflects the last checked state. It starts as true before any check.
     */
    override val isEnabled get() = internetAvailable.get()

    override fun startListening() {
        Components.get(NetworkChangeMonitor::class.java).setListener(connectivityListener)
    }

    override fun stopListening() {
        Components.get(NetworkChangeMonitor::class.java).clearListener()
    }

    private inner class MessageCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what != MSG_CHECK) {
                return false
            }
            // arg1 holds the ReportMode ordinal written by scheduleCheck.
            performCheck(ReportMode.values()[msg.arg1])
            return true
        }
    }

    enum class ReportMode(private val reportCondition: BiPredicate<Boolean, Boolean>) {
        /**
         * Normal operation mode, notify state only if state changed
         */
        NORMAL(BiPredicate { oldValue, newValue -> oldValue != newValue }),

        /**
         * Always notify state
         */
        FORCED(BiPredicate { oldValue, newValue -> true }),

        /**
         * Only report if internet is available, silence disable
         */
        SILENT(BiPredicate { oldValue, newValue -> newValue });

        fun shouldReport(oldValue: Boolean, newValue: Boolean): Boolean {
            return reportCondition.test(oldValue, newValue)
        }
    }

    companion object {
        private const val MSG_CHECK: Int = 1

        private val TAG = LogTag.tagFor(UriBasedInternetChecker::class.java)

        /**
         * Connectivity changes are ignored while a check is running, since that check will publish
         * the current state.
         */
        private fun onConnectivityChanged(connectionChecker: UriBasedInternetChecker) {
            Log.d(TAG, "Connectivity state changed. Internet check in progress : ${connectionChecker.checkInProgress}")
            if (!connectionChecker.checkInProgress) {
                connectionChecker.scheduleCheck(false, ReportMode.NORMAL)
            }
        }
    }
}
