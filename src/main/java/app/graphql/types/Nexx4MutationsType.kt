/*
 * Describes the Nexx4Mutations GraphQL object type by name only, with no interfaces declared.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class Nexx4MutationsType internal constructor() {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("Nexx4Mutations").build()
  }
}
