/*
 * Describes the ConsentType custom scalar, whose values map to the Kotlin type Any.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class ConsentTypeHolder {
  companion object {
    val type: CustomScalarType = CustomScalarType("ConsentType", "kotlin.Any")
  }
}
