/*
 * Input for a VOD purchase. The profile and coupon fields take Present(null) to send an explicit
 * null.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class StartVODTransactionInput(
    val profileId: Optional<String?> = Optional.Absent,
    val vodProductId: String,
    val vodAssetId: String,
    val priceId: String,
    val coupon: Optional<String?> = Optional.Absent,
)
