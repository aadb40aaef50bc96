/*
 * Describes the VODProduct object type as implementing both the CacheableType and ProductType
 * interfaces; its schema name spells VOD in capitals.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class VodProductType {
    companion object {
        val type: ObjectType = ObjectType.Builder("VODProduct")
            .interfaces(
                listOf(
                    CacheableType.type,
                    ProductType.type
                )
            )
            .build()
    }
}
