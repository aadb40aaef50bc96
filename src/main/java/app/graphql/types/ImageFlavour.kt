/*
 * Mirrors the ImageFlavour schema enum, whose known values are NORMAL and INVERTED.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class ImageFlavour(val rawValue: String) {
    NORMAL("NORMAL"),
    INVERTED("INVERTED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("ImageFlavour", listOf("NORMAL", "INVERTED"))

        // Known values, without UNKNOWN__
        fun all(): Array<ImageFlavour> = arrayOf(NORMAL, INVERTED)

        /**
         * Matching is case sensitive, so a string such as "normal" finds no constant and maps to
         * UNKNOWN__ rather than throwing.
         */
        fun fromRawValue(rawValue: String): ImageFlavour = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
