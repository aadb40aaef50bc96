/*
 * Parcelable metrics config whose JSON "timer" value is returned as the flush interval.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import tv.caldelio.threeready.api.config.model.generic.Metrics

@Parcelize
@JsonClass(generateAdapter = true)
class CcMetrics(
    @Json(name = "timer")
    private val timer: Int? = 0,
) : Metrics {

    override fun getFlushInterval(): Int? {
        return this.timer
    }
}
