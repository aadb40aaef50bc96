/*
 * Describes the GraphQL object type VODAssetEntitlementCatalog, with uppercase VOD unlike the
 * class name, which implements CacheableType and Catalog.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class VodAssetEntitlementCatalogType {
  companion object {
    val type: ObjectType = ObjectType.Builder("VODAssetEntitlementCatalog")
      .interfaces(listOf(CacheableType.type, Catalog.type))
      .build()
  }
}
