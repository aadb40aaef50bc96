/*
 * Holds the input for changing one profile's permissions: profileId is required and every other
 * setting defaults to Optional.Absent, so callers fill in only the settings they mean to change
 * and the absent ones are left out of the request.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class ChangeProfilePermissionsInput(
  val profileId: String,
  val parentalRatingId: Optional<String> = Optional.Absent,
  val maskContent: Optional<Boolean> = Optional.Absent,
  val canPurchase: Optional<Boolean> = Optional.Absent,
  val purchaseProtection: Optional<ProfileProtection> = Optional.Absent,
  val purchaseLimit: Optional<Double?> = Optional.Absent,
  val displayBlockedChannels: Optional<Boolean> = Optional.Absent,
  val otherProfilesContent: Optional<Boolean> = Optional.Absent,
  val editMyLibrary: Optional<Boolean> = Optional.Absent,
  val createRecordings: Optional<Boolean> = Optional.Absent,
  val logoutPincode: Optional<String> = Optional.Absent,
  val editChannelLists: Optional<Boolean> = Optional.Absent,
  val singleChannelListId: Optional<String> = Optional.Absent,
  val accessSearch: Optional<Boolean> = Optional.Absent,
  val resortApps: Optional<Boolean> = Optional.Absent,
  val manageApps: Optional<Boolean> = Optional.Absent,
)
