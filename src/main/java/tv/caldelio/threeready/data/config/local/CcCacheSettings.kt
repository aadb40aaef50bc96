package tv.caldelio.threeready.data.config.local

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.local.CacheSettings

/**
 * Configurable cache settings.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CcCacheSettings(
    /**
     * Interval for the schedule distribution, in minutes.
     */
    @Json(name = "schedule_distribution_minutes")
    val scheduleDistributionMinutes: Int = 0,

    /**
     * Interval for the channels refresh, in hours.
     */
    @Json(name = "channels_refresh_hours")
    val channelsRefreshHours: Int = 0,

    /**
     * Interval for the EPG cache update, in minutes.
     */
    @Json(name = "epg_cache_update_min")
    val epgCacheUpdateMin: Int = 0,

    /**
     * Minimum chunk of the EPG, in hours.
     */
    @Json(name = "epg_min_chunk_hours")
    val epgMinimumChunkHours: Long = 0L,

    /**
     * Maximum chunk of the EPG, in hours.
     */
    @Json(name = "epg_max_chunk_hours")
    val epgMaximumChunkHours: Long = 0L,

    /**
     * Interval for Past broadcast update
     */
    @Json(name = "epg_past_update_broadcasts_interval_days")
    val pastUpdateBroadcastsIntervalDays: Int = 0,

    /**
     * Interval for Future broadcast update
     */
    @Json(name = "epg_future_update_broadcasts_interval_days")
    val futureUpdateBroadcastsIntervalDays: Int = 0,

    /**
     * Interval for Past loading
     */
    @Json(name = "epg_loading_window_past_hours")
    val epgLoadingWindowPastHours: Long = 0L,

    /**
     * Interval for Future Loading
     */
    @Json(name = "epg_loading_window_future_hours")
    val epgLoadingWindowFutureHours: Long = 0L,

    /**
     * Number of extra channels to keep in cache
     */
    @Json(name = "epg_extra_channels_cache")
    val epgExtraChannelsCache: Int = 0
) : CacheSettings, Parcelable, Component {

    // Most interface names do not match the JSON fields: each getter returns the field of the same
    // type at the same position (declaration order), but for the chunk sizes: the EPG range update
    // takes getMinFreeSpace as its largest span and getLastAccessTime as its hour step.
    override fun getEvictionTimeout(unit: TimeUnit): Long = getScheduleDistribution(unit)
    override fun getExpiryDuration(unit: TimeUnit): Long = getChannelsRefresh(unit)
    override fun getRefreshTimeout(unit: TimeUnit): Long = getEpgCacheUpdate(unit)
    override fun getStaleTimeout(unit: TimeUnit): Long = getEpgLoadingWindowPast(unit)
    override fun getWriteDelay(unit: TimeUnit): Long = getEpgLoadingWindowFuture(unit)
    override fun getMinFreeSpace(): Long = epgMaximumChunkHours
    override fun getLastAccessTime(): Long = epgMinimumChunkHours
    override fun getEpgPastWindowDays(): Int = pastUpdateBroadcastsIntervalDays
    override fun getEpgFutureWindowDays(): Int = futureUpdateBroadcastsIntervalDays
    override fun getInitialCapacity(): Int = epgExtraChannelsCache

    // Schedule distribution interval converted to the given unit.
    fun getScheduleDistribution(unit: TimeUnit): Long =
        unit.convert(scheduleDistributionMinutes.toLong(), TimeUnit.MINUTES)

    // Channels refresh interval converted to the given unit.
    fun getChannelsRefresh(unit: TimeUnit): Long =
        unit.convert(channelsRefreshHours.toLong(), TimeUnit.HOURS)

    // EPG cache update interval converted to the given unit.
    fun getEpgCacheUpdate(unit: TimeUnit): Long =
        unit.convert(epgCacheUpdateMin.toLong(), TimeUnit.MINUTES)

    // Past loading window converted to the given unit.
    fun getEpgLoadingWindowPast(unit: TimeUnit): Long =
        unit.convert(epgLoadingWindowPastHours, TimeUnit.HOURS)

    // Future loading window converted to the given unit.
    fun getEpgLoadingWindowFuture(unit: TimeUnit): Long =
        unit.convert(epgLoadingWindowFutureHours, TimeUnit.HOURS)
}
