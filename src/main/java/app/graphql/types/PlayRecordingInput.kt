/*
 * Only recordingId is required; fields left Absent are omitted from the request, unlike
 * Present(null), which sends an explicit null.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class PlayRecordingInput(
  val recordingId: String,
  val replaceSessionId: Optional<String?> = Optional.Absent,
  val streamingNetworkIpAddress: Optional<String?> = Optional.Absent,
)
