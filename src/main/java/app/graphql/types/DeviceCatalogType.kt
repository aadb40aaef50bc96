/*
 * Declares the GraphQL object type DeviceCatalog for Apollo, implementing both the CacheableType
 * and Catalog interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class DeviceCatalogType {
  companion object {
    public val type = ObjectType.Builder("DeviceCatalog")
      .interfaces(listOf(
        CacheableType.type,
        Catalog.type,
      ))
      .build()
  }
}
