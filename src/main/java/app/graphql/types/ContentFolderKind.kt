/*
 * Maps raw folder-kind strings to enum constants, with UNKNOWN__ catching any string that is not
 * listed. The companion's type lists every name except UNKNOWN__, and safeValueOf does the lookup
 * without throwing on unrecognised input.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class ContentFolderKind(
  val rawValue: String
) {
  CONTINUE_WATCHING("CONTINUE_WATCHING"),
  FAVOURITES("FAVOURITES"),
  PURCHASES("PURCHASES"),
  RECOMMENDATION("RECOMMENDATION"),
  RECORDINGS("RECORDINGS"),
  ARCHIVED_RECORDINGS("ARCHIVED_RECORDINGS"),
  REMINDERS("REMINDERS"),
  VOD("VOD"),
  EPG("EPG"),
  SEARCH("SEARCH"),
  RECORDING_CONFLICTS("RECORDING_CONFLICTS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ContentFolderKind", listOf("CONTINUE_WATCHING", "FAVOURITES", "PURCHASES",
        "RECOMMENDATION", "RECORDINGS", "ARCHIVED_RECORDINGS", "REMINDERS", "VOD", "EPG", "SEARCH",
        "RECORDING_CONFLICTS"))

    // All values except UNKNOWN__
    fun knownValues(): Array<ContentFolderKind> = arrayOf(
        CONTINUE_WATCHING,
        FAVOURITES,
        PURCHASES,
        RECOMMENDATION,
        RECORDINGS,
        ARCHIVED_RECORDINGS,
        REMINDERS,
        VOD,
        EPG,
        SEARCH,
        RECORDING_CONFLICTS)

    /**
     * Scans all values, UNKNOWN__ included, in order; for example "VOD" gives VOD and "PODCAST"
     * falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ContentFolderKind = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
