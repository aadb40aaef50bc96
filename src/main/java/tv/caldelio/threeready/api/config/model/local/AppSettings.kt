/*
 * Declares a parcelable, injectable contract for app-wide numeric and list settings, which
 * implementations supply and callers only read through getters. Time-based getters take a TimeUnit
 * for the returned value, while plain Int getters carry no unit in their signature. The getters
 * for the priority map, app version, allowed hosts and blocked packages are nullable, so callers
 * must handle a missing value.
 */
package tv.caldelio.threeready.api.config.model.local

import android.os.Parcelable
import tv.caldelio.lib.di.Component
import java.util.concurrent.TimeUnit

interface AppSettings : Parcelable, Component {
    /**
     * The TimeUnit argument selects the unit of the returned Long, so a caller asks for the unit
     * it needs instead of assuming one.
     */
    fun getProgramGuidePageSize(unit: TimeUnit): Long
    fun getMaxRetryCount(): Int
    fun getThreadPoolSize(): Int
    fun getMaxConnections(): Int
    fun getTimeSetTimeout(unit: TimeUnit): Long
    fun getPageSize(): Int
    fun getMinBufferSize(): Int
    fun getPriorityMap(): Map<String, Int>?
    fun getMaxPinAttempts(): Int
    fun getAppVersion(): String?
    fun getStartupDelay(): Int
    fun getMaxThreads(): Int
    fun getScanTimeout(unit: TimeUnit): Long
    fun getPlayerUiDisappearTimeout(unit: TimeUnit): Long
    fun getPrefetchCount(): Int
    fun getHistorySize(): Int
    fun getMaxItems(): Int
    fun getRowCount(): Int
    fun getPinBlockedSeconds(): Int
    fun getAllowedHosts(): List<String>?
    fun getTileWidth(): Int
    fun getTileHeight(): Int
    fun getAnimationDuration(): Int
    fun getLogLevel(): Int
    fun getMaxChannelNumber(): Int
    fun getMaxRecentItems(): Int
    fun getSearchLimit(): Int
    fun getReadTimeout(unit: TimeUnit): Long
    fun getEpgVisibleFrameLengthMinutes(): Int
    fun getSessionLimit(): Int
    fun getScrollStep(): Int
    fun getEpgVisibleRowCount(): Int
    fun getEpgSelectableRowCount(): Int
    fun getFocusDelay(): Int
    fun getBlockedPackages(): List<String>?
    fun getRetentionDays(): Int
    fun getWarmupCount(): Int
    fun getIdleThreshold(): Int
    fun getBufferCount(): Int
    fun getEpgCacheSyncTimeout(unit: TimeUnit): Long
    fun getMaxRetries(): Int
    fun getQueryTimeoutSeconds(): Int
    fun getDebounceDelay(): Int
    fun getLoadThreshold(): Int
    fun getFlushInterval(): Int
}
