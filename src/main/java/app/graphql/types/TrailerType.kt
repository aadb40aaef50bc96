/*
 * Declares the GraphQL object type Trailer, whose only listed interface is the Cacheable interface
 * type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class TrailerType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Trailer")
            .interfaces(listOf(CacheableType.type))
            .build()
    }
}
