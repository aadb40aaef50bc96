/*
 * Parcelable font setup: spacing, text size, and a typeface and name that may be null.
 */
package tv.caldelio.threeready.api.config.model.local

import android.os.Parcelable
import font.FontFamily

interface FontConfig : Parcelable {
    fun getLineSpacing(): Float
    fun getTextSize(): Float
    fun getLetterSpacing(): Float
    fun getTypeface(): FontFamily?
    val name: String?
}
