/*
 * GraphQL input that requires eventId and leaves profileId out of the request while it is Absent.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class CreateNetworkRecordingInput(
  val profileId: Optional<String?> = Optional.Absent,
  val eventId: String,
)
