package vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date
import app.graphql.types.ImageFlavour

/**
 * Optional parameters separate an omitted variable (Optional.Absent) from an explicit null; width,
 * height, sortOrder and includeDetails are always sent.
 */
class IncludedToolbarBinding(
    val cursor: Optional<String?>,
    val first: Optional<Int?>,
    val firstItems: Optional<Int?>,
    val cursor2: Optional<String?>,
    val width: Int,
    val height: Int,
    val sortOrder: Int,
    val filter: Optional<ImageFlavour?>,
    val includeDetails: Boolean
) : Query<IncludedToolbarBinding.Data> {
    companion object Companion3 {
        /**
         * Identifies this operation to the server, so it has to stay in step with the query
         * document it belongs to.
         */
        public const val OPERATION_ID3: String =
            "0b974240406a07a096dd0132b36ab262ee988cd3ffa349f81f75f9ee46481e96"

        public const val OPERATION_NAME: String = "getVODFolderDetailsPageData"
    }

    data class Edge3(
        val cursor: String,
        val node: EdgeNode
    )

    data class Entitlements(
        val catchupTV: Boolean,
        val catchupTVAvailableUntil: Date,
        val restartTV: Boolean
    )

    data class Entitlements1(
        val catchupTV: Boolean,
        val catchupTVAvailableUntil: Date,
        val restartTV: Boolean
    )

    /**
     * Any of number, season or title may be null on its own.
     */
    data class EpisodeInfo(
        val number: Int?,
        val season: Int?,
        val title: String?
    )

    data class EpisodeInfo1(
        val number: Int?,
        val season: Int?,
        val title: String?
    )

    data class Event(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val startOverTVBeforeTime: Int?,
        val startOverTVAfterTime: Int?,
        val thumbnail: Thumbnail6?,
        val parentalRating: ParentalRating5
    )

}
