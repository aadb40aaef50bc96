/*
 * Describes the GraphQL object type ChannelPlaybackInfo, which implements the CacheableType and
 * PlaybackInfoType interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChannelPlaybackInfoType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChannelPlaybackInfo")
      .interfaces(listOf(CacheableType.type, PlaybackInfoType.type))
      .build()
  }
}
