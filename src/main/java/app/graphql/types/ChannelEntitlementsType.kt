/*
 * Declares the GraphQL object type ChannelEntitlements, whose only listed interface is the
 * Cacheable interface type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChannelEntitlementsType {
    companion object {
        val type: ObjectType = ObjectType.Builder("ChannelEntitlements")
            .interfaces(listOf(CacheableType.type))
            .build()
    }
}
