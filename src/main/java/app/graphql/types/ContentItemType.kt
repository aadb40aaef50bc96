/*
 * Declares the GraphQL union ContentItem over eleven member types passed in order; Channel and
 * ProductBundle are the two whose definitions appear here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class ContentItemType {
    companion object {
        val type: UnionType = UnionType("ContentItem", EventType.type, NetworkRecording.type, SeriesType.type, ChannelType.type, ChannelProductType.type, VodFolderType.type, VodAssetType.type, VodProductType.type, VodSeriesType.type, ProductBundleType.type, BannerType.type)
    }
}
