package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface for the batch buffer(for the offlineTs) parsing
 *
 */
interface BatchBuffer : Parcelable {
    /**
     * Each value is nullable, so callers supply defaults when the config omits it.
     */
    fun getMinBatch(): Int?
    fun getMaxBatch(): Int?
    fun getBatchSize(): Int?
}
