/*
 * Maps the GraphQL enum SearchPaidOrIncludedContent to ALL, PAID and INCLUDED. Any other raw
 * string falls back to UNKNOWN__.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

/**
 * Types of content to be retrieved.
 */
enum class SearchPaidOrIncludedContent(rawValue: String) {
  ALL("ALL"),
  PAID("PAID"),
  INCLUDED("INCLUDED"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public val rawValue: String

  init {
    this.rawValue = rawValue
  }

  companion object {
    /**
     * Only three names are listed. UNKNOWN__ is absent here and also from knownValues().
     */
    public val type: EnumType = EnumType("SearchPaidOrIncludedContent", listOf("ALL", "PAID",
        "INCLUDED"))

    public fun knownValues(): Array<SearchPaidOrIncludedContent> = arrayOf(
      ALL,
      PAID,
      INCLUDED
    )

    /**
     * Scans every constant, UNKNOWN__ included, so passing "UNKNOWN__" itself also yields
     * UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): SearchPaidOrIncludedContent = values().find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
