package tv.caldelio.threeready.ui.generic.presenter

import tv.caldelio.threeready.api.generic.model.BaseContentItem
import tv.caldelio.threeready.api.generic.model.ContentItem

/**
 * Tells which items have no image of their own to load (Glide loads a ContentItem through its thumbnail
 * url), so cards show the local fallback drawable instead.
 */
object FallbackImageChecker {
    fun isFallbackImage(item: BaseContentItem?): Boolean = (item as? ContentItem)?.thumbnailUrl.isNullOrEmpty()
}
