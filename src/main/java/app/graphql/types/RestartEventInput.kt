/*
 * GraphQL input where only eventId is required and each Optional field is omitted while Absent.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class RestartEventInput(
  val eventId: String,
  val replaceSessionId: Optional<String?> = Optional.Absent,
  val streamingNetworkIpAddress: Optional<String?> = Optional.Absent,
)
