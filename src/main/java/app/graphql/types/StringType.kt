/*
 * Maps the GraphQL scalar String to kotlin.String through a CustomScalarType descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class StringType {
    companion object {
        val type = CustomScalarType("String", "kotlin.String")
    }
}
