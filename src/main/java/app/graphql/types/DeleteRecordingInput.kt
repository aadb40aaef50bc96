/*
 * Input naming the recording to delete, with an optional profile id left absent by default.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class DeleteRecordingInput(
    val profileId: Optional<String?> = Optional.Absent,
    val recordingId: String,
)
