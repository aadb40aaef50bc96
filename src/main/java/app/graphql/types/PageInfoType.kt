/*
 * Declares the GraphQL object type descriptor named PageInfo, with no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class PageInfoType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PageInfo").build()
  }
}
