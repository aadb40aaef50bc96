/*
 * Describes the ChannelListChannelsEdge GraphQL object type, which implements both the Cacheable
 * and EdgeInterface interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ChannelListChannelsEdgeType internal constructor() {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("ChannelListChannelsEdge").interfaces(listOf(
      CacheableType.type, EdgeInterfaceType.type)).build()
  }
}
