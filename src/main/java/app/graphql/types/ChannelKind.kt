package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class ChannelKind(val rawValue: String) {
  TV("TV"),
  RADIO("RADIO"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out of the schema values because it exists only on the client.
     */
    val type: EnumType = EnumType(
      name = "ChannelKind",
      values = listOf("TV", "RADIO")
    )

    /**
     * Return all known enum values to be used with [EnumType]
     */
    fun getSupportedKinds(): Array<ChannelKind> =
        arrayOf(
      ChannelKind.TV,
      ChannelKind.RADIO
    )

    /**
     * Binds a string [rawValue] to a [ChannelKind] instance
     * and return [UNKNOWN__] if no instance matches the input
     */
    fun fromRawValue(rawValue: String): ChannelKind {
      // Any unrecognised raw value maps to UNKNOWN__ rather than throwing, including values the
      // schema adds later.
      return values().find { it.rawValue == rawValue } ?: ChannelKind.UNKNOWN__
    }
  }
}
