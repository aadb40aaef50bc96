/*
 * Mirrors the schema's ProfileKind enum, pairing each constant with its wire string and adding
 * UNKNOWN__ for unrecognized values.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class ProfileKind(val rawValue: String) {
    FAMILY("FAMILY"),
    PARENT("PARENT"),
    KIDS("KIDS"),
    OTHER("OTHER"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the four schema values, leaving out the client-side UNKNOWN__.
         */
        val type = EnumType(
                "ProfileKind",
                listOf(
                        "FAMILY",
                        "PARENT",
                        "KIDS",
                        "OTHER"
                )
        )

        fun knownValues(): Array<ProfileKind> {
            return arrayOf(FAMILY, PARENT, KIDS, OTHER)
        }

        fun safeValueOf(rawValue: String): ProfileKind {
            // Unmatched input falls back to UNKNOWN__; for example, "ADMIN" matches no constant
            // and returns UNKNOWN__.
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
