/*
 * Describes the GraphQL object type ProfileCatalog, which implements the CacheableType and Catalog
 * interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ProfileCatalogType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProfileCatalog")
      .interfaces(listOf(CacheableType.type, Catalog.type))
      .build()
  }
}
