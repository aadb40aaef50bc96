/*
 * Describes the ProductEntitlement GraphQL object type as implementing the interface held in
 * CacheableType.type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ProductEntitlementType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductEntitlement")
      .interfaces(listOf(app.graphql.types.CacheableType.type))
      .build()
  }
}
