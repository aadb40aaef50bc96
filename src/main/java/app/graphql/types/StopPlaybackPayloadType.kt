/*
 * Describes the StopPlaybackPayload schema object type, which lists no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class StopPlaybackPayloadType {
  companion object {
    val type: ObjectType = ObjectType.Builder("StopPlaybackPayload")
      .build()
  }
}
