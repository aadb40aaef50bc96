package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * The code and both flags are nullable for each language entry.
 */
interface TranslationLanguage : Parcelable {
    /**
     * @return Language code
     */
    fun getCode(): String?

    /**
     * @return Enable language
     */
    val isEnabled: Boolean?
    /**
     * @return Right to left language
     */
    val isRightToLeft: Boolean?
}
