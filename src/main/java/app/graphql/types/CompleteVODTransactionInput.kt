/*
 * Input where vodAssetEntitlementId is required, while profileId defaults to Optional.Absent.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class CompleteVODTransactionInput(val profileId: Optional<String?> = Optional.Absent, val vodAssetEntitlementId: String)
