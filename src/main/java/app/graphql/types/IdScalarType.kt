/*
 * Maps the GraphQL ID scalar to kotlin.String, so ID values are handled as plain strings.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class IdScalarType {
    companion object {
        val type: CustomScalarType = CustomScalarType(
            "ID",
            "kotlin.String"
        )
    }
}
