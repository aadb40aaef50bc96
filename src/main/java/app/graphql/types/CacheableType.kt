/*
 * Declares the GraphQL interface type Cacheable, which most object types in this package list
 * among their interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class CacheableType {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("Cacheable")
            .build()
    }
}
