/*
 * Mirrors the AdPlaybackRestriction schema enum, pairing each constant with the wire string it is
 * parsed from.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class AdPlaybackRestriction(val rawValue: String) {
    BLOCK_SKIP_AND_FAST_FORWARD("BLOCK_SKIP_AND_FAST_FORWARD"),
    BLOCK_SKIP_AND_FAST_FORWARD_FOR_FIRST_ADBLOCK("BLOCK_SKIP_AND_FAST_FORWARD_FOR_FIRST_ADBLOCK"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("AdPlaybackRestriction", listOf("BLOCK_SKIP_AND_FAST_FORWARD", "BLOCK_SKIP_AND_FAST_FORWARD_FOR_FIRST_ADBLOCK"))

        // Known values, without UNKNOWN__
        fun all(): Array<AdPlaybackRestriction> = arrayOf(BLOCK_SKIP_AND_FAST_FORWARD, BLOCK_SKIP_AND_FAST_FORWARD_FOR_FIRST_ADBLOCK)

        /**
         * Searches values(), UNKNOWN__ included, so an unmatched string such as "SKIP" yields
         * UNKNOWN__ instead of throwing as valueOf would.
         */
        fun fromRawValue(rawValue: String): AdPlaybackRestriction = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
