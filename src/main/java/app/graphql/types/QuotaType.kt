/*
 * Declares the GraphQL object type Quota for Apollo, implementing only the CacheableType
 * interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class QuotaType {
  companion object {
    public val type = ObjectType.Builder("Quota")
      .interfaces(listOf(
        CacheableType.type,
      ))
      .build()
  }
}
