/*
 * Mirrors the schema enum VideoQuality as Kotlin constants and adds UNKNOWN__, so raw strings
 * outside the schema can still be decoded.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class VideoQuality(val rawValue: String) {
    SD("SD"), HD("HD"), UHD("UHD"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema descriptor lists only the three real values, without UNKNOWN__.
         */
        val type = EnumType("VideoQuality", listOf("SD", "HD", "UHD"))

        // Known values only, without UNKNOWN__
        fun getValues(): Array<VideoQuality> {
            return arrayOf(SD, HD, UHD)
        }

        // Falls back to UNKNOWN__ when no value matches
        fun fromRawValue(rawValue: String): VideoQuality {
            // Matching is exact and case-sensitive: "HD" returns HD, while "hd" matches nothing
            // and returns UNKNOWN__.
            for (enumValue in VideoQuality.values()) {
                if (enumValue.rawValue == rawValue) return enumValue
            }
            return VideoQuality.UNKNOWN__
        }
    }
}
