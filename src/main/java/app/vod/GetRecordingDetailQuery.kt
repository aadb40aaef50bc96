package app.vod

import app.graphql.TvSelectionSets
import app.graphql.adapter.RecordingDetailResponseAdapter
import app.graphql.adapter.RecordingDetailsVariablesAdapter
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.types.ContentFolderKind
import java.util.Date
import app.graphql.types.ProductKind
import app.graphql.types.RecordingStatus

data class GetRecordingDetailQuery(
  val profileId: String,
  val recordingId: String,
  val firstFolders: Int,
  val foldersAfterCursor: Optional<String?> = Optional.Absent,
  val firstItems: Int,
  val itemsAfterCursor: Optional<String?> = Optional.Absent,
  val thumbnailHeight: Int,
  val backgroundWidth: Int,
  val backgroundHeight: Int,
  val channelLogoWidth: Int,
  val channelLogoHeight: Int,
  val channelLogoFlavour: ImageFlavour,
  val mainChannelLogoFlavour: ImageFlavour
) : Query<GetRecordingDetailQuery.Data> {
  /**
   * The server may resolve the operation from this fixed identifier instead of the document text,
   * so it must stay paired with the query text returned below.
   */
  override fun id(): String = "31d1f1921ca8d85a837f3f739c8b5cd3545345351c66f40d7b249d89d2db1e13"

  override fun document(): String = query

  override fun name(): String = "getRecordingDetail"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RecordingDetailsVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RecordingDetailResponseAdapter.Data.obj()

  /**
   * Response fields are parsed against TvSelectionSets.root under the Nexx4QueriesType type, so those
   * selections must match the fields in the query document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Nexx4QueriesType.type
  )
    .selections(selections = TvSelectionSets.INSTANCE.recordingSelections)
    .build()

  data class BackgroundImage(
    val url: String?
  )
  /**
   * Each numbered Bookmark is its own type, so one cannot stand in for another despite identical
   * fields.
   */
  public data class Bookmark(
    public val position: kotlin.Int,
  )

  public data class Bookmark1(
    public val position: kotlin.Int,
  )

  public data class Bookmark2(
    public val position: kotlin.Int,
  )

  data class Bookmark3(
    val position: Int
  )
  public data class Bookmark4(
    public val position: kotlin.Int,
  )

  data class Channel(
    val id: String,
    val logo: ChannelLogo?
  )
  data class Channel1(
    val id: String,
    val logo: ChannelLogo1?
  )
  data class Channel2(
    val id: String,
    val logo: ChannelLogo2?
  )
  companion object {
    const val OPERATION_ID: String =
        "31d1f1921ca8d85a837f3f739c8b5cd3545345351c66f40d7b249d89d2db1e13"

    val OPERATION_DOCUMENT: String
      get() =
        "query getRecordingDetail(\$profileId: ID!, \$recordingId: ID!, \$firstFolders: Int!, \$foldersAfterCursor: String, \$firstItems: Int!, \$itemsAfterCursor: String, \$thumbnailHeight: Int!, \$backgroundWidth: Int!, \$backgroundHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour!, \$mainChannelLogoFlavour: ImageFlavour!) { recording(id: \$recordingId) { __typename ... on NetworkRecording { id start end status availableUntil deleteProtected personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited partOfSeriesRecording seasonCancelled seriesCancelled } size channelName channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$mainChannelLogoFlavour) { url } } event { id title start end blackout startOverTVBeforeTime startOverTVAfterTime parentalRating { id rank adult } eventEntitlements: entitlements { catchupTV catchupTVAvailableUntil restartTV networkRecording networkRecordingPlannableUntil } eventMetadata: metadata { shortDescription country year fullDescription genre { title } seriesInfo { title } episodeInfo { number title season } } personalEventInfo: personalInfo(profileId: \$profileId) { favourited bookmark { position } } backgroundImage(width: \$backgroundWidth, height: \$backgroundHeight) { url } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight) { url } } thumbnail(height: \$thumbnailHeight) { url } } relatedContent { folders(first: \$firstFolders, after: \$foldersAfterCursor) { edges { node { refreshAt title kind firstItems: items(first: \$firstItems, after: \$itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } metadata { id year fullDescription seriesInfo { title } episodeInfo { number season title } genre { title } } personalInfo(profileId: \$profileId) { bookmark { position } favourited } vodAssetEntitlements: entitlements { items { id playback playbackAvailableUntil } } } ... on VODProduct { id title thumbnail(height: \$thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: \$profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title subtitle episodeCount thumbnail(height: \$thumbnailHeight) { url } content { kind } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil ppvTV } parentalRating { rank adult id } } } ... on Event { id title start end ppv startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status start end } } } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on ChannelProduct { id title kind thumbnail(height: \$thumbnailHeight) { url } } } } } } } } } } } }"

    val OPERATION_NAME: String = "getRecordingDetail"
  }

  data class Channel4(
    val id: String,
    val logo: Logo4?,
  )

  data class Channel3(
    val id: String,
    val logo: Logo3?,
  )

  data class EpisodeInfo1(
    val number: Int?,
    val season: Int?,
    val title: String?,
  )

  data class EpisodeInfo(
    val number: Int?,
    val title: String?,
    val season: Int?,
  )

  data class Edge1(
    val cursor: String,
    /**
     * The item at the end of the edge
     */
    val node: ContentItem2,
  )

  data class Edge(
    /**
     * The item at the end of the edge.
     */
    val node: Node,
  )

  data class Data(
    val recording: Recording2?,
  ) : Query.Data

  data class Content(
    val kind: ContentFolderKind,
  )
  data class Event(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val blackout: Boolean?,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val parentalRating: ParentalRating3,
    val eventEntitlements: EventEntitlements?,
    val eventMetadata: EventMetadata,
    val personalEventInfo: PersonalEventInfo?,
    val backgroundImage: BackgroundImage?,
    val channel: Channel?,
    val thumbnail: Thumbnail4?
  )

  data class Event1(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: EventThumbnail?,
    val eventEntitlements: EventAccess?,
    val parentalRating: ParentalRating2
  )

  /**
   * Both dates are non-null even when catchupTV or networkRecording is false, so check the flag
   * before reading the date.
   */
  data class EventEntitlements(
    val catchupTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val restartTV: Boolean,
    val networkRecording: Boolean,
    val networkRecordingPlannableUntil: Date
  )

  /**
   * Differs from EventEntitlements2 only by ppvTV, so the two types are not interchangeable.
   */
  data class EventEntitlements1(
    val catchupTV: Boolean,
    val restartTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val ppvTV: Boolean,
  )

  data class EventEntitlements2(
    val catchupTV: Boolean,
    val restartTV: Boolean,
    val catchupTVAvailableUntil: Date,
  )

  data class EventMetadata(
    val shortDescription: String?,
    val country: String?,
    val year: Int?,
    val fullDescription: String?,
    val genre: Genre?,
    val seriesInfo: SeriesInfo2?,
    val episodeInfo: EpisodeInfo2?,
  )

  data class FirstItems(
    val totalCount: Int?,
    val pageInfo: PageInfo2,
    val edges: List<CursorEdge>,
  )

  data class Folders(
    val edges: List<Edge?>,
  )

  data class Genre(
    val title: String,
  )

  /**
   * Same shape as Genre but a separate type, so values of one cannot be passed where the other is
   * expected.
   */
  data class Genre1(
    val title: String,
  )

  /**
   * Unlike catchupTVAvailableUntil, playbackAvailableUntil can be null, so callers must handle a
   * missing end date.
   */
  data class Item(
    val id: String,
    val playback: Boolean,
    val playbackAvailableUntil: Date?,
  )

  data class Logo(
    val url: String?,
  )

  data class Logo1(
    val url: String?,
  )

  data class Logo2(
    public val url: String?,
  )

  data class Logo3(
    public val url: String?,
  )

  data class Logo4(
    public val url: String?,
  )

  data class Metadata(
    public val id: String,
    public val year: Int?,
    public val fullDescription: String?,
    public val seriesInfo: SeriesInfo?,
    public val episodeInfo: EpisodeInfo?,
    public val genre: Genre?,
  )

  data class Node(
    public val refreshAt: Date?,
    public val title: String,
    public val kind: ContentFolderKind,
    public val firstItems: FirstItems?,
  )

  /**
   * __typename names the node's concrete type. Apollo fills only the on... fields whose type
   * condition matches it and leaves the others null.
   */
  data class Node1(
    public val __typename: String,
    public val onVODFolder: OnVODFolder?,
    public val onVODAsset: OnVODAsset?,
    public val onVODProduct: OnVodProduct?,
    public val onVODSeries: OnVodSeries?,
    public val onSeries: OnSeries?,
    public val onNetworkRecording: OnNetworkRecording?,
    public val onEvent: OnEvent?,
    public val onChannelProduct: OnChannelProduct?,
  )

  data class OnChannelProduct(
    public val id: String,
    public val title: String,
    public val kind: ProductKind,
    public val thumbnail: Thumbnail3?,
  )
    /**
     * Thumbnail, channel, entitlements and personal info may be absent; parental rating never is.
     */
    data class OnEvent(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val ppv: Boolean,
        val startOverTVBeforeTime: Int?,
        val startOverTVAfterTime: Int?,
        val thumbnail: Thumbnail7?,
        val parentalRating: ParentalRatingSix,
        val eventEntitlements: EventEntitlements2?,
        val personalEventInfo: PersonalEventInfoOne?,
        val channel: ChannelSummary?,
    )

    data class OnNetworkRecording1(
        val id: String,
        val start: Date,
        val end: Date,
        val status: RecordingStatus,
        val personalRecordingInfo: PersonalRecordingInfoOne,
        val channel: RecordingChannel?,
        val event: EventSummary,
    )

    /**
     * Unlike OnNetworkRecording1, this shape adds availability, delete protection, size and
     * related content.
     */
    data class OnNetworkRecording(
        val id: String,
        val start: Date,
        val end: Date,
        val status: RecordingStatus,
        val availableUntil: Date?,
        val deleteProtected: Boolean,
        val personalRecordingInfo: PersonalRecordingInfo,
        val size: Int,
        val channelName: String?,
        val channel: Channel3?,
        val event: Event,
        val relatedContent: RelatedContent?,
    )
  public data class NetworkRecordingInfo(
    public val id: String,
    public val status: RecordingStatus,
    public val start: Date,
    public val end: Date,
  ) {
    /**
     * Log output labels this value OnNetworkRecording2 rather than the class name, so log searches
     * must use that label.
     */
    override public fun toString(): String =
        "OnNetworkRecording2(id=$id, status=$status, start=$start, end=$end)"
  }

  /**
   * Details of a series.
   */
  public data class OnSeries(
    public val id: String,
    /**
     * series title
     */
    public val title: String,
    public val subtitle: String?,
    /**
     * number of episodes inside the series
     */
    public val episodeCount: Int,
    public val thumbnail: SeriesThumbnail2?,
    public val content: Content,
    public val parentalRating: ParentalRating4,
    public val channel: Channel2?,
  )

  /**
   * Details of a VOD asset.
   */
  public data class OnVODAsset(
    public val id: String,
    /**
     * VOD title
     */
    public val title: String,
    public val duration: Int,
    public val thumbnail: Thumbnail2?,
    public val parentalRating: ParentalRating22,
    public val metadata: Metadata2,
    public val personalInfo: PersonalInfo2?,
    public val vodAssetEntitlements: VodAssetEntitlements,
  )

  /**
   * Details of a VOD folder.
   */
  public data class OnVODFolder(
    public val id: String,
    /**
     * folder title
     */
    public val title: String,
    public val thumbnail: FolderThumbnail?,
    public val parentalRating: FolderParentalRating,
  )

  public data class ParentalRating5(
    public val rank: kotlin.Int,
    public val adult: kotlin.Boolean,
    public val id: kotlin.String,
  )

  public data class ParentalRating6(
    public val rank: kotlin.Int,
    public val adult: kotlin.Boolean,
    public val id: kotlin.String,
  )

  public data class PersonalEventInfo(
    public val favourited: kotlin.Boolean,
    public val bookmark: Bookmark1?,
  )

  /**
   * Both the list and each entry may be null, so readers check both levels.
   */
  public data class PersonalEventInfo1(
    public val bookmark: Bookmark4?,
    public val favourited: kotlin.Boolean,
    public val recordings: List<Recording?>?,
  )

  public data class PersonalInfo(
    public val bookmark: Bookmark2?,
    public val favourited: kotlin.Boolean,
  )

  public data class PersonalInfo1(
    public val favourited: kotlin.Boolean,
  )

  public data class PersonalRecordingInfo(
    public val bookmark: Bookmark?,
    public val favourited: kotlin.Boolean,
    public val partOfSeriesRecording: kotlin.Boolean,
    public val seasonCancelled: kotlin.Boolean,
    public val seriesCancelled: kotlin.Boolean,
  )

  public data class PersonalRecordingInfo1(
    public val bookmark: Bookmark3?,
    public val favourited: kotlin.Boolean,
  )

  public data class ProductParentalRating(
    public val rank: kotlin.Int,
    public val adult: kotlin.Boolean,
    public val id: kotlin.String,
  )

  /**
   * onNetworkRecording is null whenever the returned __typename is not the type the inline
   * fragment names.
   */
  public data class Recording(
    public val __typename: String,
    public val onNetworkRecording: NetworkRecordingDetails?,
  )

  public data class Recording1(
    public val __typename: String,
    public val onNetworkRecording: NetworkRecordingInfo?,
  )

  public data class RelatedContent(
    public val folders: Folders,
  )

  public data class SeasonInfo(
    public val episodeCount: Int?,
    public val number: Int?,
  )

  public data class SeriesInfo(
    public val title: String?,
  )

  public data class SeriesInfo1(
    public val title: String?,
  )

  /**
   * Each numbered class is a separate selection, not interchangeable.
   */
  public data class Thumbnail(
    public val url: String?,
  )

  public data class Thumbnail1(
    public val url: String?,
  )

  public data class Thumbnail2(
    public val url: String?,
  )

  public data class Thumbnail3(
    public val url: String?,
  )

  public data class Thumbnail4(
    public val url: String?,
  )

  public data class Thumbnail5(
    public val url: String?,
  )

  public data class Thumbnail6(
    public val url: String?,
  )

  public data class Thumbnail7(
    public val url: String?,
  )

  public data class Thumbnail8(
    public val url: String?,
  )

  public data class VodAssetEntitlements(
    public val items: List<Entitlement>,
  )
}
