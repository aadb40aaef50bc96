/*
 * Holds one nullable flag, read from JSON and passed through a Parcel, and exposes it to the
 * ProtectionConfiguration interface.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

import tv.caldelio.threeready.api.config.model.generic.ProtectionConfiguration

/**
 * Configuration for DRM protection.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class CcProtectionConfiguration(private val keepProtectionMediaKeys: Boolean?) : ProtectionConfiguration {
    /**
     * Returns the stored flag as-is, null included.
     */
    override val isDrmEnabled: Boolean?
        get() = keepProtectionMediaKeys

    override fun describeContents(): Int {
        return 0
    }
}
