/*
 * Describes the HouseholdOnboardingInfo object type for Apollo, declared as implementing the
 * OnboardingInfo interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class HouseholdOnboardingInfo {
    companion object {
        val householdOnboardingInfo: ObjectType =
            ObjectType.Builder("HouseholdOnboardingInfo").interfaces(
                listOf(OnboardingInfo.type)
            ).build()
    }
}
