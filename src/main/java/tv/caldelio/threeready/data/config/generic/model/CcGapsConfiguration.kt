/*
 * Holds gap-handling settings from config and exposes them through GapsConfiguration under
 * different names.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.generic.GapsConfiguration

/**
 * Holds the gaps configuration.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class CcGapsConfiguration(
    private val jumpGaps: Boolean?,
    private val jumpLargeGaps: Boolean?,
    private val smallGapLimit: Double?
): GapsConfiguration {
    /**
     * isEnabled reports jumpGaps, isFillEnabled reports jumpLargeGaps and threshold reports
     * smallGapLimit; each is null when its key was missing.
     */
    override fun isEnabled(): Boolean? = jumpGaps
    override val isFillEnabled: Boolean? get() = jumpLargeGaps
    override val threshold: Double? get() = smallGapLimit
}
