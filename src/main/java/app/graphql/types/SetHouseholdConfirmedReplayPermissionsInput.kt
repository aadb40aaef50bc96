/*
 * Input carrying the list of household confirmed replay permissions to set.
 */
package app.graphql.types

data class SetHouseholdConfirmedReplayPermissionsInput(
  val householdConfirmedReplayPermissions: List<HouseholdConfirmedReplayPermission>,
)
