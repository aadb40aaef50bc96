/*
 * Describes the RecordingPlaybackInfo schema object type, which implements the PlaybackInfo
 * interface from PlaybackInfoType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class RecordingPlaybackInfoType {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecordingPlaybackInfo")
      .interfaces(listOf(PlaybackInfoType.type))
      .build()
  }
}
