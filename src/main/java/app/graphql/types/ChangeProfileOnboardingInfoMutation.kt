package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChangeProfileOnboardingInfoMutation {
    companion object {
        /**
         * The payload type of the mutation's root field.
         */
        val type: ObjectType = ObjectType.Builder("ChangeProfileOnboardingInfoPayload").build()
    }
}
