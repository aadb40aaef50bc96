/*
 * Completes subscribers once the last broadcast sync time stored in settings is recent enough. The
 * check runs immediately at subscribe time, and runs again whenever the settings content changes
 * until it passes.
 */
package tv.caldelio.threeready.data.tv.observable

import android.content.Context
import android.net.Uri
import io.reactivex.rxjava3.core.ObservableEmitter
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.ConfigContract
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.local.LocalConfig
import tv.caldelio.threeready.data.generic.observable.ContentObservable

/**
 * Observable which completes when the broadcasts last sync time is updated in the config db.
 */
class BroadcastSyncObservable(context: Context): ContentObservable<Void?>(context) {

    /**
     * A sync counts as recent when less than half the configured cache refresh timeout has passed.
     * A missing sync time reads as 0, so it counts as outdated.
     */
    private fun isRecentlySynced(): Boolean {
        val lastSyncDate = SettingKey.lastBroadcastSyncTime
            .getLongValue(context, 0);

        // Treat sync as outdated when we reached half of the minimum configured sync interval.
        val minRequiredInterval = Components.get(LocalConfig::class.java)
            .cacheSettings
            .getRefreshTimeout(TimeUnit.MILLISECONDS) / 2;

        // Example: a 60 min timeout gives a 30 min threshold, so a sync 20 min ago is recent.
        return System.currentTimeMillis() - lastSyncDate < minRequiredInterval;
    }

    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<Void?>) {
        super.subscribe(emitter)

        if (isRecentlySynced()) {
            emitter.onComplete();
        }  else {
            registerObserver(ConfigContract.Settings.CONTENT_URI);
        }
    }

    /**
     * Stops observing before completing, so no further checks run.
     */
    override fun onContentChanged(uri: Uri) {
        if (isRecentlySynced()) {
            unregisterObserver();
            emitComplete();
        }
    }
}
