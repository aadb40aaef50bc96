package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class EdgeType {
    companion object {
        /**
         * The edge of a content folder's item connection; like the other edges it is Cacheable.
         */
        val type: ObjectType = ObjectType.Builder("ContentFolderContentItemsEdge")
            .interfaces(listOf(CacheableType.type, EdgeInterfaceType.type))
            .build()
    }
}
