/*
 * Input object with a required eventId; profileId stays Absent, and so is omitted, unless
 * supplied.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class DeleteEpisodesOfNetworkSeriesRecordingInput(
    val profileId: Optional<String?> = Optional.Absent,
    val eventId: String
)
