/*
 * Describes the getRecordingDetail GraphQL query for Apollo Kotlin. The constructor holds the
 * variables, the companion holds the operation text, and the nested data classes mirror the reply
 * tree. Apollo reads id(), document() and name() to send the operation, writes the variables
 * through RecordingDetailsVariablesAdapter, and parses the reply into Data through
 * RecordingDetailResponseAdapter. The tree starts at one recording, reaches its channel and event,
 * then walks paged folders of related items; each item may be any of eight kinds, told apart by
 * __typename. Classes with a number suffix hold the same or similar fields at another place in the
 * tree, and each place gets its own class.
 */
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

/**
 * Each property feeds the variable of the same name in OPERATION_DOCUMENT. profileId scopes every
 * personalInfo selection. firstFolders and foldersAfterCursor page the folder list, while
 * firstItems and itemsAfterCursor page the items inside every folder, so one items cursor applies
 * to all folders at once. thumbnailHeight sizes every thumbnail. mainChannelLogoFlavour is used
 * only for the recording's own channel logo, and channelLogoFlavour for the channels of related
 * items. The cursors default to Optional.Absent, so a first-page request can leave them out.
 */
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
   * Repeats the literal held in OPERATION_ID instead of reading it, so editing one string leaves
   * the other unchanged.
   */
  override fun id(): String = "31d1f1921ca8d85a837f3f739c8b5cd3545345351c66f40d7b249d89d2db1e13"

  /**
   * The variable names that serializeVariables writes must match the names declared in this text.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Same value as OPERATION_NAME and as the operation name written inside OPERATION_DOCUMENT.
   */
  override fun name(): String = "getRecordingDetail"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter receives the whole query object, so it reads every constructor property; the
    // scalar adapters are passed on unchanged.
    RecordingDetailsVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The parsed Data uses the aliases from the document, so, for example, personalInfo under
   * NetworkRecording arrives as personalRecordingInfo.
   */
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

  /**
   * OPERATION_ID and OPERATION_NAME hold the same values that id() and name() return.
   */
  companion object {
    const val OPERATION_ID: String =
        "31d1f1921ca8d85a837f3f739c8b5cd3545345351c66f40d7b249d89d2db1e13"

    // A getter with no backing field, so it returns the same literal on each read. The \$ escapes
    // stop Kotlin from reading the variable markers as string templates, so the server receives
    // $profileId and the other markers. When editing, note that parentalRating is selected twice
    // under event and merges into one field, and that the event's channel logo passes no flavour
    // argument.
    val OPERATION_DOCUMENT: String
      get() =
        "query getRecordingDetail(\$profileId: ID!, \$recordingId: ID!, \$firstFolders: Int!, \$foldersAfterCursor: String, \$firstItems: Int!, \$itemsAfterCursor: String, \$thumbnailHeight: Int!, \$backgroundWidth: Int!, \$backgroundHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour!, \$mainChannelLogoFlavour: ImageFlavour!) { recording(id: \$recordingId) { __typename ... on NetworkRecording { id start end status availableUntil deleteProtected personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited partOfSeriesRecording seasonCancelled seriesCancelled } size channelName channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$mainChannelLogoFlavour) { url } } event { id title start end blackout startOverTVBeforeTime startOverTVAfterTime parentalRating { id rank adult } eventEntitlements: entitlements { catchupTV catchupTVAvailableUntil restartTV networkRecording networkRecordingPlannableUntil } eventMetadata: metadata { shortDescription country year fullDescription genre { title } seriesInfo { title } episodeInfo { number title season } } personalEventInfo: personalInfo(profileId: \$profileId) { favourited bookmark { position } } backgroundImage(width: \$backgroundWidth, height: \$backgroundHeight) { url } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight) { url } } thumbnail(height: \$thumbnailHeight) { url } } relatedContent { folders(first: \$firstFolders, after: \$foldersAfterCursor) { edges { node { refreshAt title kind firstItems: items(first: \$firstItems, after: \$itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } metadata { id year fullDescription seriesInfo { title } episodeInfo { number season title } genre { title } } personalInfo(profileId: \$profileId) { bookmark { position } favourited } vodAssetEntitlements: entitlements { items { id playback playbackAvailableUntil } } } ... on VODProduct { id title thumbnail(height: \$thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: \$profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title subtitle episodeCount thumbnail(height: \$thumbnailHeight) { url } content { kind } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil ppvTV } parentalRating { rank adult id } } } ... on Event { id title start end ppv startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status start end } } } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on ChannelProduct { id title kind thumbnail(height: \$thumbnailHeight) { url } } } } } } } } } } } }"

    val OPERATION_NAME: String = "getRecordingDetail"
  }

  /**
   * recording is nullable, so callers must handle a reply that carries no recording.
   */
  data class Data(
    val recording: Recording?,
  ) : Query.Data

  /**
   * The document selects fields only inside a NetworkRecording fragment. For any other type, only
   * __typename is selected, and onNetworkRecording has nothing to hold.
   */
  data class Recording(
    val __typename: String,
    val onNetworkRecording: OnNetworkRecording?,
  )

  /**
   * Holds the recording itself. size and channelName are asked for only at this level. event is
   * non-null, while channel and relatedContent may be null.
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
    val channel: Channel?,
    val event: Event,
    val relatedContent: RelatedContent?,
  )

  /**
   * Filled from personalInfo(profileId) under the alias personalRecordingInfo. The three series
   * flags are asked for only here and not in OnNetworkRecording1.
   */
  data class PersonalRecordingInfo(
    val bookmark: Bookmark?,
    val favourited: Boolean,
    val partOfSeriesRecording: Boolean,
    val seasonCancelled: Boolean,
    val seriesCancelled: Boolean,
  )

  /**
   * Bookmark position inside personalRecordingInfo; the bookmark itself may be null when none is
   * set.
   */
  data class Bookmark(
    val position: Int,
  )

  /**
   * The recording's channel. Its logo is sized by channelLogoWidth and channelLogoHeight and uses
   * mainChannelLogoFlavour.
   */
  data class Channel(
    val id: String,
    val logo: Logo?,
  )

  data class Logo(
    val url: String?,
  )

  /**
   * The broadcast behind the recording. eventEntitlements, eventMetadata and personalEventInfo
   * carry the aliases of entitlements, metadata and personalInfo. blackout and both start-over
   * times may be null.
   */
  data class Event(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val blackout: Boolean?,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val parentalRating: ParentalRating,
    val eventEntitlements: EventEntitlements?,
    val eventMetadata: EventMetadata,
    val personalEventInfo: PersonalEventInfo?,
    val backgroundImage: BackgroundImage?,
    val channel: Channel1?,
    val thumbnail: Thumbnail?,
  )

  /**
   * The property order follows the first of the two parentalRating selections under event (id,
   * rank, adult), unlike the rank-first order used inside items.
   */
  data class ParentalRating(
    val id: String,
    val rank: Int,
    val adult: Boolean,
  )

  /**
   * Both dates are non-null even when the matching flag is false.
   */
  data class EventEntitlements(
    val catchupTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val restartTV: Boolean,
    val networkRecording: Boolean,
    val networkRecordingPlannableUntil: Date,
  )

  /**
   * Every field is nullable, so an event with no metadata text still parses.
   */
  data class EventMetadata(
    val shortDescription: String?,
    val country: String?,
    val year: Int?,
    val fullDescription: String?,
    val genre: Genre?,
    val seriesInfo: SeriesInfo?,
    val episodeInfo: EpisodeInfo?,
  )

  data class Genre(
    val title: String,
  )

  data class SeriesInfo(
    val title: String?,
  )

  data class EpisodeInfo(
    val number: Int?,
    val title: String?,
    val season: Int?,
  )

  /**
   * favourited is required, but bookmark stays null until a position exists.
   */
  data class PersonalEventInfo(
    val favourited: Boolean,
    val bookmark: Bookmark1?,
  )

  data class Bookmark1(
    val position: Int,
  )

  data class BackgroundImage(
    val url: String?,
  )

  /**
   * The event's own channel. Unlike Channel, its logo takes no flavour argument.
   */
  data class Channel1(
    val id: String,
    val logo: Logo1?,
  )

  data class Logo1(
    val url: String?,
  )

  data class Thumbnail(
    val url: String?,
  )

  /**
   * Present only when the server sends related content; folders inside it is non-null.
   */
  data class RelatedContent(
    val folders: Folders,
  )

  /**
   * The folder count is capped by firstFolders. No pageInfo or cursor is selected for folders, so
   * this reply offers no value to pass back as foldersAfterCursor.
   */
  data class Folders(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node,
  )

  /**
   * One folder. firstItems is the alias of items(first, after) and may be null.
   */
  data class Node(
    val refreshAt: Date?,
    val title: String,
    val kind: ContentFolderKind,
    val firstItems: FirstItems?,
  )

  /**
   * endCursor from pageInfo is the value to send as itemsAfterCursor for the next page. Because
   * that variable is shared, it moves every folder's items forward together. totalCount may be
   * null.
   */
  data class FirstItems(
    val totalCount: Int?,
    val pageInfo: PageInfo,
    val edges: List<Edge1>,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  /**
   * Each item edge carries its own cursor next to the node.
   */
  data class Edge1(
    val cursor: String,
    val node: Node1,
  )

  /**
   * Read __typename to choose which on* property to use. The document asks for a separate fragment
   * for each of eight types, and each has its own property here.
   */
  data class Node1(
    val __typename: String,
    val onVODFolder: OnVODFolder?,
    val onVODAsset: OnVODAsset?,
    val onVODProduct: OnVODProduct?,
    val onVODSeries: OnVODSeries?,
    val onSeries: OnSeries?,
    val onNetworkRecording: OnNetworkRecording1?,
    val onEvent: OnEvent?,
    val onChannelProduct: OnChannelProduct?,
  )

  /**
   * A nested VOD folder shown as an item: id, title, thumbnail and rating only.
   */
  data class OnVODFolder(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail1?,
    val parentalRating: ParentalRating1,
  )

  data class Thumbnail1(
    val url: String?,
  )

  data class ParentalRating1(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * vodAssetEntitlements is the alias of entitlements. Each of its items says whether playback is
   * allowed and, when set, until when.
   */
  data class OnVODAsset(
    val id: String,
    val title: String,
    val duration: Int,
    val thumbnail: Thumbnail2?,
    val parentalRating: ParentalRating2,
    val metadata: Metadata,
    val personalInfo: PersonalInfo?,
    val vodAssetEntitlements: VodAssetEntitlements,
  )

  data class Thumbnail2(
    val url: String?,
  )

  data class ParentalRating2(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * Asset metadata; only id and genre title are non-null inside it.
   */
  data class Metadata(
    val id: String,
    val year: Int?,
    val fullDescription: String?,
    val seriesInfo: SeriesInfo1?,
    val episodeInfo: EpisodeInfo1?,
    val genre: Genre1?,
  )

  data class SeriesInfo1(
    val title: String?,
  )

  data class EpisodeInfo1(
    val number: Int?,
    val season: Int?,
    val title: String?,
  )

  data class Genre1(
    val title: String,
  )

  /**
   * Filled from personalInfo(profileId) for the asset.
   */
  data class PersonalInfo(
    val bookmark: Bookmark2?,
    val favourited: Boolean,
  )

  data class Bookmark2(
    val position: Int,
  )

  data class VodAssetEntitlements(
    val items: List<Item>,
  )

  /**
   * playbackAvailableUntil may be null even when playback is true.
   */
  data class Item(
    val id: String,
    val playback: Boolean,
    val playbackAvailableUntil: Date?,
  )

  /**
   * productParentalRating is the alias of parentalRating and, unlike the other item kinds, may be
   * null.
   */
  data class OnVODProduct(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail3?,
    val productParentalRating: ProductParentalRating?,
    val personalInfo: PersonalInfo1?,
  )

  data class Thumbnail3(
    val url: String?,
  )

  data class ProductParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class PersonalInfo1(
    val favourited: Boolean,
  )

  /**
   * seasonInfos may be null, and each entry may lack its episode count or number.
   */
  data class OnVODSeries(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo>?,
    val thumbnail: Thumbnail4?,
    val parentalRating: ParentalRating3,
  )

  data class SeasonInfo(
    val episodeCount: Int?,
    val number: Int?,
  )

  data class Thumbnail4(
    val url: String?,
  )

  data class ParentalRating3(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * content.kind reuses ContentFolderKind. The channel logo uses channelLogoFlavour.
   */
  data class OnSeries(
    val id: String,
    val title: String,
    val subtitle: String?,
    val episodeCount: Int,
    val thumbnail: Thumbnail5?,
    val content: Content,
    val parentalRating: ParentalRating4,
    val channel: Channel2?,
  )

  data class Thumbnail5(
    val url: String?,
  )

  data class Content(
    val kind: ContentFolderKind,
  )

  data class ParentalRating4(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class Channel2(
    val id: String,
    val logo: Logo2?,
  )

  data class Logo2(
    val url: String?,
  )

  /**
   * A shorter form of OnNetworkRecording for use as an item: it has no size, availability or
   * relatedContent, and its personal info carries only the bookmark and favourited.
   */
  data class OnNetworkRecording1(
    val id: String,
    val start: Date,
    val end: Date,
    val status: RecordingStatus,
    val personalRecordingInfo: PersonalRecordingInfo1,
    val channel: Channel3?,
    val event: Event1,
  )

  data class PersonalRecordingInfo1(
    val bookmark: Bookmark3?,
    val favourited: Boolean,
  )

  data class Bookmark3(
    val position: Int,
  )

  data class Channel3(
    val id: String,
    val logo: Logo3?,
  )

  data class Logo3(
    val url: String?,
  )

  /**
   * The recording's event as seen from an item list; it has entitlements but no metadata.
   */
  data class Event1(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail6?,
    val eventEntitlements: EventEntitlements1?,
    val parentalRating: ParentalRating5,
  )

  data class Thumbnail6(
    val url: String?,
  )

  /**
   * Adds ppvTV, which the top-level EventEntitlements does not select.
   */
  data class EventEntitlements1(
    val catchupTV: Boolean,
    val restartTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val ppvTV: Boolean,
  )

  data class ParentalRating5(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * A broadcast event as an item. ppv is required here, while entitlements, personal info and
   * channel may be null.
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
    val parentalRating: ParentalRating6,
    val eventEntitlements: EventEntitlements2?,
    val personalEventInfo: PersonalEventInfo1?,
    val channel: Channel4?,
  )

  data class Thumbnail7(
    val url: String?,
  )

  data class ParentalRating6(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class EventEntitlements2(
    val catchupTV: Boolean,
    val restartTV: Boolean,
    val catchupTVAvailableUntil: Date,
  )

  /**
   * recordings lists this profile's recordings of the event, filtered by kindFilter NETWORK; the
   * list may be null.
   */
  data class PersonalEventInfo1(
    val bookmark: Bookmark4?,
    val favourited: Boolean,
    val recordings: List<Recording1>?,
  )

  data class Bookmark4(
    val position: Int,
  )

  /**
   * Only the NetworkRecording fragment is selected, so onNetworkRecording holds data only when
   * __typename names that type.
   */
  data class Recording1(
    val __typename: String,
    val onNetworkRecording: OnNetworkRecording2?,
  )

  data class OnNetworkRecording2(
    val id: String,
    val status: RecordingStatus,
    val start: Date,
    val end: Date,
  )

  data class Channel4(
    val id: String,
    val logo: Logo4?,
  )

  data class Logo4(
    val url: String?,
  )

  /**
   * kind uses ProductKind rather than ContentFolderKind. This item kind selects no rating or
   * channel.
   */
  data class OnChannelProduct(
    val id: String,
    val title: String,
    val kind: ProductKind,
    val thumbnail: Thumbnail8?,
  )

  data class Thumbnail8(
    val url: String?,
  )
}
