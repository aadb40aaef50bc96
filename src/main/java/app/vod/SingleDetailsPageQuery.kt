package app.vod

import app.graphql.SelectionSets3
import app.graphql.adapter.EventConfigAdapter
import app.graphql.adapter.ResponseAdapters2
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import app.graphql.types.ContentFolderKind
import java.util.Date
import app.graphql.types.RecordingStatus

// GraphQL query "getSingleDetailsPageData" that loads the detail page data of a single event.
data class SingleDetailsPageQuery(
    val eventId: String,
    val profileId: String,
    val firstFolders: Int,
    val firstItems: Int,
    val thumbnailHeight: Int,
    val backgroundWidth: Int,
    val backgroundHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<ImageFlavour?> = Optional.Absent
) : Query<SingleDetailsPageQuery.Data> {

  override fun document(): String = query()

  /**
   * Must equal OPERATION_NAME below.
   */
  override fun name(): String = "getSingleDetailsPageData"

  override fun id(): String = OPERATION_ID

  /**
   * Only the variables the query document declares should be written here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    EventConfigAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> {
    return ResponseAdapters2.EventDataAdapter.obj()
  }

  /**
   * Apollo uses this field and its selections to normalise the response into its cache, so they
   * must match the query document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4QueriesType.type)
    .selections(SelectionSets3.INSTANCE.eventSelections.eventSelections.eventSelections.eventSelections.eventSelections)
    .build()

  override fun toString(): String {
    return "GetSingleDetailsPageDataQuery(eventId=$eventId, profileId=$profileId, firstFolders=$firstFolders, firstItems=$firstItems, thumbnailHeight=$thumbnailHeight, backgroundWidth=$backgroundWidth, backgroundHeight=$backgroundHeight, channelLogoWidth=$channelLogoWidth, channelLogoHeight=$channelLogoHeight, channelLogoFlavour=$channelLogoFlavour)"
  }

  /**
   * Each numbered type belongs to one place in the response and is not interchangeable with its
   * twins, despite identical fields.
   */
  data class Channel(
    val id: String,
    val logo: Logo4?
  )

  /**
   * Bookmark (resume point).
   */
  data class Bookmark1(
    /**
     * Resume position.
     */
    val position: Int,
  )

  /**
   * Bookmark (resume point).
   */
  data class Bookmark2(
    /**
     * Resume position.
     */
    val position: Int,
  )

  data class Channel1(
    val id: String,
    val logo: Logo1?
  )

    data class Channel2(
        val id: String,
        val logo: Logo2,
    )

  /**
   * Bookmark (resume point).
   */
  data class Bookmark3(
    /**
     * Resume position.
     */
    val position: Int,
  )

  data class Channel3(
    val id: String,
    val logo: Logo3?
  )

  /**
   * Bookmark (resume point).
   */
  data class Bookmark4(
    /**
     * Resume position.
     */
    val position: Int,
  )

  /**
   * Bookmark (resume point).
   */
  data class Bookmark(
    /**
     * Resume position.
     */
    val position: Int,
  )

    data class BackgroundImage(
        val url: String,
    )

    companion object {
        /**
         * Identifies this operation alongside OPERATION_DOCUMENT; editing the document text
         * without this id leaves the two out of step.
         */
        const val OPERATION_ID: String = "f04e017d9338b60ffc471e5d649e2c3e18b97c65b835d9a1141f5410d3492c11"

        // Full GraphQL text of this query.
        val OPERATION_DOCUMENT: String
            get() = "query getSingleDetailsPageData(\$eventId: ID!, \$profileId: ID!, \$firstFolders: Int!, \$firstItems: Int!, \$thumbnailHeight: Int!, \$backgroundWidth: Int!, \$backgroundHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour) { event(id: \$eventId) { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } backgroundImage(width: \$backgroundWidth, height: \$backgroundHeight) { url } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } partOfSeriesRecording seasonCancelled seriesCancelled } } } } parentalRating { rank adult id } metadata { shortDescription country year fullDescription genre { title } seriesInfo { title } episodeInfo { number title season } } entitlements { catchupTV catchupTVAvailableUntil restartTV networkRecording networkRecordingPlannableUntil } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } relatedContent { folders(first: \$firstFolders) { edges { node { title firstItems: items(first: \$firstItems) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } metadata { id year fullDescription seriesInfo { title } episodeInfo { number season title } genre { title } } personalInfo(profileId: \$profileId) { bookmark { position } favourited } vodAssetEntitlements: entitlements { id itemCount items { id playback temporary playbackAvailableUntil } } } ... on VODProduct { id title thumbnail(height: \$thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: \$profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } content { kind } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title content { kind } subtitle episodeCount thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } event { id title start end startOverTVAfterTime startOverTVBeforeTime thumbnail(height: \$thumbnailHeight) { url } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil ppvTV } parentalRating { rank adult id } } } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV } } } } } } } } } __typename } }"
    }

  data class Event(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail4?,
    val backgroundImage: BackgroundImage?,
    val personalEventInfo: PersonalEventInfo2?,
    val parentalRating: ParentalRating3,
    val metadata: Metadata2,
    val entitlements: Entitlements2?,
    val channel: Channel?,
    val relatedContent: RelatedContent?,
    val __typename: String
  ) {
    override fun toString() = "Event(id=$id, title=$title, start=$start, end=$end, startOverTVBeforeTime=$startOverTVBeforeTime, startOverTVAfterTime=$startOverTVAfterTime, thumbnail=$thumbnail, backgroundImage=$backgroundImage, personalEventInfo=$personalEventInfo, parentalRating=$parentalRating, metadata=$metadata, entitlements=$entitlements, channel=$channel, relatedContent=$relatedContent, __typename=$__typename)"
  }

  /**
   * Of these info types, only this one carries recordings. A null list is not the same as an empty
   * one.
   */
  data class PersonalEventInfo(
    /**
     * Bookmark (resume point).
     */
    val bookmark: Bookmark?,
    /**
     * Is favourite for the profile?
     */
    val favourited: Boolean,
    /**
     * Recordings for the event
     */
    val recordings: List<Recording2>?,
  )

    /**
     * recordings is asked for with kindFilter NETWORK, and only NetworkRecording fields are
     * selected. __typename records which concrete type each entry came back as.
     */
    data class Recording(
        val __typename: String,
        val id: String,
        val status: EntityStatus,
        val personalRecordingInfo: PersonalRecordingInfo,
    )

  /**
   * Possibly personalized info
   */
  data class PersonalRecordingInfo(
    /**
     * Bookmark (resume point).
     */
    val bookmark: Bookmark1?,
    /**
     * Part of a recording series?
     */
    val partOfSeriesRecording: Boolean,
    /**
     * This season recording series is cancelled
     */
    val seasonCancelled: Boolean,
    /**
     * This recording series is cancelled
     */
    val seriesCancelled: Boolean,
  )

  /**
   * ParentalRating to ParentalRating4 have the same fields but are distinct types, so one cannot
   * be passed where another is expected without copying the fields.
   */
  data class ParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String,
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

    data class SeriesInfo(
        val title: String,
    )

    /**
     * Genre of a program
     */
    public data class Genre(
        public val title: String,
    )

    data class Entitlements(
        val catchupTV: Boolean,
        val catchupTVAvailableUntil: Date,
        val restartTV: Boolean,
        val networkRecording: Boolean,
        val networkRecordingPlannableUntil: Date,
    )

    data class RelatedContent(
        val folders: Folders,
    )

  public data class Node(
    public val title: String,
    public val firstItems: Items?
  )

    /**
     * Sealed, so a `when` over related items is exhaustive, and adding a subtype makes every such
     * `when` fail to compile until it handles the new case.
     */
    sealed interface ContentItem1

    data class FolderItem(
        val id: String,
        val title: String,
        val thumbnail: Thumbnail1,
        val parentalRating: ParentalRating2,
    ) : ContentItem1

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
    /**
     * Genre of a program
     */
    public data class Genre1(
        public val title: String,
    )

    data class VodAssetEntitlements(
        val id: String,
        val itemCount: Int,
        val items: List<Item>,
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
     * Matches the VODProduct branch. Its rating arrives under the productParentalRating alias, and
     * its personal info carries only favourited.
     */
    data class Item1(
        val id: String,
        val title: String,
        val thumbnail: Thumbnail1,
        val productParentalRating: ProductParentalRating,
        val personalInfo: PersonalInfo1,
    ) : ContentItem1

    /**
     * Matches the VODSeries branch. episodeCount and each SeasonInfo.episodeCount are separate
     * fields from the response.
     */
    data class Item2(
        val id: String,
        val title: String,
        val thumbnail: Thumbnail1,
        val parentalRating: ParentalRating4,
        val seasonInfos: List<SeasonInfo>,
        val episodeCount: Int,
        val content: Content,
    ) : ContentItem1

    data class Content(
        val kind: ContentFolderKind,
    )

    data class SeasonInfo(
        val number: Int,
        val episodeCount: Int,
    )

    /**
     * Matches the Series branch, the only series shape that carries a subtitle and a channel.
     */
    data class Item3(
        val id: String,
        val title: String,
        val content: Content1,
        val thumbnail: Thumbnail1,
        val subtitle: String,
        val episodeCount: Int,
        val parentalRating: ParentalRating5,
        val channel: Channel,
    ) : ContentItem1

    data class Content1(
        val kind: ContentFolderKind,
    )

    /**
     * Matches the NetworkRecording branch. Its own start and end sit beside those of the nested
     * event.
     */
    data class Item4(
        val id: String,
        val start: Date,
        val end: Date?,
        val status: EntityStatus,
        val personalRecordingInfo: PersonalEventInfo,
        val channel: Channel2,
        val event: Event2,
    ) : ContentItem1

    /**
     * Matches the Event branch. Unlike the top-level Event, both start-over times are non-null
     * here.
     */
    data class Item5(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date?,
        val startOverTVBeforeTime: Int,
        val startOverTVAfterTime: Int,
        val thumbnail: Thumbnail1,
        val personalEventInfo: PersonalEventInfo1,
        val parentalRating: ParentalRating,
        val channel: Channel,
        val entitlements: Entitlements1,
    ) : ContentItem1

    data class Item7(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val startOverTVAfterTime: Int?,
        val startOverTVBeforeTime: Int,
        val thumbnail: Thumbnail,
        val eventEntitlements: EventEntitlements,
        val parentalRating: ParentalRating3,
    )

    /**
     * event is null when the response carries nothing for eventId, so callers must handle an empty
     * page.
     */
    data class Data(
        val event: Event?,
    ) : Query.Data

    data class Edge(
        val node: Node,
    )

    /**
     * cursor marks this edge's position; pageInfo's startCursor and endCursor bound the page that
     * firstItems returned.
     */
    data class Edge1(
        val cursor: String,
        val node: Node1,
    )

    data class Thumbnail(
        val url: String,
    )

  /**
   * Order ratings by rank rather than id. The adult flag is kept separately from rank.
   */
  data class ProductParentalRating(
    /**
     * Rank in relation to other parental ratings
     */
    val rank: Int,
    /**
     * Considered adult content
     */
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating5(
    /**
     * Rank in relation to other parental ratings
     */
    val rank: Int,
    /**
     * Considered adult content
     */
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating4(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating3(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

    data class Entitlements1(
        val catchupTV: Boolean,
        val catchupTVAvailableUntil: Date,
        val restartTV: Boolean,
    )

    data class Event2(
        val title: String,
        val start: Date,
        val end: Date?,
        val startOverTVAfterTime: Int?,
        val startOverTVBeforeTime: Int,
        val id: String,
        val thumbnail: Thumbnail1,
        val parentalRating: ParentalRating6,
        val eventEntitlements: EventEntitlements,
    )

  data class EventEntitlements(
    val catchupTV: Boolean,
    val restartTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val ppvTV: Boolean
  ) {
    override fun toString() = "EventEntitlements(catchupTV=$catchupTV, restartTV=$restartTV, catchupTVAvailableUntil=$catchupTVAvailableUntil, ppvTV=$ppvTV)"
  }

  /**
   * There is no bookmark here, so no resume position can be read from this shape.
   */
  data class PersonalInfo1(
    /**
     * Is favourite for the profile?
     */
    val favourited: Boolean,
  )

  /**
   * Possibly personalized info
   */
  data class PersonalInfo(
    /**
     * Bookmark (resume point).
     */
    val bookmark: Bookmark2?,
    /**
     * Is favourite for the profile?
     */
    val favourited: Boolean,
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

    data class Thumbnail1(
        val url: String,
    )

    data class EpisodeInfo1(
        val number: Int?,
        val season: Int?,
        val title: String?,
    )

    /**
     * Property order differs from EpisodeInfo1, so destructuring differs. component2 here is
     * title, but there it is season.
     */
    data class EpisodeInfo(
        val number: Int?,
        val title: String?,
        val season: Int?,
    )
  data class EdgesPage(
    val pageInfo: PageInfo2,
    val edges: List<CursorEdge>
  ) {
    /**
     * Prints as "FirstItems(", not "EdgesPage(", so logs and test snapshots show that label.
     */
    override fun toString() = "FirstItems(pageInfo=$pageInfo, edges=$edges)"
  }

  /**
   * Unlike Event, startOverTVAfterTime comes before startOverTVBeforeTime here, so positional
   * construction must follow this order.
   */
  data class EventSummary(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVAfterTime: Int?,
    val startOverTVBeforeTime: Int?,
    val thumbnail: Thumbnail6?,
    val eventEntitlements: EventEntitlements?,
    val parentalRating: ParentalRating5
  ) {
    /**
     * Prints as "Event1(", not "EventSummary(", so logs and test snapshots show that label.
     */
    override fun toString() = "Event1(id=$id, title=$title, start=$start, end=$end, startOverTVAfterTime=$startOverTVAfterTime, startOverTVBeforeTime=$startOverTVBeforeTime, thumbnail=$thumbnail, eventEntitlements=$eventEntitlements, parentalRating=$parentalRating)"
  }

    /**
     * Description of a vod folder
     */
    public data class Folders(
        /**
         * Edges of the vod folders connection
         */
        public val edges: List<Edge?>,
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
   * __typename decides which on* field is set. Each is non-null only when the node's runtime type
   * matches that fragment, so branch on them rather than assume one.
   */
  public data class Node1(
    public val __typename: String,
    public val onVODFolder: OnVODFolder1?,
    public val onVODAsset: OnVODAsset?,
    public val onVODProduct: OnVODProduct?,
    public val onVODSeries: OnVODSeries?,
    public val onSeries: OnSeries?,
    public val onNetworkRecording: OnNetworkRecording1?,
    public val onEvent: OnEvent?
  )

  /**
   * parentalRating is the only required nested object. Every other nested field may be null.
   */
  public data class OnEvent(
    public val id: String,
    public val title: String,
    public val start: Date,
    public val end: Date,
    public val startOverTVBeforeTime: Int?,
    public val startOverTVAfterTime: Int?,
    public val thumbnail: Thumbnail?,
    public val personalEventInfo: PersonalEventInfo?,
    public val parentalRating: ParentalRating,
    public val channel: Channel?,
    public val entitlements: Entitlements?
  )

  public data class OnNetworkRecording(
    public val id: String,
    public val status: RecordingStatus,
    public val personalRecordingInfo: PersonalRecordingInfo
  )

  /**
   * channel is nullable, so readers must handle recordings without one.
   */
  data class OnNetworkRecording1(
    val id: String,
    val start: Date,
    val end: Date,
    val status: RecordingStatus,
    val personalRecordingInfo: PersonalRecordingInfo1,
    val channel: Channel2?,
    val event: EventSummary,
  )

  data class OnSeries(
    val id: String,
    val title: String,
    val content: ContentAlt,
    val subtitle: String?,
    val episodeCount: Int,
    val thumbnail: Thumbnail5?,
    val parentalRating: ParentalRatingAlt4,
    val channel: Channel1?,
  )

  data class OnVODAsset(
    val id: String,
    val title: String,
    val duration: Int,
    val thumbnail: Thumbnail2?,
    val parentalRating: ParentalRatingAlt2,
    val metadata: Metadata1,
    val personalInfo: PersonalInfo2?,
    val vodAssetEntitlements: VodAssetEntitlements,
  )

  data class OnVODFolder(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail1?,
    val parentalRating: ParentalRatingAlt1,
  )

  data class OnVODProduct(
    val id: String,
    val title: String,
    val thumbnail: ProductThumbnail?,
    val productParentalRating: ProductParentalRating?,
    val personalInfo: PersonalInfo?,
  )

  data class OnVODSeries(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo?>?,
    val content: Content,
    val thumbnail: SeriesThumbnail?,
    val parentalRating: ParentalRating3,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  data class ParentalRating1(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating2(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * This has the same fields as ParentalRating5, but data class equality also compares the class,
   * so the two never compare equal.
   */
  data class ParentalRating6(
    /**
     * Rank in relation to other parental ratings
     */
    val rank: Int,
    /**
     * Considered adult content
     */
    val adult: Boolean,
    val id: String,
  )

  /**
   * Possibly personalized info
   */
  data class PersonalEventInfo1(
    /**
     * Bookmark (resume point).
     */
    val bookmark: Bookmark4?,
    /**
     * Is favourite for the profile?
     */
    val favourited: Boolean,
  )

  /**
   * Possibly personalized info
   */
  data class PersonalRecordingInfo1(
    /**
     * Bookmark (resume point).
     */
    val bookmark: Bookmark3?,
    /**
     * Is favourite for the profile?
     */
    val favourited: Boolean,
  )

}
