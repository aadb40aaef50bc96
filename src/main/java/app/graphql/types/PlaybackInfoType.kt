/*
 * Declares the PlaybackInfo schema interface type; RecordingPlaybackInfoType lists it as its
 * interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class PlaybackInfoType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PlaybackInfo")
      .build()
  }
}
