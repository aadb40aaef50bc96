/*
 * Carries the optional is_series_recordings_allowed flag from configuration and exposes it
 * unchanged as isRecordingEnabled, so a missing or null JSON value yields null rather than false.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.generic.RecordingsSettings

/**
 * Recording config properties.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class CCRecordingsSettings(
    @Json(name="is_series_recordings_allowed")
    private val isSeriesRecordingAllowed: Boolean?
) : RecordingsSettings {

    override val isRecordingEnabled get() = isSeriesRecordingAllowed
}
