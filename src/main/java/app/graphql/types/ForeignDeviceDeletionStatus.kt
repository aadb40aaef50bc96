/*
 * Maps the GraphQL ForeignDeviceDeletionStatus enum to Kotlin entries keyed by raw string, with a
 * fallback for values this client does not know.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

public enum class ForeignDeviceDeletionStatus(
  public val rawValue: String,
) {
  NOT_ALLOWED("NOT_ALLOWED"),
  PENDING("PENDING"),
  DELETED("DELETED"),
  /**
   * Catch-all entry for unmatched raw values. It is left out of both the schema type's value list
   * and knownValues().
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType =
        EnumType("ForeignDeviceDeletionStatus", listOf(
      "NOT_ALLOWED", "PENDING", "DELETED"))

    public fun knownValues(): Array<ForeignDeviceDeletionStatus> = arrayOf(
        NOT_ALLOWED,
        PENDING,
        DELETED)

    /**
     * Returns the entry with the given raw value, or [UNKNOWN__] if none matches.
     */
    public fun fromRawValue(rawValue: String): ForeignDeviceDeletionStatus {
      // Scans every entry, UNKNOWN__ included: "PENDING" gives PENDING, while an unlisted string
      // finds nothing and falls back to UNKNOWN__.
      val knownEntry = values().find { it.rawValue == rawValue }
      return knownEntry ?: UNKNOWN__
    }
  }
}
