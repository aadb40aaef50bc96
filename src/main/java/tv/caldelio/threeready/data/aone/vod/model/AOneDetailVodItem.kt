package tv.caldelio.threeready.data.aone.vod.model

import catalog.MediaInfo
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.home.model.VodItemBookmark
import tv.caldelio.threeready.api.home.model.VodSeriesInfo
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.api.vod.model.DetailVod
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.home.model.AOneVodAssetPortrait

/**
 * Implementation of the {@link DetailVod} interface.
 */
class AOneDetailVodItem(
    override val id: String,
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
    override val bookmark: VodItemBookmark?,
    override val seriesInfo: VodSeriesInfo?,
    override val vodEntitlement: VodEntitlement?,
    override val isFavorite: Boolean,
    override val seriesTitle: String?,
    override val backgroundImageUrl: String?,
    override val moduleDataList: List<ModuleData>,
    override val trailers: ProductGroup,
    override var transitionalVodEntitlement: VodEntitlement? = null
) : AOneVodAssetPortrait(
    id,
    expiry,
    title,
    parentalRating,
    coverImageUrl,
    language,
    languages,
    subtitleLanguages,
    description,
    shortDescription,
    seasonNumber,
    episodeNumber,
    seasonId,
    seriesId,
    genres,
    duration,
    releaseYear,
    country,
    content,
    episodeTitle,
    casts,
    actors,
    directors,
    bookmark,
    seriesInfo,
    vodEntitlement,
    isFavorite,
    seriesTitle,
), DetailVod {

    // The trailer player (TrailerControl) reads the trailers as the item's media info; the base
    // class's empty group left the trailer button with nothing to play.
    override val mediaInfo: MediaInfo get() = trailers

    // Stores the override in its own field. The vodEntitlement property and the value passed to
    // the parent class keep their constructed value.
    // Returns only the override, not vodEntitlement. It is null unless one was passed at
    // construction or set through setEntitlement, even when vodEntitlement is non-null.
    override var entitlement: VodEntitlement?
        get() = transitionalVodEntitlement
        set(entitlement) {
            this.transitionalVodEntitlement = entitlement
        }
}
