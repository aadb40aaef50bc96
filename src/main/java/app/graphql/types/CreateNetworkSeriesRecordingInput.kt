/*
 * Input with a required eventId; profileId stays Absent unless given, and it may also be given as
 * an explicit null.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class CreateNetworkSeriesRecordingInput(
  val profileId: Optional<String?> = Optional.Absent,
  val eventId: String
)
