/*
 * Exposes cc version metadata as Parcelable getters whose values are all nullable, so each absent
 * field, list or list entry must be handled.
 */
package tv.caldelio.threeready.api.config.model.cc

import android.os.Parcelable

/**
 * Interface for the cc version metadata parsing
 *
 */
interface CcVersionMetadata : Parcelable {
    fun getVersionName(): String?
    fun getLanguageCode(): String?
    fun getLanguages(): List<String?>?
    fun getChecksum(): String?
    fun getEnabled(): Boolean?
    fun getMandatory(): Boolean?
    fun getTimestamp(): Long?
}
