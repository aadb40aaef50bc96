/*
 * Holds the GraphQL object type named GroupingInfo, built with CacheableType.type as its only
 * interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class GroupingInfoType {
    companion object {
        val payloadType: ObjectType = ObjectType.Builder("GroupingInfo")
            .interfaces(listOf(CacheableType.type))
            .build()
    }
}
