/*
 * Requires recordingId and an Int position; profileId, audio and subtitle default to Absent, so
 * they are omitted unless set.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class SetRecordingBookmarkInput(
  val profileId: Optional<String?> = Optional.Absent,
  val recordingId: String,
  val position: Int,
  val audio: Optional<String?> = Optional.Absent,
  val subtitle: Optional<String?> = Optional.Absent,
)
