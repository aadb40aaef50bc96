/*
 * Declares the GraphQL object type ProductCatalog as implementing Cacheable and the interface held
 * in Catalog.type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ProductCatalogType {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductCatalog")
            .interfaces(listOf(CacheableType.type, Catalog.type))
            .build()
    }
}
