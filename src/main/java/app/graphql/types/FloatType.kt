/*
 * Declares the GraphQL scalar Float and maps it to kotlin.Float.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class FloatType {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
