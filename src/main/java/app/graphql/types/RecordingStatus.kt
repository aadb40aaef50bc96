/*
 * Models the schema's recording status enum, keeping each constant's wire string in rawValue.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

/**
 * Recording status describing current state of a recording
 */
enum class RecordingStatus(
  val rawValue: String,
) {
  PLANNED("PLANNED"),
  IN_PROGRESS("IN_PROGRESS"),
  COMPLETED("COMPLETED"),
  INCOMPLETE("INCOMPLETE"),
  CONFLICT("CONFLICT"),
  FAILED("FAILED"),
  /**
   * UNKNOWN__ is absent from type and values, serving only as the fromRawValue fallback.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(name = "RecordingStatus", values =
        listOf("PLANNED", "IN_PROGRESS", "COMPLETED", "INCOMPLETE", "CONFLICT", "FAILED"))

    val values: Array<RecordingStatus>
      get() = arrayOf(PLANNED, IN_PROGRESS, COMPLETED, INCOMPLETE, CONFLICT, FAILED)

    /**
     * Searches the built-in values(); an unmatched string such as "ARCHIVED" yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): RecordingStatus =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
