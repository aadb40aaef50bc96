/*
 * Maps the schema's SearchContentType values to Kotlin constants, and maps any unrecognised raw
 * string to UNKNOWN__.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class SearchContentType(val rawValue: String) {
  EVENTS("EVENTS"),
  RECORDINGS("RECORDINGS"),
  ON_DEMAND("ON_DEMAND"),
  /**
   * Fallback for raw values that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Leaves out UNKNOWN__, because it is a client-side fallback only.
     */
    val type: EnumType = EnumType("SearchContentType", listOf("EVENTS", "RECORDINGS", "ON_DEMAND"))

    /**
     * Builds a new array on each read, holding only the three schema values.
     */
    val allValues: Array<SearchContentType>
      get() = arrayOf(EVENTS, RECORDINGS, ON_DEMAND)

    /**
     * Matching is exact: "ON_DEMAND" gives ON_DEMAND, while "on_demand" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): SearchContentType = when (rawValue) {
      "EVENTS" -> EVENTS

      "RECORDINGS" -> RECORDINGS

      "ON_DEMAND" -> ON_DEMAND

      else -> UNKNOWN__
    }
  }
}
