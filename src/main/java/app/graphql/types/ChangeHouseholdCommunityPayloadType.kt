/*
 * Holds the schema descriptor for the ChangeHouseholdCommunityPayload object type, which
 * implements no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChangeHouseholdCommunityPayloadType {
    companion object {
        val type: ObjectType = ObjectType.Builder("ChangeHouseholdCommunityPayload")
            .build()
    }
}
