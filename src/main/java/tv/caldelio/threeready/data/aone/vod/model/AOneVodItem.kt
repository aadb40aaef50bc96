/*
 * Base model for a video-on-demand item from the AOne source, where subclasses supply the
 * constructor values and the getters derive the rest. The available video qualities come from the
 * products of the active entitlement, and the best of them becomes the playback info. The bookmark
 * and media info are fresh default objects on every read.
 */
package tv.caldelio.threeready.data.aone.vod.model

import catalog.MediaInfo
import app.catalog.VideoQuality
import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.home.model.VodItemBookmark
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.aone.home.model.AOneVodItemBookmark

abstract class AOneVodItem(
    id: String,
    override val expiry: Long?,
    override val title: String?,
    override val parentalRating: ParentalRating,
    override val coverImageUrl: String?,
    override val language: String?,
    override val languages: List<String>?,
    override val subtitleLanguages: List<String>?,
    override val description: String?,
    override val shortDescription: String?,
    override val seasonNumber: Int?,
    override val episodeNumber: Int?,
    /**
     * Id of the season that the episode belongs to.
     */
    override val seasonId: String?,
    override val seriesId: String?,
    override val genres: List<String>,
    override val duration: Long,
    override val releaseYear: String?,
    override val country: String?,
    override val content: ContentType = ContentType.Default,
    override val episodeTitle: String?,

    override val casts: List<Cast>,
    override val actors: List<String>?,
    override val directors: List<String>?,

    override val isFavorite: Boolean,
    override val seriesTitle: String?,
    open val channelId: String? = null,
    open val backgroundUrl: String? = null,
    override var transitionalVodEntitlement: VodEntitlement? = null

) : VodItem {

    override val id: String = id

    /**
     * The cover image doubles as the thumbnail, so no separate thumbnail URL is stored.
     */
    override val thumbnailImageUrl: String? get() {
        return coverImageUrl
    }

    /**
     * Highest video quality, by enum order, among the related items.
     */
    override val playbackInfo: VideoQuality? get() {
        // Null when getRelatedItems() is empty, which happens when no
        // product in the entitlement carries a video quality.
        return relatedItems.maxByOrNull { it.ordinal }
    }

    /**
     * Each read builds a new AOneVodItemBookmark with its defaults, so two reads never return the
     * same instance.
     */
    override val bookmark: VodItemBookmark? get() {
        return AOneVodItemBookmark()
    }

    /**
     * Collects distinct video qualities in first-seen order. Active products are scanned when
     * there is at least one, and all products only otherwise. Example: active products with
     * qualities A, null and A give [A], even if other products offer B.
     */
    override val relatedItems: List<VideoQuality> get() {
        val quality: MutableList<VideoQuality> = ArrayList()
        val activeProducts = activeEntitlement?.activeProducts
        if (activeProducts != null && !activeProducts.isEmpty()) {
            for (product in activeEntitlement?.activeProducts.orEmpty()) {
                val videoQuality = product.videoQuality
                // Products without a quality are skipped, and the contains check keeps each
                // quality once.
                if (videoQuality != null && !quality.contains(videoQuality)) {
                    quality.add(videoQuality)
                }
            }
        } else {
            // Also reached when activeEntitlement is null; orEmpty then yields no products and the
            // result is an empty list.
            for (product in activeEntitlement?.products.orEmpty()) {
                val videoQuality = product.videoQuality
                if (videoQuality != null && !quality.contains(videoQuality)) {
                    quality.add(videoQuality)
                }
            }
        }
        return quality;
    }

    /**
     * The entitlement the item was built with (as AOneVodEpisodeLandscape gives it).
     */
    override val activeEntitlement: VodEntitlement? get() {
        return vodEntitlement
    }

    /**
     * Each read returns a new ProductGroup with no id and zero trailers.
     */
    override val mediaInfo: MediaInfo get() {
        return ProductGroup()
    }

}
