/*
 * Declares the GraphQL object type ContentFolderListContentFoldersEdge as implementing two
 * interfaces, Cacheable and the one held in EdgeInterfaceType.type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ContentFolderListContentFoldersEdgeType {
    companion object {
        val type: ObjectType = ObjectType.Builder("ContentFolderListContentFoldersEdge")
            .interfaces(listOf(CacheableType.type, EdgeInterfaceType.type))
            .build()
    }
}
