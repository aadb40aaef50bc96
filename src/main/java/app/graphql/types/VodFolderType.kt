/*
 * Describes the GraphQL object type VODFolder, which implements the CacheableType interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class VodFolderType {
  companion object {
    val type: ObjectType = ObjectType.Builder("VODFolder")
      .interfaces(listOf(CacheableType.type))
      .build()
  }
}
