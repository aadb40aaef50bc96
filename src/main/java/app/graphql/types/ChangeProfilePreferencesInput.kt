/*
 * Holds the input for changing one profile's preferences, identified by the required profileId;
 * every other field defaults to Optional.Absent, so only settings wrapped in Optional.Present are
 * sent.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class ChangeProfilePreferencesInput(
  val profileId: String,
  val name: Optional<String?> = Optional.Absent,
  val kind: Optional<ProfileKind?> = Optional.Absent,
  val avatar: Optional<ProfileAvatarType?> = Optional.Absent,
  val protection: Optional<ProfileProtection?> = Optional.Absent,
  val trackViewingBehaviour: Optional<Boolean?> = Optional.Absent,
  val consents: Optional<List<ProfileConsentInput?>?> = Optional.Absent,
  val firstAudioLanguage: Optional<String?> = Optional.Absent,
  val secondAudioLanguage: Optional<String?> = Optional.Absent,
  val firstSubtitleLanguage: Optional<String?> = Optional.Absent,
  val secondSubtitleLanguage: Optional<String?> = Optional.Absent,
  val hardOfHearing: Optional<Boolean?> = Optional.Absent,
  val visuallyImpaired: Optional<Boolean?> = Optional.Absent,
)
