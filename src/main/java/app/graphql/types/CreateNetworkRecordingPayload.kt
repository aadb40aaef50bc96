/*
 * Exposes the schema descriptor for the GraphQL object type CreateNetworkRecordingPayload, which
 * declares no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class CreateNetworkRecordingPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateNetworkRecordingPayload").build()
  }
}
