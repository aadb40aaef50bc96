package tv.caldelio.threeready.ui.generic.utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import tv.caldelio.lib.di.Component

/**
 * Provides fonts from xml or font resources.
 */
class FontProvider(private val context: Context) : Component {

    /**
     * Only successfully loaded fonts are cached, so an unknown name is looked up again on every
     * call.
     */
    private val typefaces = HashMap<String, Typeface>()

    /**
     * Get typeface from xml or font resource.
     * @param name Name of the typeface in xml or font resource.
     */
    fun getTypeface(name: String): Typeface? {
        val cachedFont = typefaces[name]
        return cachedFont ?: loadTypeface(name)
    }

    /**
     * Update the cached typefaces and load the new font values.
     * @return Cached typeface.
     */
    private fun loadTypeface(name: String): Typeface? {
        // getIdentifier returns 0 when no font resource has this name in the app package.
        val fontRes = context.resources.getIdentifier(name, "font", context.packageName)
        if (fontRes <= 0) {
            return null
        }

        // If the font cannot be loaded, null is returned and nothing is cached.
        val font = ResourcesCompat.getFont(context, fontRes) ?: return null
        typefaces[name] = font
        return font
    }

}
