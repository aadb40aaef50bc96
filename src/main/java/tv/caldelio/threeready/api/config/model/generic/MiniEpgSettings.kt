package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Both offsets are non-nullable Long values, so implementations must always supply a number.
 */
interface MiniEpgSettings : Parcelable {
    /**
     * @return Offset before now on the mini guide
     */
    fun getStartOffset(): Long

    /**
     * @return Offset after now on the mini guide
     */
    fun getEndOffset(): Long
}
