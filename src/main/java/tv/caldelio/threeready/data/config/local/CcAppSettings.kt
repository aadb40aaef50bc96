/*
 * Holds the app settings that Moshi reads from JSON through a generated adapter and that can be
 * passed between Android components as a Parcelable. Any key missing from the JSON keeps its
 * default: 0 for numbers, null for the remote name and replay-window map, and an empty list for
 * the two string lists. Callers read values through the AppSettings getters. Each getter either
 * returns a stored integer, string or collection unchanged, or converts a stored seconds or hours
 * count into the TimeUnit the caller asks for. Several getters share one backing field, so a value
 * changed in the JSON reaches every getter mapped to it.
 */
package tv.caldelio.threeready.data.config.local

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.local.AppSettings
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Object interface to parse the app settings from.
 *
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CcAppSettings(
    @Json(name = "cable_check_period_seconds") val cableCheckPeriodSeconds: Int = 0,
    @Json(name = "guide_page_size_hours") val programGuidePageSizeHours: Int = 0,
    @Json(name = "time_set_timeout_seconds") val timeSetTimeoutSeconds: Int = 0,
    @Json(name = "player_ui_disappear_timeout") val playerUiDisappearTimeout: Int = 0,
    @Json(name = "query_timeout_seconds") val queryTimeout: Int = 0,
    @Json(name = "scan_timeout_seconds") val scanTimeoutSeconds: Int = 0,
    @Json(name = "system_update_check_hours") val systemUpdateCheckPeriodHours: Int = 0,
    @Json(name = "system_update_timeout_seconds") val systemUpdateTimeoutSeconds: Int = 0,
    @Json(name = "remote_name") val remoteName: String? = null,
    @Json(name = "minimum_seeking_speed_seconds") val minimumSeekingSpeedSeconds: Int = 0,
    @Json(name = "maximum_seeking_speed_seconds") val maximumSeekingSpeedSeconds: Int = 0,
    @Json(name = "maximum_seeking_speed_rewind_seconds") val maximumSeekingSpeedRewindSeconds: Int = 0,
    @Json(name = "single_press_jump_factor_percentage") val singlePressJumpFactorPercentage: Int = 0,
    @Json(name = "long_press_jump_factor") val longPressJumpFactor: Int = 0,
    @Json(name = "spinner_delay_seconds") val spinnerDelay: Int = 0,
    @Json(name = "max_number_of_channels") val maxNumberOfChannels: Int = 0,
    @Json(name = "single_skip_back_seconds") val skipBackSeconds: Int = 0,
    @Json(name = "single_skip_forward_seconds") val skipForwardSeconds: Int = 0,
    @Json(name = "long_press_skip_factor") val longPressSkipFactor: Int = 0,
    @Json(name = "epg_cache_sync_timeout_seconds") val epgCacheSyncTimeoutSeconds: Int = 0,
    @Json(name = "epg_timeline_interval_value_minutes") val epgTimelineInterval: Int = 0,
    @Json(name = "epg_visible_frame_length") val epgVisibleFrameLength: Int = 0,
    @Json(name = "epg_selectable_rows") val epgSelectableRows: Int = 0,
    @Json(name = "epg_visible_rows") val epgVisibleRows: Int = 0,
    @Json(name = "vod_new_content_marker_availability_days") val vodNewContentMarkerAvailabilityDays: Int = 0,
    @Json(name = "apps_page_collection_columns_number") val appsCollectionColumnsNumber: Int = 0,
    @Json(name = "ott_encodings") val ottEncodings: List<String>? = emptyList(),
    @Json(name = "product_replay_windows") val productReplayWindows: Map<String, Int>? = null,
    @Json(name = "product_replay_ids") val productReplayIds: List<String>? = emptyList(),
    @Json(name = "authentication_maximum_retry_timeout_seconds") val authenticationMaximumRetryTimeoutSeconds: Int = 0,
    @Json(name = "authentication_minimum_retry_timeout_seconds") val authenticationMinimumRetryTimeoutSeconds: Int = 0,
    @Json(name = "authentication_suspend_seconds") val authenticationSuspendSeconds: Int = 0,
    @Json(name = "filtered_broadcasts_time_frame_days") val filteredBroadcastsTimeFrameDays: Int = 0,
    @Json(name = "pin_attempts_number") val pinAttemptsNumber: Int = 0,
    @Json(name = "pin_blocked_counter_seconds") val pinBlockedCounter: Int = 0,
    @Json(name = "myworld_rootid_retry_max_seconds") val myWorldRootIdRetryMaxSeconds: Int = 0,
    @Json(name = "myworld_rootid_retry_min_seconds") val myWorldRootIdRetryMinSeconds: Int = 0
) : AppSettings, Component {

    // The interface names do not match the JSON fields: each getter returns the field of the same
    // type at the same position (declaration order).
    override fun getReadTimeout(unit: TimeUnit): Long = getSystemUpdateTimeout(unit)
    // Plain Int getters like this one return the stored number with no unit conversion, so the
    // caller must know the unit named by the JSON key, which here is seconds.
    override fun getMaxRetryCount(): Int = cableCheckPeriodSeconds
    override fun getThreadPoolSize(): Int = programGuidePageSizeHours
    override fun getMaxConnections(): Int = timeSetTimeoutSeconds
    override fun getPageSize(): Int = playerUiDisappearTimeout
    override fun getMinBufferSize(): Int = queryTimeout
    // Read only by the PIN dialog as the wrong PINs allowed before it blocks.
    override fun getMaxPinAttempts(): Int = pinAttemptsNumber
    override fun getStartupDelay(): Int = systemUpdateCheckPeriodHours
    override fun getMaxThreads(): Int = systemUpdateTimeoutSeconds
    override fun getPrefetchCount(): Int = minimumSeekingSpeedSeconds
    override fun getHistorySize(): Int = maximumSeekingSpeedSeconds
    override fun getMaxItems(): Int = maximumSeekingSpeedRewindSeconds
    override fun getRowCount(): Int = singlePressJumpFactorPercentage
    // Read only by the PIN dialog as the seconds a block lasts.
    override fun getPinBlockedSeconds(): Int = pinBlockedCounter
    override fun getTileWidth(): Int = spinnerDelay
    override fun getTileHeight(): Int = longPressSkipFactor
    override fun getAnimationDuration(): Int = skipBackSeconds
    override fun getLogLevel(): Int = skipForwardSeconds
    // Read only by the TV handler as the highest channel number a typed number may reach.
    override fun getMaxChannelNumber(): Int = maxNumberOfChannels
    override fun getMaxRecentItems(): Int = epgCacheSyncTimeoutSeconds
    override fun getSearchLimit(): Int = epgTimelineInterval
    override fun getEpgVisibleFrameLengthMinutes(): Int = epgVisibleFrameLength
    override fun getSessionLimit(): Int = epgSelectableRows
    // getScrollStep and getEpgVisibleRowCount both read epgVisibleRows, just as getSessionLimit
    // and getEpgSelectableRowCount both read epgSelectableRows.
    override fun getScrollStep(): Int = epgVisibleRows
    override fun getEpgVisibleRowCount(): Int = epgVisibleRows
    override fun getEpgSelectableRowCount(): Int = epgSelectableRows
    override fun getFocusDelay(): Int = vodNewContentMarkerAvailabilityDays
    override fun getRetentionDays(): Int = appsCollectionColumnsNumber
    override fun getWarmupCount(): Int = authenticationMaximumRetryTimeoutSeconds
    override fun getIdleThreshold(): Int = authenticationMinimumRetryTimeoutSeconds
    override fun getBufferCount(): Int = authenticationSuspendSeconds
    override fun getMaxRetries(): Int = filteredBroadcastsTimeFrameDays
    // Every caller uses it as the query timeout in seconds (startup steps, TV handler).
    override fun getQueryTimeoutSeconds(): Int = queryTimeout
    // Shares pinBlockedCounter with getPinBlockedSeconds, so both report the same number.
    override fun getDebounceDelay(): Int = pinBlockedCounter
    override fun getLoadThreshold(): Int = myWorldRootIdRetryMaxSeconds
    override fun getFlushInterval(): Int = myWorldRootIdRetryMinSeconds
    // Null when the remote_name key is absent or null in the JSON.
    override fun getAppVersion(): String? = remoteName
    // Null when product_replay_windows is absent; the same map also feeds
    // firstProductReplayWindow.
    override fun getPriorityMap(): Map<String, Int>? = productReplayWindows
    // Empty when ott_encodings is absent, but null when the JSON gives an explicit null, so
    // callers must handle both cases.
    override fun getAllowedHosts(): List<String>? = ottEncodings
    override fun getBlockedPackages(): List<String>? = productReplayIds

    // Converts the stored hours into the requested unit with TimeUnit.convert; for example, 3
    // hours asked for in MINUTES gives 180.
    override fun getProgramGuidePageSize(unit: TimeUnit): Long =
        unit.convert(programGuidePageSizeHours.toLong(), TimeUnit.HOURS)

    // Converting to a coarser unit truncates: a stored 90 seconds read in MINUTES gives 1, and
    // read in MILLISECONDS gives 90000.
    override fun getTimeSetTimeout(unit: TimeUnit): Long =
        unit.convert(timeSetTimeoutSeconds.toLong(), TimeUnit.SECONDS)

    // Reads the same playerUiDisappearTimeout field as getPageSize, but treats it as seconds and
    // converts it, so 5 read in MILLISECONDS gives 5000.
    override fun getPlayerUiDisappearTimeout(unit: TimeUnit): Long =
        unit.convert(playerUiDisappearTimeout.toLong(), TimeUnit.SECONDS)

    // With the default of 0, the result is 0 in every unit.
    override fun getScanTimeout(unit: TimeUnit): Long =
        unit.convert(scanTimeoutSeconds.toLong(), TimeUnit.SECONDS)

    // Not part of AppSettings; getReadTimeout delegates here. A read timeout requested in SECONDS
    // therefore equals systemUpdateTimeoutSeconds, the same field that getMaxThreads returns
    // unconverted.
    fun getSystemUpdateTimeout(unit: TimeUnit): Long =
        unit.convert(systemUpdateTimeoutSeconds.toLong(), TimeUnit.SECONDS)

    // Uses the same seconds field that getMaxRecentItems returns unconverted; for example, 30
    // seconds read in MILLISECONDS gives 30000.
    override fun getEpgCacheSyncTimeout(unit: TimeUnit): Long =
        unit.convert(epgCacheSyncTimeoutSeconds.toLong(), TimeUnit.SECONDS)

    // Takes the first value of productReplayWindows in the map's iteration order after dropping
    // nulls. It falls back to 0 when the map is null, is empty or holds only nulls. For example,
    // {"basic": 7, "plus": 14} iterated in that order gives 7, and the inferred type is Int.
    val firstProductReplayWindow
        get() = productReplayWindows?.values?.filter { Objects.nonNull(it) }?.firstOrNull() ?: 0
}
