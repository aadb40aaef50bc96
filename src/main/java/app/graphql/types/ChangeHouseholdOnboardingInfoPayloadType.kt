/*
 * Declares the GraphQL object type ChangeHouseholdOnboardingInfoPayload, with no interfaces, built
 * once in its companion.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChangeHouseholdOnboardingInfoPayloadType {
    companion object {
        val type = ObjectType.Builder("ChangeHouseholdOnboardingInfoPayload").build()
    }
}
