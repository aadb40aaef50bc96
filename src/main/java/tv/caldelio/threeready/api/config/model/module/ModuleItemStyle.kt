package tv.caldelio.threeready.api.config.model.module

import android.os.Parcelable
import android.text.TextUtils
import tv.caldelio.threeready.api.config.model.markers.GradientStyle

interface ModuleItemStyle : Parcelable {
    fun getBackgroundColor(): String?
    fun getWidth(): Float?
    fun getHeight(): Float?
    fun getMinWidth(): Float?
    fun getMinHeight(): Float?
    fun getMaxWidth(): Float?
    fun getIcon(): String?
    val maxLines: Int
    val isSelectable: Boolean
    val isHighlighted: Boolean
    val isDisabled: Boolean
    val isCentered: Boolean
    val gradientStyle: GradientStyle?

    fun resolve(): ModuleItemStyle
    object ModuleItemStyleHelper {
        fun hasBackgroundColor(style: ModuleItemStyle): Boolean {
            // TextUtils.isEmpty treats null and "" alike, so both mean no background color.
            return !TextUtils.isEmpty(style.getBackgroundColor())
        }

        fun hasMinWidth(style: ModuleItemStyle): Boolean {
            // Null, zero and negative widths all count as no minimum width.
            return style.getMinWidth() != null && style.getMinWidth()!! > 0
        }

        fun hasMinHeight(style: ModuleItemStyle): Boolean {
            // Null, zero and negative heights all count as no minimum height.
            return style.getMinHeight() != null && style.getMinHeight()!! > 0
        }

        fun hasIcon(style: ModuleItemStyle): Boolean {
            return !TextUtils.isEmpty(style.getIcon())
        }
    }
}
