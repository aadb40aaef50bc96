package app.vod

import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

/**
 * Optional parameters default to Absent, which leaves the variable out of the request entirely;
 * passing Optional.Present(null) instead sends an explicit null.
 */
class GetVodFolderDetailsPageDataQuery(
    private val profileId: String,
    private val cursor: Optional<String?> = Optional.Absent,
    private val first: Optional<Int?> = Optional.Absent,
    private val firstItems: Optional<Int?> = Optional.Absent,
    private val cursor2: Optional<String?> = Optional.Absent,
    private val width: Int,
    private val height: Int,
    private val sortOrder: Int,
    private val filter: Optional<ImageFlavour?> = Optional.Absent,
    private val includeDetails: Boolean,
) : Query<GetVodFolderDetailsPageDataQuery.Data> {

    data class Logo(
        val url: String?,
    )

    data class Logo1(
        val url: String?,
    )

    data class Logo2(
        val url: String?,
    )

    data class Logo3(
        val url: String?,
    )

    data class Logo4(
        val url: String?,
    )

    data class Logo5(
        val url: String?,
    )

    data class Metadata(
        val id: String,
        val year: Int?,
        val fullDescription: String?,
        val seriesInfo: SeriesInfo?,
        val episodeInfo: EpisodeInfo?,
        val genre: Category105?,
    )

    /**
     * Same fields as Metadata but built from different nested types (SeriesInfo7, EpisodeInfo8,
     * Category21), so values of the two classes are not interchangeable.
     */
    data class Metadata1(
        val id: String,
        val year: Int?,
        val fullDescription: String?,
        val seriesInfo: SeriesInfo7?,
        val episodeInfo: EpisodeInfo8?,
        val genre: Category21?,
    )

    data class Node(
        val id: String,
        val title: String,
        val kind: ContentFolderKind,
        val firstItems: ItemConnection?,
    )

    companion object {
        /**
         * Identifies this operation together with OPERATION_NAME; keep both matched to the query
         * they name.
         */
        const val OPERATION_ID: String = "0b974240406a07a096dd0132b36ab262ee988cd3ffa349f81f75f9ee46481e96"

        const val OPERATION_NAME: String = "getVODFolderDetailsPageData"
    }
}
