/*
 * Maps the GraphQL ProductPurchaseStatus enum to Kotlin entries keyed by raw string, with a
 * fallback for values this client does not recognise.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

public enum class ProductPurchaseStatus(
  public val rawValue: String,
) {
  NOT_SUBSCRIBED("NOT_SUBSCRIBED"),
  IN_PROGRESS("IN_PROGRESS"),
  SUBSCRIBED("SUBSCRIBED"),
  /**
   * Catch-all entry for unrecognised raw values. It is not part of the type's value list or of
   * knownValues().
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType =
        EnumType("ProductPurchaseStatus", listOf(
      "NOT_SUBSCRIBED", "IN_PROGRESS", "SUBSCRIBED"))

    public fun knownValues(): Array<ProductPurchaseStatus> = arrayOf(
        NOT_SUBSCRIBED,
        IN_PROGRESS,
        SUBSCRIBED)

    /**
     * Returns the entry with the given raw value, or [UNKNOWN__] if none matches.
     */
    public fun fromRawValue(rawValue: String): ProductPurchaseStatus {
      // Compares against every entry's rawValue: "SUBSCRIBED" gives SUBSCRIBED, while an unlisted
      // string such as "EXPIRED" finds nothing and falls back to UNKNOWN__.
      val knownEntry = values().find { it.rawValue == rawValue }
      return knownEntry ?: UNKNOWN__
    }
  }
}
