/*
 * GraphQL input that requires vodAssetEntitlementId and leaves profileId out of the request while
 * it is Absent.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class CancelVODTransactionInput(
  val profileId: Optional<String?> = Optional.Absent,
  val vodAssetEntitlementId: String,
)
