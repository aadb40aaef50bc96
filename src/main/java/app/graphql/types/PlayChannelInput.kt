/*
 * Input where channelId is required; the other two fields default to Optional.Absent.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class PlayChannelInput(val channelId: String, val replaceSessionId: Optional<String?> = Optional.Absent, val streamingNetworkIpAddress: Optional<String?> = Optional.Absent)
