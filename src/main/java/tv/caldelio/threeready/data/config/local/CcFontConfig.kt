/*
 * Holds one font setting that can be read from JSON or passed as a Parcelable, and exposes it
 * through the FontConfig getters. The three factor fields default to 0 when their key is absent.
 * The getters turn a stored 0 into 1, so callers never receive a zero factor, but any other value,
 * negative ones included, is passed through unchanged.
 */
package tv.caldelio.threeready.data.config.local

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import font.FontFamily
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.local.FontConfig

/**
 * Represents a font configuration.
 *
 * @see FontConfig
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CcFontConfig(

    @Json(name = "type")
    val fontType: FontFamily? = null,

    @Json(name = "name")
    override val name: String? = null,

    @Json(name = "textSizeFactor")
    val mTextSizeFactor: Float = 0f,

    @Json(name = "lineSpacingExtraFactor")
    val mLineSpacingExtraFactor: Float = 0f,

    @Json(name = "letterSpacingFactor")
    val mLetterSpacingFactor: Float = 0f

) : FontConfig, Parcelable {

    override fun getTypeface(): FontFamily? = fontType

    // A factor of 0 means it was not set, so 1 is used instead.
    override fun getTextSize(): Float = mTextSizeFactor.takeIf { it != 0f } ?: 1f

    /**
     * Uses the same fallback as the text size: a stored 0 gives 1, and 1.5 gives 1.5.
     */
    override fun getLineSpacing(): Float = mLineSpacingExtraFactor.takeIf { it != 0f } ?: 1f

    override fun getLetterSpacing(): Float = mLetterSpacingFactor.takeIf { it != 0f } ?: 1f
}
