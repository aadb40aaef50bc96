/*
 * Declares the GraphQL object type SetEventBookmarkPayload, built once without any interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class SetEventBookmarkPayloadType {
    companion object {
        val type = ObjectType.Builder("SetEventBookmarkPayload").build()
    }
}
