/*
 * Declares the GraphQL object type FavouritableItemCatalog as implementing Cacheable and the
 * interface held in Catalog.type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class FavouritableItemCatalogType {
    companion object {
        val type: ObjectType = ObjectType.Builder("FavouritableItemCatalog")
            .interfaces(listOf(CacheableType.type, Catalog.type))
            .build()
    }
}
