/*
 * Forwards the system's minute tick to a TimeManager as the current wall-clock time.
 */
package tv.caldelio.threeready.ui.gridepg.grid.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receive TIME_TICKS events and notify the time manager.
 */
class TimeTickReceiver(
    var timeManager: TimeManager
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == Intent.ACTION_TIME_TICK) {
            // This only updates the now time and notifies the time listener.
            timeManager.setNowTime(System.currentTimeMillis())
        }
    }
}
