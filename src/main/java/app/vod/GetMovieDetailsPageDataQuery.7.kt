package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

/**
 * contentId and itemsAfterCursor are Apollo Optional values. Optional.Absent leaves the variable
 * out of the request, which is not the same as sending an explicit null.
 */
data class GetMovieDetailsPageDataQuery(
    val contentId: Optional<String>,
    val firstItems: Int,
    val itemsAfterCursor: Optional<String>,
    val thumbnailHeight: Int,
    val backgroundWidth: Int,
    val pageNumber: Int,
    val thumbnailWidth: Int,
    val thumbnailHeight2: Int,
    val variables: ImageFlavour
) : Query<GetMovieDetailsPageDataQuery.Data> {

    data class OnVodProduct(
        val id: String,
        val title: String,
        val thumbnail: ProductThumbnail?,
        val productParentalRating: ProductParentalRating?,
        val personalInfo: PersonalInfo?
    ) {
        /**
         * The label is "OnVODProduct" with uppercase VOD, so it differs from the class name in
         * case.
         */
        override fun toString(): String {
            return "OnVODProduct(id=" + id + ", title=" + title + ", thumbnail=" + thumbnail +
                    ", productParentalRating=" + productParentalRating + ", personalInfo=" + personalInfo + ")"
        }
    }

    data class OnVodSeries(
        val id: String,
        val title: String,
        val episodeCount: Int,
        val seasonInfos: List<SeasonInfo>?,
        val content: Content2,
        val thumbnail: SeriesThumbnail?,
        val parentalRating: ParentalRating3
    ) {
        override fun toString(): String {
            return "OnVODSeries(id=" + id + ", title=" + title + ", episodeCount=" + episodeCount +
                    ", seasonInfos=" + seasonInfos + ", content=" + content + ", thumbnail=" + thumbnail +
                    ", parentalRating=" + parentalRating + ")"
        }
    }

    /**
     * startCursor and endCursor can be null, so check them before passing either one back as a
     * cursor.
     */
    data class PageInfo2(
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val startCursor: String?,
        val endCursor: String?
    ) {
        override fun toString(): String {
            return "PageInfo(hasNextPage=" + hasNextPage + ", hasPreviousPage=" + hasPreviousPage +
                    ", startCursor=" + startCursor + ", endCursor=" + endCursor + ")"
        }
    }

    data class PageInfoVariant(
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val startCursor: String?,
        val endCursor: String?
    ) {
        /**
         * This prints "PageInfo1", not the class name. PageInfo2 prints "PageInfo", so search logs
         * by the printed label.
         */
        override fun toString(): String {
            return "PageInfo1(hasNextPage=" + hasNextPage + ", hasPreviousPage=" + hasPreviousPage +
                    ", startCursor=" + startCursor + ", endCursor=" + endCursor + ")"
        }
    }

    data class ParentalRating6(
        val id: String,
        val rank: Int,
        val adult: Boolean
    ) {
        override fun toString(): String {
            return "ParentalRating(id=" + id + ", rank=" + rank + ", adult=" + adult + ")"
        }
    }

    data class FolderParentalRating(
        val rank: Int,
        val adult: Boolean,
        val id: String
    ) {
        /**
         * This prints "ParentalRating1", ParentalRatingAlt prints "ParentalRating2", and
         * ParentalRating6 prints "ParentalRating". These labels never match the class names.
         */
        override fun toString(): String {
            return "ParentalRating1(rank=" + rank + ", adult=" + adult + ", id=" + id + ")"
        }
    }

    data class ParentalRatingAlt(
        val rank: Int,
        val adult: Boolean,
        val id: String
    ) {
        override fun toString(): String {
            return "ParentalRating2(rank=" + rank + ", adult=" + adult + ", id=" + id + ")"
        }
    }

    companion object {
        /**
         * Treat this as an opaque value that is sent together with OPERATION_NAME. Never edit it
         * by hand.
         */
        const val OPERATION_ID: String = "5bdb7716eeb7d580b26389edb549cae4da7a1942fc5feed6982b0083aaf33390"

        const val OPERATION_NAME: String = "getMovieDetailsPageData"
    }
}
