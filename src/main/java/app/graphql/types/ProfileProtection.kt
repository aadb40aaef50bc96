/*
 * Maps the GraphQL ProfileProtection enum to Kotlin, with UNKNOWN__ standing for any raw value not
 * listed here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class ProfileProtection(
    val rawValue: String,
) {
    /**
     * No protection (no Pin required)
     */
    NONE("NONE"),
    PINCODE("PINCODE"),
    MASTERPIN("MASTERPIN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matches the exact raw string, so a value outside the listed ones becomes UNKNOWN__
         * rather than raising an error.
         */
        fun safeValueOf(rawValue: String): ProfileProtection = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * Returns the three real values, leaving out the UNKNOWN__ fallback.
         */
        fun knownValues(): Array<ProfileProtection> = arrayOf(NONE, PINCODE, MASTERPIN)

        val type: EnumType = EnumType(
            name = "ProfileProtection",
            values = listOf(
                "NONE",
                "PINCODE",
                "MASTERPIN",
            )
        )
    }
}
