package app.graphql.types

import com.apollographql.apollo3.api.CompiledObject

class ContentFolderListConnection {
  companion object {
    /**
     * Registered under its schema name, which differs from this class name.
     */
    val type: CompiledObject = CompiledObject.Builder(
        name = "ContentFolderListContentFoldersConnection"
    ).
        possibleTypes(listOf(
      CacheableType.cacheableType,
      ConnectionType.payloadType
        )).build()
  }
}
