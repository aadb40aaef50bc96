/*
 * Exposes the schema descriptor for the ChangeChannelPreferencesPayload object type, built with no
 * interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChangeChannelPreferencesPayloadType {
    companion object {
        val type: ObjectType = ObjectType.Builder("ChangeChannelPreferencesPayload")
            .build()
    }
}
