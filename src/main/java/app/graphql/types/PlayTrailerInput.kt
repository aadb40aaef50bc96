/*
 * Holds the arguments for playing a trailer; only trailerId is required, and Optional.Absent
 * fields are left out of the sent input.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class PlayTrailerInput (
  /**
   * ID of the trailer.
   */
  val trailerId: kotlin.String,
  val replaceSessionId: Optional<kotlin.String> = Optional.Absent,
  val streamingNetworkIpAddress: Optional<kotlin.String> = Optional.Absent
)
