/*
 * Exposes a shared descriptor naming the PlayRecordingPayload GraphQL object type, built without
 * fields.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class PlayRecordingPayloadHolder {
  companion object {
    val type: ObjectType = ObjectType.Builder("PlayRecordingPayload").build()
  }
}
