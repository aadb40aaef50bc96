/*
 * Declares the GraphQL object type ContentFolder for Apollo, implementing only the CacheableType
 * interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ContentFolderType {
  companion object {
    public val type = ObjectType.Builder("ContentFolder")
      .interfaces(listOf(
        CacheableType.type,
      ))
      .build()
  }
}
