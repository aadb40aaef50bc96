/*
 * Declares the TimeshiftPlaybackInfo schema object type, which implements the PlaybackInfoType
 * interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class TimeshiftPlaybackInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "TimeshiftPlaybackInfo"
    ).interfaces(listOf(PlaybackInfoType.type)).build()
  }
}
