/*
 * Declares the CreateDevicePayload GraphQL object type, which has no interfaces, using Apollo's
 * builder.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class CreateDevicePayloadType {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateDevicePayload").build()
  }
}
