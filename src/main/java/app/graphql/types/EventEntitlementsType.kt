/*
 * Declares the GraphQL object type EventEntitlements, whose only listed interface is the Cacheable
 * interface type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class EventEntitlementsType {
    companion object {
        val type: ObjectType = ObjectType.Builder("EventEntitlements")
            .interfaces(listOf(CacheableType.type))
            .build()
    }
}
