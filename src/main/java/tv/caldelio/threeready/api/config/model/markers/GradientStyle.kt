package tv.caldelio.threeready.api.config.model.markers

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import androidx.annotation.ColorInt
import tv.caldelio.threeready.api.generic.helper.ColorUtils

interface GradientStyle : Parcelable {
    /**
     * The angle of the gradient.
     *
     * @return the angle for the gradient.
     */
    fun getAngle(): Int

    /**
     * Flag indicating if the gradient should be reversed
     *
     * @return true if the gradient is reversed, false otherwise.
     */
    fun getReversed(): Boolean

    /**
     * Create a new gradient style object having the same properties of the current one but reversed.
     */
    fun invert(): GradientStyle

    /**
     * Get the gradient style orientation [GradientDrawable.Orientation].
     */
    val orientation: GradientDrawable.Orientation
    fun getRadius(): Int

    fun getStartColorString(): String?

    fun getEndColorString(): String?

    object GradientStyleHelper {

        /**
         * Check if has a specific start color.
         * @return The color when defined or default color otherwise
         */
        @ColorInt
        fun hasStartColor(style: GradientStyle): Int {
            // Despite its name, this returns a color, not a flag: the parsed start color string,
            // falling back to Color.BLACK.
            return ColorUtils.parseColorOrDefault(style.getStartColorString(), Color.BLACK)
        }

        /**
         * Check if has a specific end color.
         * @return The color when defined or default color otherwise
         */
        @ColorInt
        fun hasEndColor(style: GradientStyle): Int {
            // Does the same as hasStartColor for the end color, also falling back to Color.BLACK.
            return ColorUtils.parseColorOrDefault(style.getEndColorString(), Color.BLACK)
        }
        
        // True when at least one color string is non-empty. Null and "" both count as unset, so a
        // style with neither color gives false.
        fun hasAnyColor(style: GradientStyle): Boolean {
            return !style.getStartColorString().isNullOrEmpty() || !style.getEndColorString().isNullOrEmpty()
        }
    }
}
