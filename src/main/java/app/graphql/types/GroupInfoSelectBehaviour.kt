/*
 * Maps the GraphQL GroupInfoSelectBehaviour enum to Kotlin, with UNKNOWN__ standing for any raw
 * value not listed here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class GroupInfoSelectBehaviour(
    val rawValue: String,
) {
    SELECT_START("SELECT_START"),
    SELECT_END("SELECT_END"),
    SELECT_NOW("SELECT_NOW"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matches the exact raw string, so an unlisted or differently cased value such as
         * "select_now" falls back to UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String): GroupInfoSelectBehaviour = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        fun knownValues(): Array<GroupInfoSelectBehaviour> = arrayOf(SELECT_START, SELECT_END, SELECT_NOW)

        /**
         * The schema type lists only the three known values and leaves out UNKNOWN__.
         */
        val type: EnumType = EnumType(
            name = "GroupInfoSelectBehaviour",
            values = listOf(
                "SELECT_START",
                "SELECT_END",
                "SELECT_NOW",
            )
        )
    }
}
