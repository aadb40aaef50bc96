package tv.caldelio.threeready.api.vod.model

import android.content.ContentValues
import catalog.MediaInfo
import app.catalog.ProductChecks
import app.catalog.VideoQuality
import app.catalog.VodRightsType
import tv.caldelio.threeready.api.home.model.VodItemBookmark
import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.api.tv.model.CompleteContentItem
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Represents a video on demand.
 */
interface VodItem : CompleteContentItem {
    /*
     * The stored fields of a VOD item as the AOne models (AOneVodItem and its subclasses) hold
     * them. The members above and those of ContentItem/CompleteContentItem read them, so an
     * implementer overrides these only.
     */
    val expiry: Long? get() = null
    val coverImageUrl: String? get() = null
    val thumbnailImageUrl: String? get() = coverImageUrl
    val languages: List<String>? get() = null
    val subtitleLanguages: List<String>? get() = null
    val shortDescription: String? get() = null
    val seasonId: String? get() = null
    val releaseYear: String? get() = null
    val country: String? get() = null
    val content: ContentType get() = ContentType.Default
    val episodeTitle: String? get() = null
    val casts: List<Cast> get() = emptyList()
    val actors: List<String>? get() = null
    var transitionalVodEntitlement: VodEntitlement?
    val vodEntitlement: VodEntitlement? get() = transitionalVodEntitlement

    // Paired as AOneVodProductLandscape pairs them (and Broadcast its own fields).
    override val contentType: ContentType get() = content
    override val thumbnailUrl: String? get() = releaseYear
    override val provider: String? get() = country
    override val originalTitle: String? get() = episodeTitle
    override val subtitle: String? get() = seasonId
    override val tag: String? get() = shortDescription
    override val isNew: Boolean get() = false
    override val genres2: List<String?>? get() = directors
    override val cast: MutableList<Cast?> get() = casts.toMutableList()
    val categories: List<String?>? get() = subtitleLanguages
    val genres3: List<String?>? get() = languages
    val licenseDuration: Long? get() = expiry
    val imageUrl: String? get() = coverImageUrl
    var entitlement: VodEntitlement?
        get() = transitionalVodEntitlement
        set(value) { transitionalVodEntitlement = value }
    override fun isFavourited(): Boolean = isFavorite

    val relatedItems: List<VideoQuality>

    val playbackInfo: VideoQuality?

    /**
     *  The categories to which the VOD belongs.
     *
     * @return List of categories.
     */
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
    /**
     * Check if the VOD is watched up to the threshold or beyond.
     *
     * @param bookmarkThresholdFactor The factor which is applied to the duration to give the threshold.
     * @return True if the bookmark position reaches the threshold, false otherwise.
     */
    fun isWatchedPastThreshold(bookmarkThresholdFactor: Float?): Boolean {
        val position = bookmark?.position ?: 0L
        return position > 0 && position >= (duration * (bookmarkThresholdFactor ?: 1f))
    }

    /**
     * VOD items have no expiry text by default.
     */
    fun getExpiryText(translator: Translator): String? {
        return null
    }

    /**
     * VOD items have no short label by default.
     */
    fun getShortLabel(translator: Translator): String? {
        return null
    }

    /**
     * Retrieve the product info of the purchased item.
     */
    /**
     * An active (living today) entitlement.
     */
    val activeEntitlement: VodEntitlement?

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

    /*
     * What the details screens offer, read from the entitlement's products: rent (a rental
     * product), buy (a purchase product), subscribe (a subscription product), watch (entitled).
     */
    val isDownloadable: Boolean get() = hasRentalProduct()
    val isBuyable: Boolean get() = hasPurchasedProduct()
    val isSubscribable: Boolean
        get() = activeEntitlement?.products?.any { o -> ProductChecks.isSubscription(o) } == true
    val isTrailerAvailable: Boolean get() = isEntitled

    /**
     * Round thumbnail image used in search results to represent the VOD.
     */
    /**
     * Set the products of the active entitlement, if there is one.
     */
    fun setProducts(products: List<VodProduct>) {
        // Does nothing when there is no active entitlement, and it changes the entitlement object
        // in place.
        activeEntitlement?.products = products
    }

    /**
     * The VodItem rules as functions of an item, shared by the Defaults objects of the home
     * models. Each one answers from the item's own members.
     */
    object VodItemDefaults {
        fun getPrimaryLabel(vodItem: VodItem): String? = vodItem.title

        fun getTitleLabel(vodItem: VodItem, translator: Translator, titleLabel: String?): String =
            vodItem.formatTitle(translator, vodItem.title, titleLabel)

        fun getSubtitleLabel(vodItem: VodItem, translator: Translator, subtitleLabel: String?): String =
            vodItem.formatSubtitle(translator, subtitleLabel)

        fun getImageLabel(vodItem: VodItem): String? = vodItem.imageUrl

        fun getRawTitle(vodItem: VodItem): String = vodItem.title ?: ""

        fun getShortLabel(vodItem: VodItem, translator: Translator): String? = vodItem.getShortLabel(translator)

        fun getLongLabel(vodItem: VodItem, translator: Translator): String = vodItem.getDisplayTitle(translator)

        // The fallback separator is used only when no separator is given.
        fun getFormattedTitle(vodItem: VodItem, translator: Translator, titleLabel: String?, fallbackTitleLabel: String?): String =
            vodItem.formatTitle(translator, vodItem.title, titleLabel ?: fallbackTitleLabel)

        fun getFormattedSubtitle(vodItem: VodItem, translator: Translator, subtitleLabel: String?, fallbackSubtitleLabel: String?): String =
            vodItem.formatSubtitle(translator, subtitleLabel ?: fallbackSubtitleLabel)

        fun isPartiallyWatched(vodItem: VodItem, bookmarkThresholdFactor: Float?): Boolean =
            vodItem.isPartiallyWatched(bookmarkThresholdFactor)

        // A VOD is available while it can be streamed, and expired once it can not.
        fun isAvailable(vodItem: VodItem): Boolean = vodItem.streamable

        fun isExpired(vodItem: VodItem): Boolean = !vodItem.streamable

        fun isStreamable(vodItem: VodItem): Boolean = vodItem.streamable

        // A VOD is never live.
        fun isLive(vodItem: VodItem): Boolean = false

        fun isNew(vodItem: VodItem): Boolean = vodItem.isNew

        fun isEntitled(vodItem: VodItem): Boolean = vodItem.isEntitled

        fun hasPurchasedProduct(vodItem: VodItem): Boolean = vodItem.hasPurchasedProduct()

        fun hasEntitledPurchase(vodItem: VodItem): Boolean = vodItem.hasEntitledPurchase()

        fun hasRentalProduct(vodItem: VodItem): Boolean = vodItem.hasRentalProduct()

        fun hasMatchingProduct(vodItem: VodItem): Boolean = vodItem.hasMatchingProduct()

        fun setProducts(vodItem: VodItem, products: List<VodProduct>) = vodItem.setProducts(products)

        fun toContentValues(vodItem: VodItem, now: Long): ContentValues? = vodItem.toContentValues(now)
    }
}
