/*
 * Holds onboarding step flags for a mutation input; each defaults to Optional.Absent, so an unset
 * flag stays distinct from an explicit null.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class ChangeHouseholdOnboardingInfoInput(val masterPincodeStepCompleted: Optional<Boolean?> = Optional.Absent, val communityStepCompleted: Optional<Boolean?> = Optional.Absent, val privacyStepCompleted: Optional<Boolean?> = Optional.Absent, val replayStepCompleted: Optional<Boolean?> = Optional.Absent, val profilesStepCompleted: Optional<Boolean?> = Optional.Absent)
