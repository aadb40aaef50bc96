/*
 * Requires eventId and position; profileId, audio and subtitle stay Absent, and so are omitted,
 * unless set.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class SetEventBookmarkInput(
    val profileId: Optional<String?> = Optional.Absent,
    val eventId: String,
    val position: Int,
    val audio: Optional<String?> = Optional.Absent,
    val subtitle: Optional<String?> = Optional.Absent
)
