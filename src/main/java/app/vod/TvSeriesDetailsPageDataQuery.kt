/*
 * Describes one GraphQL query that loads a TV series details page: the series header (title,
 * channel with logo and subscription flag, background image, parental rating), one page of the
 * series' content folder, the episode count and the grouping infos. The constructor values become
 * the query's variables, written out through the variables adapter, and the response is parsed by
 * the response adapter into the nested data classes, starting at Data. Content items are paged by
 * cursor with first and after, and each item is a Node whose __typename decides which one of its
 * on* fragment fields carries data. Every other nested type mirrors one selection set of the
 * document text.
 */
package app.vod

import app.graphql.SeriesQuerySelections
import app.graphql.adapter.ChannelPageVariablesAdapter
import app.graphql.adapter.TvSeriesDetailsPageDataQueryResponseAdapter
import app.graphql.types.ContentFolderKind
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date
import app.graphql.types.GroupInfoSelectBehaviour
import app.graphql.types.RecordingStatus

/**
 * Each property feeds the variable of the same name in the document. tvSeriesId selects the
 * series, and profileId scopes every personalInfo selection. The width and height values size
 * images. detailsChannelLogoFlavour applies only to the series' own channel logo, while
 * cardsChannelLogoFlavour applies to channel logos inside content items. first and after page the
 * content items: after is Optional, so a first request can leave it Absent and a later one can
 * pass Present of the previous PageInfo.endCursor.
 */
