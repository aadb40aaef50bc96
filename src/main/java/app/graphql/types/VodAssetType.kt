/*
 * Declares the GraphQL object type VODAsset, which implements the CacheableType interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class VodAssetType {
  companion object {
    public val type: ObjectType =
        ObjectType.Builder("VODAsset").interfaces(listOf(CacheableType.type)).build()
  }
}
