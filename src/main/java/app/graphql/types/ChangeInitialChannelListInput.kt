/*
 * Input holding a required channel list id and an optional profile id, which is left absent unless
 * set.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class ChangeInitialChannelListInput(
    val profileId: Optional<String?> = Optional.Absent,
    val channelListId: String,
)
