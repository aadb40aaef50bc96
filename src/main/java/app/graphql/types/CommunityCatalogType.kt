/*
 * Describes the GraphQL object type CommunityCatalog, which implements both the CacheableType and
 * Catalog interface types.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class CommunityCatalogType {
    companion object {
        val type = ObjectType.Builder("CommunityCatalog").interfaces(listOf(CacheableType.type, Catalog.type)).build()
    }
}
