package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface to proxy the gaps configuration of the backend configuration.
 */
interface GapsConfiguration : Parcelable{

    /**
     * Indicates if the gaps are enabled or not.
     */
    fun isEnabled(): Boolean?

    /**
     * The gaps threshold.
     */
    val threshold: Double?
    /**
     * Indicates if gap filling is enabled or not.
     */
    val isFillEnabled: Boolean?
}
