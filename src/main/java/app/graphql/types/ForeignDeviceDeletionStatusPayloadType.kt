/*
 * Declares the GraphQL object type descriptor named ForeignDeviceDeletionStatusPayload, with no
 * interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ForeignDeviceDeletionStatusPayloadType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ForeignDeviceDeletionStatusPayload").build()
  }
}
