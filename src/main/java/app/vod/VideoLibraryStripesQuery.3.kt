package app.vod

import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * Optionals left Absent are left out of the request variables, while Present(null) sends an
 * explicit null. thumbnailHeight, offset and limit are always sent.
 */
class VideoLibraryStripesQuery(
        private val first: Optional<Int>,
        private val after: Optional<String>,
        private val firstItems: Optional<Int>,
        private val before: Optional<String>,
        private val thumbnailHeight: Int,
        private val offset: Int,
        private val limit: Int,
        private val filter: Optional<ImageFlavour>
) : Query<VideoLibraryStripesQuery.Data> {
    companion object {
        /**
         * Persisted-query id for this operation's document; it has to change whenever the query
         * text changes.
         */
        const val OPERATION_ID = "4c7d86f1b4bf33773e7f5a27685743d9bce6b9f6ac5583683f9bcf4d19a9ef5b"
        const val OPERATION_NAME = "getVideoLibraryStripes"
    }

    /**
     * Only the on* field matching __typename is non-null. All of them are null for any other type.
     */
    data class Node1(
            val __typename: String,
            val onVODFolder: OnVodFolder?,
            val onVODAsset: OnVodAsset?,
            val onVODProduct: OnVodProduct?,
            val onVODSeries: OnVodSeries?,
            val onSeries: OnSeries?,
            val onNetworkRecording: OnNetworkRecording?,
            val onEvent: OnEvent?
    )

    data class Node(
            val id: String,
            val refreshAt: Date?,
            val title: String,
            val kind: ContentFolderKind,
            val firstItems: FirstItems?
    )

    data class Metadata(
            val id: String,
            val fullDescription: String?,
            val expiry: Date,
            val originalTitle: String?,
            val shortDescription: String?,
            val year: Int?,
            val seriesInfo: SeriesInfo?,
            val episodeInfo: EpisodeInfo?,
            val genre: Genre?
    )

    data class Logo2(
            val url: String?
    )

    data class Logo1(
            val url: String?
    )

    data class Logo(
            val url: String?
    )

    data class Item(
            val playbackAvailableUntil: Date?,
            val playback: Boolean,
            val id: String,
            val product: Product2?
    )
}
