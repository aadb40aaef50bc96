/*
 * Maps the GraphQL scalar Int to kotlin.Int through a CustomScalarType descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class IntType {
    companion object {
        val type = CustomScalarType("Int", "kotlin.Int")
    }
}
