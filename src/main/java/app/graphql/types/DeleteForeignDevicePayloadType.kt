/*
 * Holds the GraphQL object type named DeleteForeignDevicePayload, built once in the companion
 * object.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class DeleteForeignDevicePayloadType {
    companion object {
        val payloadType: ObjectType = ObjectType.Builder("DeleteForeignDevicePayload").build()
    }
}
