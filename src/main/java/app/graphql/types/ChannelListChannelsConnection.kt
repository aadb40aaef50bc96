/*
 * Describes the ChannelListChannelsConnection object type, which lists two descriptors as its
 * interfaces: CacheableType's type and ConnectionType's payloadType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChannelListChannelsConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChannelListChannelsConnection")
        .interfaces(listOf(CacheableType.type, ConnectionType.payloadType)).build()
  }
}
