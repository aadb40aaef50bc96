/*
 * Holds the GraphQL object type named ChangeInitialChannelListPayload, built once in the companion
 * object.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChangeInitialChannelListPayloadType {
    companion object {
        val payloadType: ObjectType = ObjectType.Builder("ChangeInitialChannelListPayload").build()
    }
}
