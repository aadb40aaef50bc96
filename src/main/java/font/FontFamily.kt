/*
 * Maps an integer attribute value or a font name to one of ten font family constants, with SANS as
 * the fallback that getDefault offers.
 */
package font

enum class FontFamily(
        attrValue: Int,
        fontName: String
) {
    SERIF(0, "serif"),
    SERIF_LIGHT(1, "serif_light"),
    SERIF_BOLD(2, "serif_bold"),
    SERIF_CONDENSED(3, "serif_condensed"),
    SERIF_CONDENSED_LIGHT(4, "serif_condensed_light"),
    SERIF_CONDENSED_BOLD(5, "serif_condensed_bold"),
    SANS(6, "sans"),
    SANS_CONDENSED(7, "sans_condensed"),
    SANS_CONDENSED_BOLD(8, "sans_condensed_bold"),
    SANS_CONDENSED_LIGHT(9, "sans_condensed_light");

    val attrValue: Int = attrValue
    val fontName: String = fontName

    companion object {
        @JvmStatic @Throws(IllegalArgumentException::class)
        fun fromAttrValue(attr: Int): FontFamily {
            // Linear search over all constants: fromAttrValue(7) returns SANS_CONDENSED, while a
            // value outside 0 to 9, such as 10, throws IllegalArgumentException.
            for (fontFamily in values()) {
                if (fontFamily.attrValue == attr) {
                    return fontFamily
                }
            }
            throw IllegalArgumentException("Unknown attribute value for FontWeight: $attr")
        }

        @JvmStatic
        fun fromFontName(fontName: String): FontFamily? {
            for (fontFamily in values()) {
                // The comparison is exact and case-sensitive, so "sans" finds SANS but "Sans"
                // falls through to null.
                if (fontFamily.fontName == fontName) {
                    return fontFamily
                }
            }
            return null
        }

        @JvmStatic
        fun getDefault(): FontFamily {
            return SANS
        }
    }
}
