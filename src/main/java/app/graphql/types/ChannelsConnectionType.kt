/*
 * Describes the GraphQL object type ChannelsConnection, listing CacheableType and
 * ConnectionType.payloadType as its interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChannelsConnectionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChannelsConnection")
      .interfaces(listOf(CacheableType.type, ConnectionType.payloadType))
      .build()
  }
}
