/*
 * Parcelable contract for a module's layout, with a helper that reports a background only when
 * getBackground returns a non-empty string; null counts as none.
 */
package tv.caldelio.threeready.api.config.model.module

import android.os.Parcelable
import android.text.TextUtils

interface ModuleStyle : Parcelable {
    fun getSpacing(): Int
    val itemStyle: ModuleItemStyle?
    fun getColumns(): Int
    fun getBackground(): String?
    fun getGravity(): Int
    fun getPadding(): Int
    fun isSelectable(): Boolean
    fun resolve(): ModuleStyle

    object ModuleStyleHelper {
        fun hasBackgroundColor(style: ModuleStyle): Boolean {
            return !TextUtils.isEmpty(style.getBackground())
        }
    }
}
