package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Every field is nullable, including the mandatory and deprecated flags; the features list may
 * also hold null entries.
 */
interface VersionMetadata : Parcelable {

    /**
     * @return Version code
     */
    fun getVersionCode(): Int?

    /**
     * @return Version name
     */
    fun getVersionName(): String?

    /**
     * @return Build timestamp
     */
    fun getTimestamp(): Long?

    /**
     * @return Mandatory update
     */
    fun isMandatory(): Boolean?

    /**
     * @return Deprecated version
     */
    fun isDeprecated(): Boolean?

    /**
     * @return Feature
     */
    fun getFeatures(): List<String?>?

    /**
     * @return Checksum
     */
    fun getChecksum(): String?
}
