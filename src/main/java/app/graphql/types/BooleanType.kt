/*
 * Declares the GraphQL scalar Boolean and maps it to kotlin.Boolean.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class BooleanType {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
