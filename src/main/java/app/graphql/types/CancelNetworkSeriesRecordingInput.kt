/*
 * Input object for eventId and profileId, where profileId defaults to Optional.Absent so it is
 * left out unless set.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class CancelNetworkSeriesRecordingInput (
    val profileId : Optional<String?> = Optional.Absent,
    val eventId : String
)
