/*
 * Describes the NetworkRecording object type, which implements two interfaces: CacheableType's
 * type and RecordingType's type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class NetworkRecording {
  companion object {
    val type: ObjectType = ObjectType.Builder("NetworkRecording")
        .interfaces(listOf(CacheableType.type, RecordingType.type)).build()
  }
}
