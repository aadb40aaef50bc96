/*
 * Input for updating a profile's onboarding steps; any step left Absent is omitted from the
 * request.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class ChangeProfileOnboardingInfoInput(
    val ageRatingStepCompleted: Optional<Boolean> = Optional.Absent,
    val privacyStepCompleted: Optional<Boolean> = Optional.Absent,
)
