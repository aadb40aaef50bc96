package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class QuotaKind(private val rawValue: String) {
    DURATION("DURATION"),
    STORAGE("STORAGE"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    fun getRawValue(): String = rawValue

    companion object {
        /**
         * Excludes UNKNOWN__, as does type below. fromRawValue still returns UNKNOWN__ for any
         * string other than "DURATION" or "STORAGE".
         */
        fun all(): Array<QuotaKind> = arrayOf(
            DURATION, STORAGE
        )

        val type: EnumType =
            EnumType(
                "QuotaKind",
                listOf(
                    "DURATION",
                    "STORAGE"
                )
            )

        /**
         * Maps a [rawValue] to its [QuotaKind] enum value, or [UNKNOWN__] when no constant matches.
         */
        fun fromRawValue(rawValue: String): QuotaKind = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
