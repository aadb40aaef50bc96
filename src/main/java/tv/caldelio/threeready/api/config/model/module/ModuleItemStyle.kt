/*
 * Parcelable contract for the look of one module item, with a helper object that turns raw style
 * fields into yes-or-no checks.
 */
package tv.caldelio.threeready.api.config.model.module

import android.os.Parcelable
import android.text.TextUtils
import tv.caldelio.threeready.api.config.model.markers.GradientStyle

interface ModuleItemStyle : Parcelable {
    val backgroundColor: String?
    val width: Float?
    val height: Float?
    val minWidth: Float?
    val minHeight: Float?
    val maxWidth: Float?
    val icon: String?
    val maxLines: Int
    val isSelectable: Boolean
    val isHighlighted: Boolean
    val isDisabled: Boolean
    val isCentered: Boolean
    val gradientStyle: GradientStyle?
    val textSize: Float
    val textColor: Int
    val focusAnimation: Float

    fun hasTextSize(): Boolean
    fun hasFocusAnimation(): Boolean

    fun resolve(): ModuleItemStyle
    object ModuleItemStyleHelper {
        /**
         * True only when the color string is non-null and non-empty; the string is not parsed
         * here.
         */
        fun hasBackgroundColor(style: ModuleItemStyle): Boolean {
            return !TextUtils.isEmpty(style.backgroundColor)
        }

        /**
         * Null or any value of zero or below counts as no minimum width; for example, minWidth 0f
         * gives false and 12.5f gives true.
         */
        fun hasMinWidth(style: ModuleItemStyle): Boolean {
            return style.minWidth != null && style.minWidth!! > 0
        }

        /**
         * Follows the same rule as hasMinWidth: only a non-null value above zero counts.
         */
        fun hasMinHeight(style: ModuleItemStyle): Boolean {
            return style.minHeight != null && style.minHeight!! > 0
        }

        fun hasIcon(style: ModuleItemStyle): Boolean {
            return !TextUtils.isEmpty(style.icon)
        }
    }
}
