package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Holds a single nullable timeout; this interface defines no unit for it.
 */
interface Miscellaneous : Parcelable {

    /**
     * @return timeout
     */
    fun getTimeout(): Int?
}
