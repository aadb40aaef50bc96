package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * Apollo query returning Data for one event and profile. The firstFolders/firstItems counts and
 * limit/offset pairs bound how many entries come back per page, and the image sizes shape the
 * returned URLs. channelLogoFlavour is an Apollo Optional, so Optional.Absent leaves that variable
 * out of the request.
 */
class SingleDetailsPageQuery(
    private val eventId: String,
    private val profileId: String,
    private val firstFolders: Int,
    private val firstItems: Int,
    private val limit: Int,
    private val offset: Int,
    private val backgroundHeight: Int,
    private val channelLogoWidth: Int,
    private val channelLogoHeight: Int,
    private val channelLogoFlavour: Optional<ImageFlavour>,
) : Query<SingleDetailsPageQuery.Data> {
    /**
     * Description of a vod folder
     */
    public data class Folders(
        /**
         * Edges of the vod folders connection
         */
        public val edges: List<Edge>,
    )

    /**
     * Genre of a program
     */
    public data class Genre(
        public val title: String,
    )

    /**
     * Genre of a program
     */
    public data class Genre1(
        public val title: String,
    )

    /**
     * Determines if user has entitlements (playback rights) to watch content. Either temporary entitlements (time-limited)
     * or permanent entitlements (permanent access).
     */
    public data class Item(
        public val id: String,
        public val playback: Boolean,
        public val temporary: Boolean,
        public val playbackAvailableUntil: Date?,
    )

    /**
     * Conditional content resolved image
     */
    public data class Logo(
        /**
         * Url of the resolved image
         */
        public val url: String?,
    )

    /**
     * Conditional content resolved image
     */
    public data class Logo1(
        /**
         * Url of the resolved image
         */
        public val url: String?,
    )

    /**
     * Conditional content resolved image
     */
    public data class Logo2(
        /**
         * Url of the resolved image
         */
        public val url: String?,
    )

    /**
     * Conditional content resolved image
     */
    public data class Logo3(
        /**
         * Url of the resolved image
         */
        public val url: String?,
    )

    /**
     * Every field is nullable, so consumers must handle each one missing. Unlike Metadata1, this
     * carries shortDescription and country but no id.
     */
    public data class Metadata(
        /**
         * Short description of show
         */
        public val shortDescription: String?,
        public val country: String?,
        /**
         * Get the release year of the movie.
         */
        public val year: Int?,
        /**
         * Full description of show
         */
        public val fullDescription: String?,
        /**
         * Get the genre of a program
         */
        public val genre: Genre?,
        /**
         * Get the series information of an episode.
         */
        public val seriesInfo: ResourceIds?,
        /**
         * Get the episode information of a TV show.
         */
        public val episodeInfo: EpisodeInfo?,
    )

    /**
     * Same role as Metadata but with an id and no shortDescription or country. Its genre is
     * Genre1, not Genre, so the two types cannot be swapped despite matching fields.
     */
    public data class Metadata1(
        public val id: String,
        /**
         * Get the release year of the movie.
         */
        public val year: Int?,
        /**
         * Full description of show
         */
        public val fullDescription: String?,
        /**
         * Get the series information of an episode.
         */
        public val seriesInfo: SeriesInfo1?,
        /**
         * Get the episode information of a TV show.
         */
        public val episodeInfo: EpisodeInfo1?,
        /**
         * Get the genre of a program
         */
        public val genre: Genre1?,
    )
}
