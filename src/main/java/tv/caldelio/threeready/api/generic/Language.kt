package tv.caldelio.threeready.api.generic

import android.os.Parcelable

/**
 *  Language identified by its ISO 639 codes.
 */
interface Language : Parcelable {
    /**
     * Both codes are nullable here; IsoLanguage narrows them to non-null.
     */
    val iso639dash1code: String?
    val iso639dash2code: String?
    val title: String?
        get() = null
}
