/*
 * Builds the GraphQL object type ChangeChannelListNamePayload with no interfaces declared.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChangeChannelListNamePayloadType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChangeChannelListNamePayload")
      .build()
  }
}
