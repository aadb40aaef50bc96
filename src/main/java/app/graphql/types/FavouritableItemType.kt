/*
 * Declares the GraphQL union FavouritableItem over four member types, a subset of the ContentItem
 * members.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class FavouritableItemType {
    companion object {
        val type: UnionType = UnionType("FavouritableItem", EventType.type, NetworkRecording.type, VodAssetType.type, VodProductType.type)
    }
}
