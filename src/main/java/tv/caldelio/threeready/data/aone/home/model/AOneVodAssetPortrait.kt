package tv.caldelio.threeready.data.aone.home.model

import kotlinx.parcelize.Parcelize

import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.home.model.VodAssetPortrait
import tv.caldelio.threeready.api.home.model.VodItemBookmark
import tv.caldelio.threeready.api.home.model.VodSeriesInfo
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.AOneVodItem

/**
 * AONE base implementation of the [VodAssetPortrait] model interface.
 */

@Parcelize
open class AOneVodAssetPortrait(

    /**
     * Unique identifier of the asset.
     */
    override val id: String,

    /**
     * Expiry time of the asset.
     */
    override val expiry: Long?,

    /**
     * Title of the movie.
     */
    override val title: String?,

    /**
     * Parental rating of the asset. (age rating)
     */
    override val parentalRating: ParentalRating,

    /**
     * URL for the assets cover image.
     */
    override val coverImageUrl: String?,

    /**
     * Default spoken language of the movie.
     */
    override val language: String?,

    /**
     * List of supported audio languages.
     */
    override val languages: List<String>?,

    /**
     * List of available subtitle languages.
     */
    override val subtitleLanguages: List<String>?,

    /**
     * Description text for the VOD asset.
     */
    override val description: String?,

    /**
     * Short description of the vod asset.
     */
    override val shortDescription: String?,

    /**
     * Season number if it a movie that belongs to a season.
     */
    override val seasonNumber: Int?,

    /**
     * Episode number for the movie.
     */
    override val episodeNumber: Int?,

    /**
     * ID of the season the episode belongs to.
     */
    override val seasonId: String?,

    /**
     * ID of the series the episode belongs to.
     */
    override val seriesId: String?,

    /**
     * List of series, genres or general movie categories.
     */
    override val genres: List<String>,

    /**
     * The duration of the movie.
     */
    override val duration: Long,

    /**
     * Release year of the movie.
     */
    override val releaseYear: String?,

    /**
     * The country of the movie.
     */
    override val country: String?,

    /**
     * Content type of the asset.
     */
    override val content: ContentType = ContentType.Default,

    /**
     * Title of the episode.
     */
    override val episodeTitle: String?,

    /**
     * List of casts who participated in this movie.
     */
    override val casts: List<Cast>,

    /**
     * List of actors who played in this movie.
     */
    override val actors: List<String>?,

    /**
     * List of directors who were involved in this movie.
     */
    override val directors: List<String>?,

    /**
     * Bookmark of the movie, if any.
     */
    override val bookmark: VodItemBookmark?,

    /**
     * Model object describing the series information for the media.
     */
    override val seriesInfo: VodSeriesInfo?,

    /**
     * The known entitlement for this VOD.
     */
    override val vodEntitlement: VodEntitlement?,

    /**
     * Indicates if the asset is marked as favourite.
     */
    override val isFavorite: Boolean,

    /**
     * Series title for the movie.
     */
    override val seriesTitle: String?,

    /**
     * Holds the transitional VOD Entitlement.
     */
    override var transitionalVodEntitlement: VodEntitlement? = null

) : AOneVodItem(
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
    isFavorite,
    seriesTitle,
), VodAssetPortrait
