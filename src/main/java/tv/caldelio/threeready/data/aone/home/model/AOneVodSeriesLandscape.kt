/*
 * Models a VOD series card for a landscape home row as a parcelable AOneVodItem that also
 * implements VodSeriesLandscape. Every field shared with AOneVodItem is forwarded unchanged to its
 * constructor. episodeCount and seasonInfos are not among the arguments passed up, so only this
 * class holds them.
 */
package tv.caldelio.threeready.data.aone.home.model

import kotlinx.parcelize.Parcelize

import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.home.model.VodSeriesLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.data.aone.vod.model.AOneVodItem

@Parcelize
class AOneVodSeriesLandscape(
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
    override val episodeCount: Int,
    override val seasonInfos: List<AOneVodSeasonInfo>?,
    override val isFavorite: Boolean,
    override val seriesTitle: String?) :

    AOneVodItem(
        id, expiry, title, parentalRating, coverImageUrl, language, languages, subtitleLanguages,
        description, shortDescription, seasonNumber, episodeNumber, seasonId, seriesId, genres, duration,
        releaseYear, country, content, episodeTitle, casts, actors, directors, isFavorite, seriesTitle
    ), VodSeriesLandscape
