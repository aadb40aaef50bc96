/*
 * Builds the GraphQL object type CreatePersonalChannelListPayload with no interfaces declared.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class CreatePersonalChannelListPayloadType {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreatePersonalChannelListPayload")
      .build()
  }
}
