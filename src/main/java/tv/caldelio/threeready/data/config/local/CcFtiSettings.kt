package tv.caldelio.threeready.data.config.local

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.local.FtiSettings

/**
 * Represents the FTI settings of the local configuration.
 *
 * @see FtiSettings
 */
@JsonClass(generateAdapter = true)
@Parcelize
class CcFtiSettings(
    @Json(name = "show_consent")
    val showConsent: Boolean = false
) : FtiSettings, Parcelable, Component
