/*
 * Input for starting VOD playback. The asset and entitlement ids are required, and the other
 * fields are omitted when Absent.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class PlayVODAssetInput(
    val vodAssetId: String,
    val vodAssetEntitlementId: String,
    val replaceSessionId: Optional<String> = Optional.Absent,
    val streamingNetworkIpAddress: Optional<String> = Optional.Absent,
)
