package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

// Query for the user's library stripes: query constants, request variables, and the nested
// data types that model the returned library, folder, item, logo and metadata values.
class GetMyLibraryStripesQuery(
    val first: Optional<Int>,
    val after: Optional<String>,
    val first2: Optional<Int>,
    val after2: Optional<String>,
    val onlyDisplayAdultContent: Boolean,
    val pageSize: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val filter: Optional<ImageFlavour>,
) : Query<GetMyLibraryStripesQuery.Data> {

    /**
     * Identifier and name of this operation, kept together so both refer to the same query
     * document.
     */
    companion object Companion2 {
        const val OPERATION_ID2: String = "b3932c2a5f239d0f370b840abe7df6c0fcc19b2118d62c876d91da28bb519ce5"
        const val OPERATION_NAME2: String = "getMyLibraryStripes"
    }

    /**
     * totalCount may be null even when pageInfo and edges are present.
     */
    data class FirstItems(
        val totalCount: Int?,
        val pageInfo: PageInfo,
        val edges: List<Edge>,
    )

    data class Folders(
        val pageInfo: PageInfo1,
        val edges: List<Edge1>,
    )

    data class Genre(
        val title: String,
    )

    data class Item(
        val playbackAvailableUntil: Date?,
        val playback: Boolean,
    )

    /**
     * Logo, Logo1 and Logo2 share one shape but are distinct types, so a value of one cannot be
     * passed where another is expected.
     */
    data class Logo2(
        val url: String?,
    )

    data class Logo1(
        val url: String?,
    )

    data class Logo(
        val url: String?,
    )

    data class Metadata(
        val id: String,
        val year: Int?,
        val fullDescription: String?,
        val seriesInfo: SeriesInfo?,
        val episodeInfo: EpisodeInfo?,
        val genre: Genre?,
    )

    /**
     * expiry is required here, unlike the nullable dates on items.
     */
    data class MyLibrary(
        val id: String,
        val expiry: Date,
        val folders: Folders,
        val __typename: String,
    )
}
