package tv.caldelio.threeready.api.config.model.local

import android.os.Parcelable
import tv.caldelio.lib.di.Component

/**
 * These durations take no TimeUnit, so implementations fix their unit.
 */
interface OfflineModeSettings : Parcelable, Component {

    /**
     * Interval between data synchronizations
     */
    fun getSyncInterval(): Long

    /**
     * Maximum age of offline data before expiration
     */
    fun getMaxOfflineAge(): Long
}
