/*
 * Declares the GraphQL object type VODAssetEntitlement, which implements the CacheableType
 * interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class VodAssetEntitlementType {
  companion object {
    public val type: ObjectType =
        ObjectType.Builder("VODAssetEntitlement").interfaces(listOf(CacheableType.type)).build()
  }
}
