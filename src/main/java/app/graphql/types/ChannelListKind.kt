/*
 * Maps the GraphQL enum ChannelListKind to Kotlin constants. UNKNOWN__ absorbs any raw string the
 * schema does not list, so safeValueOf returns it instead of throwing as valueOf would.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class ChannelListKind(rawValue: String) {
  FULL("FULL"),
  DVB("DVB"),
  OPERATOR("OPERATOR"),
  SUBSCRIBER("SUBSCRIBER"),
  DYNAMIC("DYNAMIC"),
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
     * Lists only the five schema names, because UNKNOWN__ is not a schema value; knownValues()
     * below holds the same five.
     */
    public val type: EnumType = EnumType("ChannelListKind", listOf("FULL", "DVB", "OPERATOR",
        "SUBSCRIBER", "DYNAMIC"))

    public fun knownValues(): Array<ChannelListKind> = arrayOf(
      FULL,
      DVB,
      OPERATOR,
      SUBSCRIBER,
      DYNAMIC
    )

    /**
     * Matches rawValue exactly and case-sensitively over all constants, so "DVB" gives DVB while
     * "dvb" gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): ChannelListKind = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
