/*
 * Input for buying an upsell product at a given price id, where the profile id and coupon may stay
 * absent.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class PurchaseUpsellProductInput(
    val profileId: Optional<String?> = Optional.Absent,
    val productId: String,
    val priceId: String,
    val coupon: Optional<String?> = Optional.Absent,
)
