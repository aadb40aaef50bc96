/*
 * Declares the GraphQL object type Bookmark, listing the Cacheable interface type as its only
 * interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class BookmarkType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Bookmark")
            .interfaces(listOf(CacheableType.type))
            .build()
    }
}
