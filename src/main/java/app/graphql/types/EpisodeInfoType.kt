/*
 * Describes the EpisodeInfo schema object type, with CacheableType's type as its interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class EpisodeInfoType {
  companion object {
    val type: ObjectType = ObjectType.Builder("EpisodeInfo")
      .interfaces(listOf(CacheableType.type))
      .build()
  }
}
