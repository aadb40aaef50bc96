/*
 * Describes the ProductPurchaseInfo object type, which implements the CacheableType interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ProductPurchaseInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductPurchaseInfo")
        .interfaces(listOf(CacheableType.type)).build()
  }
}
