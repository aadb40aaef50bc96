package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

/**
 * GraphQL query for the TV series details page.
 */
class TvSeriesDetailsPageDataQuery(
    private val cacheKey: String,
    private val backgroundWidth: Int,
    private val backgroundHeight: Int,
    private val pageSize: Int,
    private val channelLogoWidth: Int,
    private val channelLogoHeight: Int,
    private val detailsChannelLogoFlavour: ImageFlavour,
    private val cardsChannelLogoFlavour: ImageFlavour,
    private val first: Int,
    private val cursor: Optional<String?> = Optional.Absent
) : Query<TvSeriesDetailsPageDataQuery.Data> {

    /**
     * Logo through Logo3 have the same shape but are distinct types, so a value of one cannot be
     * passed where another is expected.
     */
    data class Logo(
        val url: String?
    )

    data class Logo1(
        val url: String?
    )

    data class Logo2(
        val url: String?
    )

    data class Logo3(
        val url: String?
    )

    data class Metadata(
        val id: String,
        val year: Int?,
        val fullDescription: String?,
        val seriesInfo: SeriesInfo?,
        val episodeInfo: EpisodeInfo?,
        val genre: Genre?
    )

    /**
     * Unlike Metadata, this has no year field.
     */
    data class Metadata1(
        val id: String,
        val fullDescription: String?,
        val genre: Genre1?,
        val episodeInfo: EpisodeInfo1?,
        val seriesInfo: SeriesInfo1?
    )

    /**
     * Unlike Metadata and Metadata1, this has no id, so nothing here can key these entries by
     * identifier.
     */
    data class Metadata2(
        val fullDescription: String?,
        val genre: Genre2?,
        val episodeInfo: EpisodeInfo2?,
        val seriesInfo: SeriesInfo2?
    )

    companion object {
        const val OPERATION_ID: String = "6c19fe93b9e5be318470436ea07f9e80cf8eae252fc125fb995d1b8db69d7d26"
        const val OPERATION_NAME: String = "getTvSeriesDetailsPageData"
    }
}
