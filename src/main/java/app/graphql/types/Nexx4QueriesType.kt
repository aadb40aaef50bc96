/*
 * Declares the GraphQL object type descriptor named Nexx4Queries, with no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class Nexx4QueriesType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("Nexx4Queries").build()
  }
}
