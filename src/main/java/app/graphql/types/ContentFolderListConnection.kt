/*
 * Declares the schema object type ContentFolderListContentFoldersConnection, which implements the
 * cacheable and connection payload interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ContentFolderListConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "ContentFolderListContentFoldersConnection"
    ).
        interfaces(listOf(
      CacheableType.type,
      ConnectionType.payloadType
        )).build()
  }
}
