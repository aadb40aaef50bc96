package tv.caldelio.threeready.ui.generic.presenter

import tv.caldelio.threeready.api.generic.model.BaseContentItem
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.api.vod.model.VodItem

/**
 * Tells which items have no image of their own to load (Glide loads a VOD item through its
 * thumbnail image url, another ContentItem through its thumbnail url), so cards show the local
 * fallback drawable instead.
 */
object FallbackImageChecker {
    fun isFallbackImage(item: BaseContentItem?): Boolean = (item as? ContentItem)?.let(::imageUrl).isNullOrEmpty()

    /** The URL that Glide's loader for content items (GlideConfigModule) asks for. */
    @JvmStatic
    fun imageUrl(item: ContentItem): String? = if (item is VodItem) item.thumbnailImageUrl else item.thumbnailUrl
}
