/*
 * Input data class in which only channelId is required; the other fields default to
 * Optional.Absent, so Apollo leaves them out of the request unless they are set.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class ChangeChannelPreferencesInput(
  val profileId: Optional<String?> = Optional.Absent,
  val channelId: String,
  val audioLanguage: Optional<String?> = Optional.Absent,
  val subtitleLanguage: Optional<String?> = Optional.Absent,
)
