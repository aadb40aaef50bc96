/*
 * Declares the GraphQL scalar Date and maps it to java.util.Date.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class DateType {
  companion object {
    val type: CustomScalarType = CustomScalarType("Date", "java.util.Date")
  }
}
