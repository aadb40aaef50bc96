/*
 * Describes the TrailerPlaybackInfo GraphQL object type as implementing the interface held in
 * PlaybackInfoType.type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class TrailerPlaybackInfoType {
  companion object {
    val type: ObjectType = ObjectType.Builder("TrailerPlaybackInfo")
      .interfaces(listOf(app.graphql.types.PlaybackInfoType.type))
      .build()
  }
}
