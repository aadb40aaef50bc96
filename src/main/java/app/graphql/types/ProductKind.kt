/*
 * Maps the schema's ProductKind values to Kotlin constants, and maps any unrecognised raw string
 * to UNKNOWN__.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class ProductKind(val rawValue: String) {
  RENTAL("RENTAL"),
  PURCHASE("PURCHASE"),
  SUBSCRIPTION("SUBSCRIPTION"),
  SUBSCRIPTION_UPSELLABLE("SUBSCRIPTION_UPSELLABLE"),
  FREE("FREE"),
  /**
   * Fallback for raw values that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the five schema values, so UNKNOWN__ never appears in the schema descriptor.
     */
    val type: EnumType = EnumType("ProductKind", listOf("RENTAL", "PURCHASE", "SUBSCRIPTION",
        "SUBSCRIPTION_UPSELLABLE", "FREE"))

    /**
     * Builds a new array on each read and leaves out UNKNOWN__.
     */
    val allValues: Array<ProductKind>
      get() = arrayOf(RENTAL, PURCHASE, SUBSCRIPTION, SUBSCRIPTION_UPSELLABLE, FREE)

    /**
     * Matching is exact and case-sensitive: "FREE" gives FREE, while "free" or "LEASE" gives
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ProductKind = when (rawValue) {
      "RENTAL" -> RENTAL

      "PURCHASE" -> PURCHASE

      "SUBSCRIPTION" -> SUBSCRIPTION

      "SUBSCRIPTION_UPSELLABLE" -> SUBSCRIPTION_UPSELLABLE

      "FREE" -> FREE

      else -> UNKNOWN__
    }
  }
}
