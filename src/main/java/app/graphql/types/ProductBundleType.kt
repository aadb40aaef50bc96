/*
 * Declares the GraphQL object type ProductBundle as implementing Cacheable and the Product
 * interface declared in ProductType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ProductBundleType {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductBundle")
            .interfaces(listOf(CacheableType.type, ProductType.type))
            .build()
    }
}
