/*
 * Declares the GraphQL object type RecordingsEdge as implementing Cacheable and
 * EdgeInterfaceType.type, the same pair as ContentFolderListContentFoldersEdge.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class RecordingsEdgeType {
    companion object {
        val type: ObjectType = ObjectType.Builder("RecordingsEdge")
            .interfaces(listOf(CacheableType.type, EdgeInterfaceType.type))
            .build()
    }
}
