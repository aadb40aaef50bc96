/*
 * Defines one GraphQL query for the Apollo Kotlin client. It fetches an event by id along with the
 * profile's bookmark, favourite and network-recording state, the event's metadata, entitlements
 * and channel logo, and a page of related content folders. The constructor properties are the
 * query variables, which are written by passing this object to EventConfigAdapter. The reply is
 * parsed by SingleDetailsPageQueryResponseAdapter into the nested data classes. Those classes
 * follow the selection set position by position, so OPERATION_DOCUMENT, the selection sets and
 * these classes must be changed together.
 */
package app.vod

import app.graphql.SelectionSets3
import app.graphql.adapter.EventConfigAdapter
import app.graphql.adapter.SingleDetailsPageQueryResponseAdapter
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

  /**
   * Returns the full query text. A client may send this text, or only the value from id() when it
   * uses persisted queries.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Must equal the operation name declared inside OPERATION_DOCUMENT, because GraphQL servers use
   * the operation name to pick the operation out of the document.
   */
  override fun name(): String = "getSingleDetailsPageData"

  /**
   * Returns the fixed OPERATION_ID, so every instance reports the same identifier whatever its
   * variables are.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The names written here must match the ten $-variables the document declares. All of them are
   * required (Int! or ID!) except channelLogoFlavour, which defaults to Optional.Absent.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    EventConfigAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the object adapter for Data so that it reads a whole JSON object. The result is
   * the parser for every response to this query.
   */
  override fun adapter(): Adapter<Data> {
    return SingleDetailsPageQueryResponseAdapter.Data.obj()
  }

  /**
   * Describes the root "data" field of type Nexx4QueriesType using
   * SelectionSets3.instance.eventSelections. Apollo uses this compiled tree to read and write its
   * normalized cache, so it should list the same fields as the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4QueriesType.type)
    .selections(SelectionSets3.instance.eventSelections)
    .build()

  /**
   * Prints all ten variables. The label starts with GetSingleDetailsPageDataQuery rather than the
   * class name, so search logs for that label.
   */
  override fun toString(): String {
    return "GetSingleDetailsPageDataQuery(eventId=$eventId, profileId=$profileId, firstFolders=$firstFolders, firstItems=$firstItems, thumbnailHeight=$thumbnailHeight, backgroundWidth=$backgroundWidth, backgroundHeight=$backgroundHeight, channelLogoWidth=$channelLogoWidth, channelLogoHeight=$channelLogoHeight, channelLogoFlavour=$channelLogoFlavour)"
  }

    companion object {
        /**
         * Opaque identifier returned by id(). It is a compile-time constant shared by all
         * instances.
         */
        const val OPERATION_ID: String = "f04e017d9338b60ffc471e5d649e2c3e18b97c65b835d9a1141f5410d3492c11"

        // Full GraphQL text of this query.
        val OPERATION_DOCUMENT: String
            get() = "query getSingleDetailsPageData(\$eventId: ID!, \$profileId: ID!, \$firstFolders: Int!, \$firstItems: Int!, \$thumbnailHeight: Int!, \$backgroundWidth: Int!, \$backgroundHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour) { event(id: \$eventId) { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } backgroundImage(width: \$backgroundWidth, height: \$backgroundHeight) { url } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } partOfSeriesRecording seasonCancelled seriesCancelled } } } } parentalRating { rank adult id } metadata { shortDescription country year fullDescription genre { title } seriesInfo { id title } episodeInfo { number title season } } entitlements { catchupTV catchupTVAvailableUntil restartTV networkRecording networkRecordingPlannableUntil } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } relatedContent { folders(first: \$firstFolders) { edges { node { title firstItems: items(first: \$firstItems) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } metadata { id year fullDescription seriesInfo { title } episodeInfo { number season title } genre { title } } personalInfo(profileId: \$profileId) { bookmark { position } favourited } vodAssetEntitlements: entitlements { id itemCount items { id playback temporary playbackAvailableUntil } } } ... on VODProduct { id title thumbnail(height: \$thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: \$profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } content { kind } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title content { kind } subtitle episodeCount thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } event { id title start end startOverTVAfterTime startOverTVBeforeTime thumbnail(height: \$thumbnailHeight) { url } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil ppvTV } parentalRating { rank adult id } } } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV } } } } } } } } } __typename } }"
    }

    sealed interface ContentItem1

  /**
   * event is nullable, like the event field in the document, so callers must handle a reply with
   * no event for the given eventId.
   */
  data class Data(
    val event: Event?,
  ) : Query.Data

  /**
   * thumbnail uses thumbnailHeight, and backgroundImage uses backgroundWidth and backgroundHeight.
   * personalEventInfo is the alias for personalInfo(profileId) and is null when absent. __typename
   * comes from the last selection inside event.
   */
  data class Event(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail?,
    val backgroundImage: BackgroundImage?,
    val personalEventInfo: PersonalEventInfo?,
    val parentalRating: ParentalRating,
    val metadata: Metadata,
    val entitlements: Entitlements?,
    val channel: Channel?,
    val relatedContent: RelatedContent?,
    val __typename: String,
  )

  data class Thumbnail(
    val url: String?,
  )

  data class BackgroundImage(
    val url: String?,
  )

  /**
   * recordings is already filtered on the server by kindFilter NETWORK. The list itself may be
   * null.
   */
  data class PersonalEventInfo(
    val bookmark: Bookmark?,
    val favourited: Boolean,
    val recordings: List<Recording>?,
  )

  data class Bookmark(
    val position: Int,
  )

  /**
   * Polymorphic wrapper. NetworkRecording is the only fragment selected on recordings, so
   * onNetworkRecording is nullable for any other __typename.
   */
  data class Recording(
    val __typename: String,
    val onNetworkRecording: OnNetworkRecording?,
  )

  data class OnNetworkRecording(
    val id: String,
    val status: RecordingStatus,
    val personalRecordingInfo: PersonalRecordingInfo,
  )

  /**
   * Filled from the personalRecordingInfo alias of personalInfo(profileId). The three flags are
   * non-null while the bookmark may be missing.
   */
  data class PersonalRecordingInfo(
    val bookmark: Bookmark1?,
    val partOfSeriesRecording: Boolean,
    val seasonCancelled: Boolean,
    val seriesCancelled: Boolean,
  )

  /**
   * Has the same shape as Bookmark, but there is one class per selection position. The numbered
   * twins (Bookmark1–4, Thumbnail1–7, ParentalRating1–6 and so on) are distinct types and cannot
   * be swapped.
   */
  data class Bookmark1(
    val position: Int,
  )

  data class ParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class Metadata(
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
    val id: String,
    val title: String?,
  )

  data class EpisodeInfo(
    val number: Int?,
    val title: String?,
    val season: Int?,
  )

  /**
   * Unlike the booleans beside them, both dates are non-null here. A missing catchup or recording
   * window therefore cannot be expressed by this class.
   */
  data class Entitlements(
    val catchupTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val restartTV: Boolean,
    val networkRecording: Boolean,
    val networkRecordingPlannableUntil: Date,
  )

  data class Channel(
    val id: String,
    val logo: Logo?,
  )

  data class Logo(
    val url: String?,
  )

  /**
   * Relay-style connection. The number of folder edges is capped by firstFolders.
   */
  data class RelatedContent(
    val folders: Folders,
  )

  data class Folders(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node,
  )

  /**
   * firstItems is the alias for items(first: firstItems). For example, firstFolders = 3 and
   * firstItems = 10 give at most 3 folders with up to 10 items each, 30 items in all.
   */
  data class Node(
    val title: String,
    val firstItems: FirstItems?,
  )

  data class FirstItems(
    val pageInfo: PageInfo,
    val edges: List<Edge1>,
  )

  /**
   * Standard cursor paging info for one folder's items. When hasNextPage is true, endCursor is the
   * point to continue from. Both cursors are nullable, which can happen for an empty page.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  /**
   * Each item carries its own non-null cursor, so paging can also resume from any single item.
   */
  data class Edge1(
    val cursor: String,
    val node: Node1,
  )

  /**
   * Holds __typename plus seven on* properties, one per inline fragment the document selects on
   * items. Each property is nullable because its fields apply only to that concrete type.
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
  )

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
   * vodAssetEntitlements is the alias for entitlements and is non-null. personalInfo uses
   * profileId and may be null.
   */
  data class OnVODAsset(
    val id: String,
    val title: String,
    val duration: Int,
    val thumbnail: Thumbnail2?,
    val parentalRating: ParentalRating2,
    val metadata: Metadata1,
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

  data class Metadata1(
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

  data class PersonalInfo(
    val bookmark: Bookmark2?,
    val favourited: Boolean,
  )

  data class Bookmark2(
    val position: Int,
  )

  /**
   * itemCount is a separate server field and is not derived here from items.size.
   */
  data class VodAssetEntitlements(
    val id: String,
    val itemCount: Int,
    val items: List<Item>,
  )

  data class Item(
    val id: String,
    val playback: Boolean,
    val temporary: Boolean,
    val playbackAvailableUntil: Date?,
  )

  /**
   * productParentalRating is an alias. It is nullable here, unlike the parental ratings of the
   * other item types.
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
   * seasonInfos may be null, and each entry's episodeCount and number may also be null.
   * episodeCount on the series itself is non-null.
   */
  data class OnVODSeries(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo>?,
    val content: Content,
    val thumbnail: Thumbnail4?,
    val parentalRating: ParentalRating3,
  )

  data class SeasonInfo(
    val episodeCount: Int?,
    val number: Int?,
  )

  data class Content(
    val kind: ContentFolderKind,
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
   * Adds a channel whose logo uses the same channelLogo variables as the event's channel. subtitle
   * is optional.
   */
  data class OnSeries(
    val id: String,
    val title: String,
    val content: Content1,
    val subtitle: String?,
    val episodeCount: Int,
    val thumbnail: Thumbnail5?,
    val parentalRating: ParentalRating4,
    val channel: Channel1?,
  )

  data class Content1(
    val kind: ContentFolderKind,
  )

  data class Thumbnail5(
    val url: String?,
  )

  data class ParentalRating4(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class Channel1(
    val id: String,
    val logo: Logo1?,
  )

  data class Logo1(
    val url: String?,
  )

  /**
   * Differs from OnNetworkRecording: it selects start, end, channel and the recorded event. Its
   * personal info carries favourited instead of the series-cancellation flags.
   */
  data class OnNetworkRecording1(
    val id: String,
    val start: Date,
    val end: Date,
    val status: RecordingStatus,
    val personalRecordingInfo: PersonalRecordingInfo1,
    val channel: Channel2?,
    val event: Event1,
  )

  data class PersonalRecordingInfo1(
    val bookmark: Bookmark3?,
    val favourited: Boolean,
  )

  data class Bookmark3(
    val position: Int,
  )

  data class Channel2(
    val id: String,
    val logo: Logo2?,
  )

  data class Logo2(
    val url: String?,
  )

  /**
   * Entitlements come through the eventEntitlements alias and include ppvTV. The document lists
   * startOverTVAfterTime before startOverTVBeforeTime, and values are matched by name, not by
   * order.
   */
  data class Event1(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVAfterTime: Int?,
    val startOverTVBeforeTime: Int?,
    val thumbnail: Thumbnail6?,
    val eventEntitlements: EventEntitlements?,
    val parentalRating: ParentalRating5,
  )

  data class Thumbnail6(
    val url: String?,
  )

  data class EventEntitlements(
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
   * Mirrors the top-level Event without backgroundImage, metadata or related content. Its
   * entitlements select only catchupTV, catchupTVAvailableUntil and restartTV.
   */
  data class OnEvent(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail7?,
    val personalEventInfo: PersonalEventInfo1?,
    val parentalRating: ParentalRating6,
    val channel: Channel3?,
    val entitlements: Entitlements1?,
  )

  data class Thumbnail7(
    val url: String?,
  )

  data class PersonalEventInfo1(
    val bookmark: Bookmark4?,
    val favourited: Boolean,
  )

  data class Bookmark4(
    val position: Int,
  )

  data class ParentalRating6(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class Channel3(
    val id: String,
    val logo: Logo3?,
  )

  data class Logo3(
    val url: String?,
  )

  data class Entitlements1(
    val catchupTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val restartTV: Boolean,
  )
}
