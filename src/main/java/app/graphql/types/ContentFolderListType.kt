/*
 * Describes the ContentFolderList schema object type, listing CacheableType's type as its only
 * interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ContentFolderListType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ContentFolderList")
      .interfaces(listOf(CacheableType.type))
      .build()
  }
}
