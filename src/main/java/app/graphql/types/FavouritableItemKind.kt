package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class FavouritableItemKind(val rawValue: String) {
  EVENT("EVENT"),
  NETWORK_RECORDING("NETWORK_RECORDING"),
  VOD_ASSET("VOD_ASSET"),
  VOD_PRODUCT("VOD_PRODUCT"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the four schema values. UNKNOWN__ stays on the client and is never a valid value
     * to send.
     */
    val type: EnumType = EnumType(
      name = "FavouritableItemKind",
      values = listOf("EVENT", "NETWORK_RECORDING", "VOD_ASSET", "VOD_PRODUCT")
    )

    /**
     * Return all known enum values to be used with [EnumType]
     */
    fun getSupportedKinds(): Array<FavouritableItemKind> =
        arrayOf(
      FavouritableItemKind.EVENT,
      FavouritableItemKind.NETWORK_RECORDING,
      FavouritableItemKind.VOD_ASSET,
      FavouritableItemKind.VOD_PRODUCT
    )

    /**
     * Binds a string [rawValue] to a [FavouritableItemKind] instance
     * and return [UNKNOWN__] if no instance matches the input
     */
    fun fromRawValue(rawValue: String): FavouritableItemKind {
      // Matching is exact and case-sensitive, so "event" yields UNKNOWN__ rather than EVENT.
      return values().find { it.rawValue == rawValue } ?:
          FavouritableItemKind.UNKNOWN__
    }
  }
}
