package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface for the default language settings
 *
 */
interface DefaultLanguageSettings : Parcelable {
    /**
     * Both languages are nullable, so callers need a fallback when unset.
     */
    fun getDefaultSubtitleLanguage(): String?
    fun getDefaultAudioLanguage(): String?
}
