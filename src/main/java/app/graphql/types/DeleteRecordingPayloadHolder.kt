/*
 * Exposes a shared descriptor naming the DeleteRecordingPayload GraphQL object type, built without
 * fields.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class DeleteRecordingPayloadHolder {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeleteRecordingPayload").build()
  }
}
