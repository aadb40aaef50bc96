/*
 * Exposes a shared descriptor naming the SetRecordingBookmarkPayload GraphQL object type, built
 * without fields.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class SetRecordingBookmarkPayloadHolder {
  companion object {
    val type: ObjectType = ObjectType.Builder("SetRecordingBookmarkPayload").build()
  }
}
