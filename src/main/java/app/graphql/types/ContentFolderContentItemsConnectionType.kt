/*
 * Describes the GraphQL object ContentFolderContentItemsConnection as an Apollo ObjectType that
 * implements two interfaces: CacheableType.type and ConnectionType.payloadType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ContentFolderContentItemsConnectionType {
  companion object {
    public val type = ObjectType.Builder("ContentFolderContentItemsConnection")
      .interfaces(listOf(
        CacheableType.type,
        ConnectionType.payloadType,
      ))
      .build()
  }
}
