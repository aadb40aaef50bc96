/*
 * Declares the GraphQL object type descriptor named SeasonInfo, with no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class SeasonInfoType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("SeasonInfo").build()
  }
}
