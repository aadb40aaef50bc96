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
    @Json(name = "cable_check_period_seconds") override val cableCheckPeriodSeconds: Int = 0,
    @Json(name = "guide_page_size_hours") override val programGuidePageSizeHours: Int = 0,
    @Json(name = "time_set_timeout_seconds") override val timeSetTimeoutSeconds: Int = 0,
    @Json(name = "player_ui_disappear_timeout") override val playerUiDisappearTimeout: Int = 0,
    @Json(name = "query_timeout_seconds") override val queryTimeout: Int = 0,
    @Json(name = "scan_timeout_seconds") override val scanTimeoutSeconds: Int = 0,
    @Json(name = "system_update_check_hours") override val systemUpdateCheckPeriodHours: Int = 0,
    @Json(name = "system_update_timeout_seconds") override val systemUpdateTimeoutSeconds: Int = 0,
    @Json(name = "remote_name") override val remoteName: String? = null,
    @Json(name = "minimum_seeking_speed_seconds") override val minimumSeekingSpeedSeconds: Int = 0,
    @Json(name = "maximum_seeking_speed_seconds") override val maximumSeekingSpeedSeconds: Int = 0,
    @Json(name = "maximum_seeking_speed_rewind_seconds") override val maximumSeekingSpeedRewindSeconds: Int = 0,
    @Json(name = "single_press_jump_factor_percentage") override val singlePressJumpFactorPercentage: Int = 0,
    @Json(name = "long_press_jump_factor") override val longPressJumpFactor: Int = 0,
    @Json(name = "spinner_delay_seconds") override val spinnerDelay: Int = 0,
    @Json(name = "max_number_of_channels") override val maxNumberOfChannels: Int = 0,
    @Json(name = "single_skip_back_seconds") override val skipBackSeconds: Int = 0,
    @Json(name = "single_skip_forward_seconds") override val skipForwardSeconds: Int = 0,
    @Json(name = "long_press_skip_factor") override val longPressSkipFactor: Int = 0,
    @Json(name = "epg_cache_sync_timeout_seconds") override val epgCacheSyncTimeoutSeconds: Int = 0,
    @Json(name = "epg_timeline_interval_value_minutes") override val epgTimelineInterval: Int = 0,
    @Json(name = "epg_visible_frame_length") override val epgVisibleFrameLength: Int = 0,
    @Json(name = "epg_selectable_rows") override val epgSelectableRows: Int = 0,
    @Json(name = "epg_visible_rows") override val epgVisibleRows: Int = 0,
    @Json(name = "vod_new_content_marker_availability_days") override val vodNewContentMarkerAvailabilityDays: Int = 0,
    @Json(name = "apps_page_collection_columns_number") override val appsCollectionColumnsNumber: Int = 0,
    @Json(name = "ott_encodings") override val ottEncodings: List<String>? = emptyList(),
    @Json(name = "product_replay_windows") override val productReplayWindows: Map<String, Int>? = null,
    @Json(name = "product_replay_ids") override val productReplayIds: List<String>? = emptyList(),
    @Json(name = "authentication_maximum_retry_timeout_seconds") override val authenticationMaximumRetryTimeoutSeconds: Int = 0,
    @Json(name = "authentication_minimum_retry_timeout_seconds") override val authenticationMinimumRetryTimeoutSeconds: Int = 0,
    @Json(name = "authentication_suspend_seconds") override val authenticationSuspendSeconds: Int = 0,
    @Json(name = "filtered_broadcasts_time_frame_days") override val filteredBroadcastsTimeFrameDays: Int = 0,
    @Json(name = "pin_attempts_number") override val pinAttemptsNumber: Int = 0,
    @Json(name = "pin_blocked_counter_seconds") override val pinBlockedCounter: Int = 0,
    @Json(name = "myworld_rootid_retry_max_seconds") override val myWorldRootIdRetryMaxSeconds: Int = 0,
    @Json(name = "myworld_rootid_retry_min_seconds") override val myWorldRootIdRetryMinSeconds: Int = 0
) : AppSettings, Component {

    // Hours are widened to Long before conversion, so Int never overflows here. For example, 6
    // hours in MILLISECONDS gives 21,600,000.
    override fun getProgramGuidePageSize(unit: TimeUnit): Long =
        unit.convert(programGuidePageSizeHours.toLong(), TimeUnit.HOURS)

    // TimeUnit.convert truncates toward zero for coarser units. For example, 90 seconds in MINUTES
    // gives 1. A missing setting stays 0 in every unit.
    override fun getTimeSetTimeout(unit: TimeUnit): Long =
        unit.convert(timeSetTimeoutSeconds.toLong(), TimeUnit.SECONDS)

    // The stored value is read as seconds, although the property name carries no unit.
    override fun getPlayerUiDisappearTimeout(unit: TimeUnit): Long =
        unit.convert(playerUiDisappearTimeout.toLong(), TimeUnit.SECONDS)

    // Conversion to finer units saturates at Long.MAX_VALUE instead of wrapping.
    override fun getScanTimeout(unit: TimeUnit): Long =
        unit.convert(scanTimeoutSeconds.toLong(), TimeUnit.SECONDS)

    // A missing setting gives 0 here, whatever unit is requested.
    override fun getSystemUpdateTimeout(unit: TimeUnit): Long =
        unit.convert(systemUpdateTimeoutSeconds.toLong(), TimeUnit.SECONDS)

    // Truncation applies here too, so a value below one unit of the requested TimeUnit returns 0.
    override fun getEpgCacheSyncTimeout(unit: TimeUnit): Long =
        unit.convert(epgCacheSyncTimeoutSeconds.toLong(), TimeUnit.SECONDS)

    // Moshi can place nulls into the map despite the Int value type, so nulls are dropped before
    // picking. The result is the first remaining value in the map's iteration order, or 0 when the
    // map is absent, empty or holds only nulls.
    val firstProductReplayWindow
        get() = productReplayWindows?.values?.filter { Objects.nonNull(it) }?.firstOrNull() ?: 0
}
