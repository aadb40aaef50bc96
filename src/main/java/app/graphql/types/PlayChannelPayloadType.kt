/*
 * Holds the GraphQL object type named PlayChannelPayload, built once.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class PlayChannelPayloadType {
    companion object {
        val payloadType: ObjectType = ObjectType.Builder("PlayChannelPayload").build()
    }
}
