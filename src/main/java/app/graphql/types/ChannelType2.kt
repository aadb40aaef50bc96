/*
 * Declares the GraphQL object type Channel as implementing Cacheable; ContentItem lists it as a
 * union member.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChannelType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Channel")
            .interfaces(listOf(CacheableType.type))
            .build()
    }
}
