/*
 * Declares the GraphQL object type descriptor named CatchupEventPayload, with no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class CatchupEventPayloadType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("CatchupEventPayload").build()
  }
}
