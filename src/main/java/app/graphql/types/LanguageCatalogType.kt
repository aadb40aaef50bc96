/*
 * Declares the GraphQL object type LanguageCatalog as implementing Cacheable and the interface
 * held in Catalog.type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class LanguageCatalogType {
    companion object {
        val type: ObjectType = ObjectType.Builder("LanguageCatalog")
            .interfaces(listOf(CacheableType.type, Catalog.type))
            .build()
    }
}
