/*
 * Describes the ChannelListCatalog object type, which implements two interfaces: CacheableType's
 * type and Catalog's type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChannelListCatalog {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChannelListCatalog")
        .interfaces(listOf(CacheableType.type, Catalog.type)).build()
  }
}
