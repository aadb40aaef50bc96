package tv.caldelio.threeready.api.vod.model

import catalog.MediaInfo
import app.catalog.ProductChecks
import app.catalog.VideoQuality
import catalog.VodRightsType
import tv.caldelio.threeready.api.home.model.VodItemBookmark
import tv.caldelio.threeready.api.tv.model.CompleteContentItem
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Represents a video on demand.
 */
interface VodItem : CompleteContentItem {
    val relatedItems: List<VideoQuality>

    val playbackInfo: VideoQuality

    /**
     *  The categories to which the VOD belongs.
     *
     * @return List of categories.
     */
    val categories: List<String?>?

    /**
     * The bookmark of the VOD, if any.
     */
    val bookmark: VodItemBookmark?

    /**
     * Check if the VOD is partially watched or not.
     *
     * @param bookmarkThresholdFactor The factor which is applied to the duration to determine if the VOD is partially watched.
     * @return True if the VOD is partially watched, false otherwise.
     */
    fun isPartiallyWatched(bookmarkThresholdFactor: Float?): Boolean {
        val bookmark = bookmark
        val position = bookmark?.position ?: 0L
        // With duration 1000 and factor 0.9, positions 1 to 899 count as partial; 0 or 900 and
        // above do not. A null factor uses the full duration, and no bookmark gives position 0, so
        // false. Position and duration must use the same unit.
        return position > 0 && position < (duration * (bookmarkThresholdFactor ?: 1f))
    }

    /**
     * Media info of the VOD.
     */
    val mediaInfo: MediaInfo

    /**
     * License duration of the item.
     */
    val licenseDuration: Long?

    /**
     * VOD items have no short label by default.
     */
    fun getShortLabel(translator: Translator): String? {
        return null
    }

    /**
     * Retrieve the product info of the purchased item.
     */
    var entitlement: VodEntitlement?

    /**
     * An active (living today) entitlement.
     */
    val activeEntitlement: VodEntitlement?

    val genres3: List<String?>?

    /**
     * Check if the item can be streamed.
     */
    val streamable: Boolean
        get() = true

    /**
     * Check if the item has been bought.
     */
    fun hasPurchasedProduct(): Boolean {
        // Checks all products, not just active ones; hasEntitledPurchase uses activeProducts
        // instead.
        return activeEntitlement?.products?.any { o -> o.productType == VodRightsType.PURCHASE } == true
    }

    /**
     * Check if the item has been bought by this tenant
     */
    fun hasEntitledPurchase(): Boolean {
        // Only activeProducts count here, so a purchase listed in products alone gives false.
        return activeEntitlement?.activeProducts?.any { o -> o.productType == VodRightsType.PURCHASE } == true
    }

    /**
     * Check if the item can be rented.
     */
    fun hasRentalProduct(): Boolean {
        return activeEntitlement?.products?.any { o -> o.productType == VodRightsType.RENTAL } == true
    }

    /**
     * Check if the item has matching product.
     */
    fun hasMatchingProduct(): Boolean {
        // False when there is no active entitlement or its product list is null.
        return activeEntitlement?.products?.any { o -> ProductChecks.isMatching(o) } == true
    }

    /**
     * Check if the item is entitled.
     */
    val isEntitled: Boolean
        get() = activeEntitlement?.isActive == true

    /**
     * Round thumbnail image used in search results to represent the VOD.
     */
    val imageUrl: String?

    /**
     * Set the products of the active entitlement, if there is one.
     */
    fun setProducts(products: List<VodProduct>) {
        // Does nothing when there is no active entitlement, and it changes the entitlement object
        // in place.
        activeEntitlement?.products = products
    }

    override fun isRecording(): Boolean
}
