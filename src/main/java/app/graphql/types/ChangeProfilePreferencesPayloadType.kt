/*
 * Declares the GraphQL object type ChangeProfilePreferencesPayload, built without any interfaces,
 * unlike most types here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChangeProfilePreferencesPayloadType {
    companion object {
        val type: ObjectType = ObjectType.Builder("ChangeProfilePreferencesPayload")
            .build()
    }
}
