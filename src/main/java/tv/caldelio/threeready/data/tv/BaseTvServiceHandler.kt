/*
 * Works out which time interval of broadcast data must be fetched, and sets a wall-clock alarm
 * that starts the broadcast-update service again once the cache eviction timeout has passed. The
 * cache proxy and local config are fetched once, at construction. Subclasses call
 * getMissingBroadcastsInterval to decide whether to fetch, and scheduleCacheRefresh to plan the
 * next refresh.
 */
package tv.caldelio.threeready.data.tv

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.util.Log
import android.util.Pair
import java.util.Arrays
import java.util.Date
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.local.LocalConfig
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.TvCacheProxy
import tv.caldelio.threeready.api.tv.TvService
import tv.caldelio.threeready.api.tv.TvServiceHandler

/**
 * Base implementation of {@link TvServiceHandler}
 *
 */
abstract class BaseTvServiceHandler(protected var app: Application) : TvServiceHandler {
    /**
     * Log tag derived from the runtime class, so subclasses log under their own names.
     */
    val tag = LogTag.tagFor(javaClass)
    private val cacheProxy: TvCacheProxy = Components.get(TvCacheProxy::class.java)
    protected val localConfig: LocalConfig = Components.get(LocalConfig::class.java)

    /**
     * Each call builds a PendingIntent with request code 0 and the same update intent, so a new
     * alarm replaces the one set before. An RTC alarm fires at wall-clock time and does not wake
     * the device. If the alarm service is unavailable, nothing is scheduled or logged.
     */
    private fun scheduleNextRefresh(triggerAt: Long) {
        val pendingIntent = PendingIntent.getService(app, 0, TvService.createUpdateBroadcastsIntent(app, true), PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        if (alarmManager != null) {
            alarmManager[AlarmManager.RTC, triggerAt] = pendingIntent
            Log.d(tag, "Scheduled next EPG cache refresh on " + Date(triggerAt))
        }
    }

    protected fun getMissingBroadcastsInterval(currentMillis: Long,
                                               askForMillis: Long,
                                               hasEpgCache: Boolean,
                                               vararg channelIds: String): Pair<Long, Long>? {
        Log.d(tag, "Calculate Missing Broadcasts Interval for channels " +
                        Arrays.toString(channelIds) +
                        " from: " +
                        DateTimeUtils.formatFileDateTime(currentMillis) +
                        " to: "  +
                        DateTimeUtils.formatFileDateTime(askForMillis) +
                        " hasEpgCache: " +
                        hasEpgCache
        )


        // The whole requested interval is returned when there is no cache, or when channels are
        // given and hasBroadcastGap reports true. Otherwise the result is null, including when the
        // cache exists and no channel ids are given.
        if (!hasEpgCache ||
                (channelIds.isNotEmpty()
                && cacheProxy.hasBroadcastGap(currentMillis, askForMillis, *channelIds))) {
            Log.d(
                    tag,
                    "Expired cached, will get from the server everything [" + DateTimeUtils.formatFileDateTime(currentMillis) + "],[" + DateTimeUtils.formatFileDateTime(askForMillis) + "]"
            )
            // Example: with no cache, currentMillis 1,000 and askForMillis 5,000 return the pair
            // (1,000, 5,000). The entire span is fetched rather than only the part in the gap.
            return Pair.create(currentMillis, askForMillis)
        }
        return null
    }

    protected fun scheduleCacheRefresh() {
        // The next refresh is the last sync time read from settings plus the eviction timeout. The
        // current time is passed as the second argument of that read.
        val nextUpdate = SettingKey.lastBroadcastSyncTime.getLongValue(app, System.currentTimeMillis()) + localConfig.cacheSettings.getEvictionTimeout(TimeUnit.MILLISECONDS)
        // A refresh time already in the past is pushed to now plus the timeout. Example with a 6 h
        // timeout: a sync 8 h ago schedules now+6 h, and a sync 1 h ago schedules now+5 h.
        scheduleNextRefresh(if (nextUpdate < System.currentTimeMillis()) System.currentTimeMillis() + localConfig.cacheSettings.getEvictionTimeout(TimeUnit.MILLISECONDS) else nextUpdate)
    }
}
