package tv.caldelio.threeready.data.config.module.model

import android.graphics.Color
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.module.ModuleStyle
import tv.caldelio.threeready.data.config.generic.adapters.ColorStringToInt

/**
 * Module style as read from the config JSON.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CcModuleStyle(
    @Json(name = "items")
    override val itemStyle : CcModuleItemStyle? = null,
    @Json(name = "background_color")
    @ColorStringToInt
    val backgroundColor : Int = Color.BLACK,
    @Json(name = "placeholder_color")
    @ColorStringToInt
    val placeholderColor : Int = Color.BLACK,
    @Json(name = "title_color")
    @ColorStringToInt
    val titleColor : Int = Color.WHITE,
    @Json(name = "text_color")
    @ColorStringToInt
    val textColor : Int = Color.WHITE,
    @Json(name = "background_image")
    val backgroundImage: String? = null
) : ModuleStyle {
    // The interface names do not match the JSON keys: the colours are handed out in declaration
    // order, the background image as the background.
    override fun getSpacing(): Int = backgroundColor

    override fun getColumns(): Int = placeholderColor

    override fun getGravity(): Int = titleColor

    override fun getPadding(): Int = textColor

    override fun getBackground(): String? = backgroundImage

    override fun isSelectable(): Boolean = false


    /**
     * Only the nested item style is resolved. The colours and background image are kept as read,
     * and a missing item style stays null rather than getting a default.
     */
    override fun resolve() = copy(
        itemStyle = itemStyle?.resolve()
    )
}
