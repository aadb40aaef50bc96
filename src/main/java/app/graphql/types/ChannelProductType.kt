/*
 * Describes the GraphQL object type ChannelProduct, which implements the CacheableType and
 * ProductType interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChannelProductType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChannelProduct")
      .interfaces(listOf(CacheableType.type, ProductType.type))
      .build()
  }
}
