/*
 * Describes the ChannelsEdge object type for the schema, declaring that it implements both the
 * CacheableType and EdgeInterfaceType interface descriptors.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChannelsEdgeType {
    companion object {
        val type: ObjectType = ObjectType.Builder("ChannelsEdge")
            .interfaces(
                listOf(
                    CacheableType.type,
                    EdgeInterfaceType.type
                )
            )
            .build()
    }
}
