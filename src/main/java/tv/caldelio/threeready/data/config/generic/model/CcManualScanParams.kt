package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import kotlinx.parcelize.Parcelize
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.generic.ManualScanParams

/**
 * Cc implementation of [ManualScanParams].
 *
 * @param type - The type of the scan parameter.
 * @param country - The country specific scan parameter.
 * @param customScan - Boolean indication that the custom scan should be used or not.
 * @param slots - List of slots to scan.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class CcManualScanParams(
    @Json(name = "type") val type: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "custom_scan") val customScan: Boolean = false,
    @Json(name = "slots") val slots: List<ScanSlot>? = null
) : ManualScanParams, Component {
    override fun getSettingName(): String {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(CcManualScanParams::class.java)
        return adapter.toJson(this)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return getSettingName()
    }
}
