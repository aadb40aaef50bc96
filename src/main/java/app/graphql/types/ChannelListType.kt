/*
 * Describes the ChannelList GraphQL object type as implementing the interface held in
 * CacheableType.type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChannelListType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChannelList")
      .interfaces(listOf(app.graphql.types.CacheableType.type))
      .build()
  }
}
