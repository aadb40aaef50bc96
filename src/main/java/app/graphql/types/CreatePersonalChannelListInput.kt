package app.graphql.types

import com.apollographql.apollo3.api.Optional

/**
 * Channel list creation input.
 */
data class CreatePersonalChannelListInput(
  /**
   * The associated profile id.
   */
  public val profileId: Optional<String?> = Optional.Absent,
  /**
   * Channel list name.
   */
  public val name: String,
  /**
   * Channels.
   */
  public val channels: List<String>
)
