/*
 * Declares the GraphQL object type Language, whose only listed interface is the Cacheable
 * interface type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class LanguageType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Language")
            .interfaces(listOf(CacheableType.type))
            .build()
    }
}