class TvSeriesDetailsPageDataQuery(
  val tvSeriesId: String,
  val profileId: String,
  val backgroundWidth: Int,
  val backgroundHeight: Int,
  val thumbnailHeight: Int,
  val channelLogoWidth: Int,
  val channelLogoHeight: Int,
  val detailsChannelLogoFlavour: ImageFlavour,
  val cardsChannelLogoFlavour: ImageFlavour,
  val first: Int,
  val after: Optional<String?>,
) : Query<TvSeriesDetailsPageDataQuery.Data> {

  companion object {
    /**
     * Fixed identifier returned by id(); Apollo can send it in place of the document text when
     * persisted queries are in use.
     */
    const val OPERATION_ID: String = "6c19fe93b9e5be318470436ea07f9e80cf8eae252fc125fb995d1b8db69d7d26"

    const val OPERATION_NAME: String = "getTvSeriesDetailsPageData"

    /**
     * A getter rather than a constant, so each read rebuilds the string through document(); inside
     * that string, ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin
     * string template.
     */
    val OPERATION_DOCUMENT: String
      get() = document()

    /**
     * GraphQL document of this query.
     */
    fun document(): String =
        """query getTvSeriesDetailsPageData(${'$'}tvSeriesId: ID!, ${'$'}profileId: ID!, ${'$'}backgroundWidth: Int!, ${'$'}backgroundHeight: Int!, ${'$'}thumbnailHeight: Int!, ${'$'}channelLogoWidth: Int!, ${'$'}channelLogoHeight: Int!, ${'$'}detailsChannelLogoFlavour: ImageFlavour!, ${'$'}cardsChannelLogoFlavour: ImageFlavour!, ${'$'}first: Int!, ${'$'}after: String) { series(id: ${'$'}tvSeriesId) { id title subtitle channel { id title logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}detailsChannelLogoFlavour) { url } userInfo { subscribed } } backgroundImage(width: ${'$'}backgroundWidth, height: ${'$'}backgroundHeight) { url } parentalRating { rank adult id } content { items(first: ${'$'}first, after: ${'$'}after) { totalCount pageInfo { hasNextPage endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: ${'$'}thumbnailHeight) { url } metadata { id year fullDescription seriesInfo { title } episodeInfo { number season title } genre { title } } parentalRating { rank adult id } personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } vodAssetEntitlements: entitlements { items { id playback playbackAvailableUntil } } } ... on VODProduct { id title thumbnail(height: ${'$'}thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: ${'$'}profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title subtitle episodeCount thumbnail(height: ${'$'}thumbnailHeight) { url } channel { logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}cardsChannelLogoFlavour) { url } } parentalRating { rank adult id } } ... on NetworkRecording { id start end personalRecordingInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited partOfSeriesRecording seasonCancelled seriesCancelled } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}cardsChannelLogoFlavour) { url } } event { metadata { id fullDescription genre { title } episodeInfo { number season title } seriesInfo { title } } eventEntitlements: entitlements { networkRecording networkRecordingPlannableUntil } id startOverTVBeforeTime startOverTVAfterTime title start end thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } status } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime metadata { fullDescription genre { title } episodeInfo { number season title } seriesInfo { title } } thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } personalEventInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status start end personalRecordingInfo: personalInfo(profileId: ${'$'}profileId) { partOfSeriesRecording seasonCancelled seriesCancelled } } } } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}cardsChannelLogoFlavour) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV networkRecording networkRecordingPlannableUntil } } } } } id title kind } episodeCount groupingInfos { episodeCount startCursor endCursor title selectBehaviour } } }"""
  }

  /**
   * id(), document() and name() only return the companion values, so the operation's identity
   * lives entirely in the companion object.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Writes the variables as JSON by handing this whole query object to
   * ChannelPageVariablesAdapter, passing customScalarAdapters along for values that need a scalar
   * adapter.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChannelPageVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Response parsing starts at Data; obj() wraps the response adapter so it reads the top-level
   * JSON object.
   */
  override fun adapter(): Adapter<Data> = TvSeriesDetailsPageDataQueryResponseAdapter.Data.obj()

  /**
   * Describes the root field, named data and typed as Nexx4QueriesType, with its selections taken
   * from SeriesQuerySelections; Apollo's normalized cache walks this field tree to read and write
   * records.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Nexx4QueriesType.type)
          .selections(SeriesQuerySelections.instance.seriesQuery)
          .build()

  override fun name(): String = OPERATION_NAME

  /**
   * series is nullable, so a response can succeed and still carry no series object.
   */
  data class Data(
    val series: Series?,
  ) : Query.Data

  /**
   * content is always present and always has its id, title and kind, but its items page may be
   * null; groupingInfos may be null as well.
   */
  data class Series(
    val id: String,
    val title: String,
    val subtitle: String?,
    val channel: Channel?,
    val backgroundImage: BackgroundImage?,
    val parentalRating: ParentalRating,
    val content: Content,
    val episodeCount: Int,
    val groupingInfos: List<GroupingInfo>?,
  )

  /**
   * Channel of the series header: only here is the logo requested with detailsChannelLogoFlavour
   * and userInfo.subscribed fetched, whereas Channel1 to Channel3 inside content items use
   * cardsChannelLogoFlavour.
   */
  data class Channel(
    val id: String,
    val title: String,
    val logo: Logo?,
    val userInfo: UserInfo?,
  )

  data class Logo(
    val url: String?,
  )

  data class UserInfo(
    val subscribed: Boolean,
  )

  data class BackgroundImage(
    val url: String?,
  )

  data class ParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class Content(
    val items: Items?,
    val id: String,
    val title: String,
    val kind: ContentFolderKind,
  )

  /**
   * totalCount may be null. The edges list itself is non-null, but any single edge in it may be
   * null, so each edge needs its own null check.
   */
  data class Items(
    val totalCount: Int?,
    val pageInfo: PageInfo,
    val edges: List<Edge?>,
  )

  /**
   * While hasNextPage is true, endCursor is the value to pass as after for the following request;
   * endCursor itself may be null.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val endCursor: String?,
  )

  data class Edge(
    val cursor: String,
    val node: Node,
  )

  /**
   * Only the on* field whose type condition matches __typename is filled. For example, a node with
   * __typename "VODAsset" has onVODAsset set and the other six null, and a typename matching none
   * of the seven conditions leaves all seven null.
   */
  data class Node(
    val __typename: String,
    val onVODFolder: OnVODFolder?,
    val onVODAsset: OnVODAsset?,
    val onVODProduct: OnVODProduct?,
    val onVODSeries: OnVODSeries?,
    val onSeries: OnSeries?,
    val onNetworkRecording: OnNetworkRecording?,
    val onEvent: OnEvent?,
  )

  data class OnVODFolder(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail?,
    val parentalRating: ParentalRating1,
  )

  /**
   * Thumbnail through Thumbnail6 and ParentalRating through ParentalRating6 repeat the same
   * fields, but each belongs to a different selection, so a value of one type cannot be assigned
   * to another without copying.
   */
  data class Thumbnail(
    val url: String?,
  )

  data class ParentalRating1(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * vodAssetEntitlements is the alias given to entitlements in the document, which is where the
   * property name comes from; personalInfo is the one selected for profileId and may be null.
   */
  data class OnVODAsset(
    val id: String,
    val title: String,
    val duration: Int,
    val thumbnail: Thumbnail1?,
    val metadata: Metadata,
    val parentalRating: ParentalRating2,
    val personalInfo: PersonalInfo?,
    val vodAssetEntitlements: VodAssetEntitlements,
  )

  data class Thumbnail1(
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

  data class SeriesInfo(
    val title: String?,
  )

  data class EpisodeInfo(
    val number: Int?,
    val season: Int?,
    val title: String?,
  )

  data class Genre(
    val title: String,
  )

  data class ParentalRating2(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class PersonalInfo(
    val bookmark: Bookmark?,
    val favourited: Boolean,
  )

  data class Bookmark(
    val position: Int,
  )

  data class VodAssetEntitlements(
    val items: List<Item>,
  )

  /**
   * Each entitlement item carries a playback flag and an optional Date, which the query sends no
   * variable for.
   */
  data class Item(
    val id: String,
    val playback: Boolean,
    val playbackAvailableUntil: Date?,
  )

  /**
   * productParentalRating is the alias for parentalRating in this fragment and, unlike the other
   * fragments' ratings, it is nullable. Its personalInfo selects only favourited.
   */
  data class OnVODProduct(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail2?,
    val productParentalRating: ProductParentalRating?,
    val personalInfo: PersonalInfo1?,
  )

  data class Thumbnail2(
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
   * seasonInfos may be null, and within each entry both episodeCount and number may be null as
   * well.
   */
  data class OnVODSeries(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo>?,
    val thumbnail: Thumbnail3?,
    val parentalRating: ParentalRating3,
  )

  data class SeasonInfo(
    val episodeCount: Int?,
    val number: Int?,
  )

  data class Thumbnail3(
    val url: String?,
  )

  data class ParentalRating3(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * A nested Series node: its channel selects only the logo, using the cards flavour, and no
   * channel id or title.
   */
  data class OnSeries(
    val id: String,
    val title: String,
    val subtitle: String?,
    val episodeCount: Int,
    val thumbnail: Thumbnail4?,
    val channel: Channel1?,
    val parentalRating: ParentalRating4,
  )

  data class Thumbnail4(
    val url: String?,
  )

  data class Channel1(
    val logo: Logo1?,
  )

  data class Logo1(
    val url: String?,
  )

  data class ParentalRating4(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * personalRecordingInfo is the alias for personalInfo(profileId) and is non-null here. event
   * carries its own metadata, entitlements, start-over times, title, start, end and thumbnail,
   * separate from the recording's own start and end.
   */
  data class OnNetworkRecording(
    val id: String,
    val start: Date,
    val end: Date,
    val personalRecordingInfo: PersonalRecordingInfo,
    val channel: Channel2?,
    val event: Event,
    val status: RecordingStatus,
  )

  data class PersonalRecordingInfo(
    val bookmark: Bookmark1?,
    val favourited: Boolean,
    val partOfSeriesRecording: Boolean,
    val seasonCancelled: Boolean,
    val seriesCancelled: Boolean,
  )

  data class Bookmark1(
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
   * eventEntitlements is the alias for entitlements and may be null. The two startOverTV values
   * are nullable Ints that the query passes through untouched.
   */
  data class Event(
    val metadata: Metadata1,
    val eventEntitlements: EventEntitlements?,
    val id: String,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val title: String,
    val start: Date,
    val end: Date,
    val thumbnail: Thumbnail5?,
    val parentalRating: ParentalRating5,
  )

  data class Metadata1(
    val id: String,
    val fullDescription: String?,
    val genre: Genre1?,
    val episodeInfo: EpisodeInfo1?,
    val seriesInfo: SeriesInfo1?,
  )

  data class Genre1(
    val title: String,
  )

  data class EpisodeInfo1(
    val number: Int?,
    val season: Int?,
    val title: String?,
  )

  data class SeriesInfo1(
    val title: String?,
  )

  /**
   * When the object is present, both fields are non-null, including the plannable-until Date.
   */
  data class EventEntitlements(
    val networkRecording: Boolean,
    val networkRecordingPlannableUntil: Date,
  )

  data class Thumbnail5(
    val url: String?,
  )

  data class ParentalRating5(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * personalEventInfo is the alias for personalInfo(profileId) and is nullable. entitlements may
   * also be null, but when present all five of its fields are non-null.
   */
  data class OnEvent(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val metadata: Metadata2,
    val thumbnail: Thumbnail6?,
    val parentalRating: ParentalRating6,
    val personalEventInfo: PersonalEventInfo?,
    val channel: Channel3?,
    val entitlements: Entitlements?,
  )

  data class Metadata2(
    val fullDescription: String?,
    val genre: Genre2?,
    val episodeInfo: EpisodeInfo2?,
    val seriesInfo: SeriesInfo2?,
  )

  data class Genre2(
    val title: String,
  )

  data class EpisodeInfo2(
    val number: Int?,
    val season: Int?,
    val title: String?,
  )

  data class SeriesInfo2(
    val title: String?,
  )

  data class Thumbnail6(
    val url: String?,
  )

  data class ParentalRating6(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class PersonalEventInfo(
    val bookmark: Bookmark2?,
    val favourited: Boolean,
    val recordings: List<Recording>?,
  )

  data class Bookmark2(
    val position: Int,
  )

  /**
   * Works like Node: onNetworkRecording is filled only when __typename matches NetworkRecording
   * and is otherwise null, even though the document asks for recordings with kindFilter NETWORK.
   */
  data class Recording(
    val __typename: String,
    val onNetworkRecording: OnNetworkRecording1?,
  )

  /**
   * A narrower view than OnNetworkRecording: it has no bookmark, favourited, channel or event, and
   * its personal info keeps only the three series-recording flags.
   */
  data class OnNetworkRecording1(
    val id: String,
    val status: RecordingStatus,
    val start: Date,
    val end: Date,
    val personalRecordingInfo: PersonalRecordingInfo1,
  )

  data class PersonalRecordingInfo1(
    val partOfSeriesRecording: Boolean,
    val seasonCancelled: Boolean,
    val seriesCancelled: Boolean,
  )

  data class Channel3(
    val id: String,
    val logo: Logo3?,
  )

  data class Logo3(
    val url: String?,
  )

  /**
   * Every field is non-null, so both Dates are present whenever entitlements is present.
   */
  data class Entitlements(
    val catchupTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val restartTV: Boolean,
    val networkRecording: Boolean,
    val networkRecordingPlannableUntil: Date,
  )

  /**
   * Each grouping carries its own episodeCount, title and selectBehaviour, plus a start and an end
   * cursor, and every field is non-null.
   */
  data class GroupingInfo(
    val episodeCount: Int,
    val startCursor: String,
    val endCursor: String,
    val title: String,
    val selectBehaviour: GroupInfoSelectBehaviour,
  )
}
