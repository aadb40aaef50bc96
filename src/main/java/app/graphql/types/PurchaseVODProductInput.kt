/*
 * Requires vodProductId and priceId; profileId and coupon default to Absent, so they are omitted
 * unless set.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class PurchaseVODProductInput(
  val profileId: Optional<String?> = Optional.Absent,
  val vodProductId: String,
  val priceId: String,
  val coupon: Optional<String?> = Optional.Absent,
)
