/*
 * Schema descriptor for the DeleteDevicePayload object type, which declares no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class DeleteDevicePayloadType {
    companion object {
        val type: ObjectType = ObjectType.Builder("DeleteDevicePayload")
            .build()
    }
}
