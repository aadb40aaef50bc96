/*
 * Declares a parcelable, injectable contract for cache limits and EPG windows counted in days.
 * Time-based getters return values in the TimeUnit the caller passes.
 */
package tv.caldelio.threeready.api.config.model.local

import android.os.Parcelable
import tv.caldelio.lib.di.Component
import java.util.concurrent.TimeUnit

interface CacheSettings : Parcelable, Component {
    fun getEpgPastWindowDays(): Int
    fun getEvictionTimeout(unit: TimeUnit): Long
    fun getEpgFutureWindowDays(): Int
    fun getExpiryDuration(unit: TimeUnit): Long
    fun getMinFreeSpace(): Long
    fun getRefreshTimeout(unit: TimeUnit): Long
    fun getLastAccessTime(): Long
    fun getStaleTimeout(unit: TimeUnit): Long
    fun getInitialCapacity(): Int
    fun getWriteDelay(unit: TimeUnit): Long
}
