/*
 * Declares the GraphQL object type descriptor named CreateNetworkSeriesRecordingPayload, with no
 * interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class CreateNetworkSeriesRecordingPayloadType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("CreateNetworkSeriesRecordingPayload").build()
  }
}
