package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * Optional variables are left out of the request when Absent, which differs from sending an
 * explicit null.
 */
data class GetMovieDetailsPageDataQuery(
    val itemId: String,
    val sharedFolderItemsFirst: Int,
    val accountProductId: Optional<String>,
    val itemsFirst: Int,
    val itemsAfter: Optional<String>,
    val thumbnailHeight: Int,
    val backgroundHeight: Int,
    val playErrorCategory: Int,
    val thumbnailWidth: Int,
    val logoMaxHeight: Int,
    val imageFlavour: ImageFlavour,
) : Query<GetMovieDetailsPageDataQuery.Data> {
    data class Item2(
        val id: String,
        val playback: Boolean,
        val playbackAvailableUntil: Date?,
    )

    data class Item1(
        val id: String,
        val playback: Boolean,
        val temporary: Boolean,
        val playbackAvailableUntil: Date?,
        val product: GetMovieDetailsPageDataQuery.Product2?,
    )

    /**
     * Logo, Logo1 and Logo2 have the same shape but are separate types, so they cannot be passed
     * for one another.
     */
    data class Logo(
        val url: String?,
    )

    data class Logo1(
        val url: String?,
    )

    data class Logo2(
        val url: String?,
    )

    /**
     * Only id and title are guaranteed; a null list is distinct from an empty one.
     */
    data class Metadata(
        val id: String,
        val title: String,
        val originalTitle: String?,
        val shortDescription: String?,
        val country: String?,
        val year: Int?,
        val fullDescription: String?,
        val actors: List<String>?,
        val directors: List<String>?,
        val audioLanguages: List<String>?,
        val subtitleLanguages: List<String>?,
        val genre: GetMovieDetailsPageDataQuery.Genre2?,
        val seriesInfo: GetMovieDetailsPageDataQuery.SeriesInfo2?,
        val episodeInfo: GetMovieDetailsPageDataQuery.EpisodeInfo2?,
        val ratings:
            List<GetMovieDetailsPageDataQuery.Rating>?,
    )

    companion object {
        /**
         * Identifies this operation to the server and must stay in step with the query document;
         * it is compared as an opaque string.
         */
        const val OPERATION_ID: String =
            "5bdb7716eeb7d580b26389edb549cae4da7a1942fc5feed6982b0083aaf33390"

        const val OPERATION_NAME: String = "getMovieDetailsPageData"
    }
}
