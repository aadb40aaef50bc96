package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Both lists may be null, not just empty, so callers check before iterating.
 */
interface FtiSettings : Parcelable {
    /**
     * @return Hidden screens
     */
    fun getHiddenScreens(): List<String>?

    /**
     * @return Definitions of custom screens
     */
    val screens: List<FtiScreen>?
}
