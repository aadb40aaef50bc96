/*
 * Holds one nullable count, read from JSON and parcelled, and exposes it as maxAttempts of
 * RecoverAttempts.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

import tv.caldelio.threeready.api.config.model.generic.RecoverAttempts

/**
 * Media error recovery config.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class CcRecoverAttempts(private val mediaErrorDecode: Int?) : RecoverAttempts {
    /**
     * Null when the JSON carried no value.
     */
    override val maxAttempts: Int?
        get() = mediaErrorDecode

    override fun describeContents(): Int {
        return 0
    }
}
