/*
 * Holds the GraphQL object type named SetHouseholdConfirmedReplayPermissionsPayload, built once in
 * the companion object.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class SetHouseholdConfirmedReplayPermissionsPayloadType {
    companion object {
        val payloadType: ObjectType = ObjectType.Builder("SetHouseholdConfirmedReplayPermissionsPayload").build()
    }
}
