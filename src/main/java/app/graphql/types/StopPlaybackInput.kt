/*
 * Input for stopping a session; streamingNetworkIpAddress defaults to Optional.Absent, which omits
 * the field, unlike Present(null).
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class StopPlaybackInput(
  
  val sessionId: String,
  
  val streamingNetworkIpAddress: Optional<String?> = Optional.Absent
)
