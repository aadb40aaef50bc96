package app.picture

/**
 * Shape of the image behind a url (Picture.shape). fromType reads the type string a Picture is
 * built with.
 */
enum class PictureShape {
    PORTRAIT,
    LANDSCAPE,
    SQUARE;

    companion object {
        /**
         * Matches the constant name ignoring case; null or an unknown type gives null.
         */
        @JvmStatic
        fun fromType(type: String?): PictureShape? =
            values().firstOrNull { it.name.equals(type, ignoreCase = true) }
    }
}
