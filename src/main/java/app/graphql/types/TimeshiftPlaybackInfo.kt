package app.graphql.types

import com.apollographql.apollo3.api.CompiledObject

class TimeshiftPlaybackInfo {
  companion object {
    /**
     * Lists only PlaybackInfoType as a possible type, with no CacheableType.
     */
    val type: CompiledObject = CompiledObject.Builder(
        name = "TimeshiftPlaybackInfo"
    ).possibleTypes(listOf(PlaybackInfoType.type)).build()
  }
}
