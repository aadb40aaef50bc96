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
    override val backgroundColor : Int = Color.BLACK,
    @Json(name = "placeholder_color")
    @ColorStringToInt
    override val placeholderColor : Int = Color.BLACK,
    @Json(name = "title_color")
    @ColorStringToInt
    override val titleColor : Int = Color.WHITE,
    @Json(name = "text_color")
    @ColorStringToInt
    override val textColor : Int = Color.WHITE,
    @Json(name = "background_image")
    override val backgroundImage: String? = null
) : ModuleStyle {

    /**
     * Only the nested item style is resolved. The colours and background image are kept as read,
     * and a missing item style stays null rather than getting a default.
     */
    override fun resolve() = copy(
        itemStyle = itemStyle?.resolve()
    )
}
