/*
 * Defines a GraphQL query that fetches one profile's video-on-demand root folder list as paged
 * stripes: a page of folders, each holding a page of mixed items. The constructor properties are
 * the operation variables; serializeVariables hands them to ProfileInputAdapter5, and adapter()
 * turns the response into the nested data classes below. Those classes mirror the selection text
 * in document() field by field, so the text and the classes must change together. Node1 carries
 * one nullable member per inline fragment, filled according to the returned __typename. id() and
 * name() return the constants kept beside the document.
 */
package app.vod

import app.graphql.VodSelections
import app.graphql.adapter.ProfileInputAdapter5
import app.graphql.adapter.VideoLibraryStripesQueryResponseAdapter
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import java.io.IOException
import app.graphql.types.GroupInfoSelectBehaviour
import java.util.Date
import app.graphql.types.ContentFolderKind
import app.graphql.types.RecordingStatus
import app.graphql.types.ProductKind
import app.graphql.types.ProductPurchaseStatus
import app.graphql.types.VideoQuality

/**
 * Paging works at two levels. firstFolders and foldersAfterCursor page the folder list, and
 * firstItems and itemsAfterCursor page the items inside each folder. Because the document passes
 * the same itemsAfterCursor to every folder's items field, an items cursor from one folder is
 * applied to all folders in that request. For example, firstFolders = 10 and firstItems = 5 ask
 * for ten stripes of five items each. The next folder page is requested by passing
 * Folders.pageInfo.endCursor back as foldersAfterCursor. Leaving a variable as Optional.Absent
 * means no value is supplied for it.
 */
data class VideoLibraryStripesQuery(
  val profileId: String,
  val firstFolders: Optional<Int?> = Optional.Absent,
  val foldersAfterCursor: Optional<String?> = Optional.Absent,
  val firstItems: Optional<Int?> = Optional.Absent,
  val itemsAfterCursor: Optional<String?> = Optional.Absent,
  val thumbnailHeight: Int,
  val channelLogoWidth: Int,
  val channelLogoHeight: Int,
  val channelLogoFlavour: Optional<ImageFlavour?> = Optional.Absent,
) : Query<VideoLibraryStripesQuery.Data> {



  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // All of this query's variables are ID, Int, String or the ImageFlavour enum, so none of them
    // needs a custom scalar adapter on the way out. customScalarAdapters is still passed through
    // to ProfileInputAdapter5.
    ProfileInputAdapter5.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter as Apollo's object adapter, and the result is parsed
   * into Data.
   */
  override fun adapter(): Adapter<Data> = VideoLibraryStripesQueryResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed with Nexx4QueriesType. Its selections come from the
   * shared VodSelections instance rather than from document(), so both need updating when the
   * selected fields change.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Nexx4QueriesType.type
  )
  .selections(selections = VodSelections.INSTANCE.vodRootContentFolderSelections)
  .build()

  /**
   * Delegates to the companion, so the text is built in one place and reused by every instance.
   */
  override fun document(): String = Companion.document()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * vodRootContentFolderList is nullable, so callers must handle a response without a folder list.
   */
  data class Data(
    val vodRootContentFolderList: VodRootContentFolderList?,
  ) : Query.Data

  data class VodRootContentFolderList(
    val id: String,
    val expiry: Date,
    val folders: Folders,
  )

  /**
   * The edges list may contain null entries, and these must be skipped before reading cursor or
   * node.
   */
  data class Folders(
    val pageInfo: PageInfo,
    val edges: List<Edge?>,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  data class Edge(
    val cursor: String,
    val node: Node,
  )

  /**
   * firstItems is the Kotlin name of the aliased items field in document(). It is nullable, so a
   * folder can arrive with no item page at all.
   */
  data class Node(
    val id: String,
    val refreshAt: Date?,
    val title: String,
    val kind: ContentFolderKind,
    val firstItems: FirstItems?,
  )

  /**
   * totalCount is nullable and may be missing even when edges are present. A caller can page a
   * single stripe by passing that stripe's pageInfo.endCursor as itemsAfterCursor.
   */
  data class FirstItems(
    val totalCount: Int?,
    val pageInfo: PageInfo1,
    val edges: List<Edge1?>,
  )

  data class PageInfo1(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  data class Edge1(
    val cursor: String,
    val node: Node1,
  )

  /**
   * Each onX property matches one inline fragment in document(). When the returned type matches
   * none of the seven type conditions, only __typename is set and all seven members stay null, so
   * callers should branch on the non-null member and tolerate none.
   */
  data class Node1(
    val __typename: String,
    val onVODFolder: OnVODFolder?,
    val onVODAsset: OnVODAsset?,
    val onVODProduct: OnVODProduct?,
    val onVODSeries: OnVODSeries?,
    val onSeries: OnSeries?,
    val onNetworkRecording: OnNetworkRecording?,
    val onEvent: OnEvent?,
  )

  /**
   * Every thumbnail in this query is requested with the single thumbnailHeight variable, and its
   * url may still be null.
   */
  data class OnVODFolder(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail?,
    val parentalRating: ParentalRating,
  )

  /**
   * Thumbnail through Thumbnail6, and likewise the numbered ParentalRating and PageInfo classes,
   * have the same shape but are distinct types, one per selection site. Converting between them
   * needs explicit mapping.
   */
  data class Thumbnail(
    val url: String?,
  )

  data class ParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * The entitlements property comes from two selections in the text, as noted on Entitlements.
   * personalInfo is fetched for the same profileId that scopes the folder list.
   */
  data class OnVODAsset(
    val id: String,
    val title: String,
    val duration: Int,
    val thumbnail: Thumbnail1?,
    val parentalRating: ParentalRating1,
    val entitlements: Entitlements,
    val metadata: Metadata,
    val personalInfo: PersonalInfo?,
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
   * The document selects entitlements twice on VODAsset; the two selections merge into one object
   * (items with playback and product, plus id and itemCount).
   */
  data class Entitlements(
    val items: List<Item>,
    val id: String,
    val itemCount: Int,
  )

  /**
   * playback comes from the first entitlements selection, and id and product come from the second.
   * Both selections supply playbackAvailableUntil.
   */
  data class Item(
    val playbackAvailableUntil: Date?,
    val playback: Boolean,
    val id: String,
    val product: Product?,
  )

  data class Product(
    val id: String,
    val kind: ProductKind,
    val videoQuality: VideoQuality?,
    val purchaseInfo: PurchaseInfo?,
  )

  data class PurchaseInfo(
    val id: String,
    val status: ProductPurchaseStatus,
  )

  /**
   * expiry is non-null here, while the descriptive fields, year and the nested infos may each be
   * absent.
   */
  data class Metadata(
    val id: String,
    val fullDescription: String?,
    val expiry: Date,
    val originalTitle: String?,
    val shortDescription: String?,
    val year: Int?,
    val seriesInfo: SeriesInfo?,
    val episodeInfo: EpisodeInfo?,
    val genre: Genre?,
  )

  data class SeriesInfo(
    val title: String?,
  )

  data class EpisodeInfo(
    val number: Int?,
    val title: String?,
    val season: Int?,
  )

  data class Genre(
    val title: String,
  )

  data class PersonalInfo(
    val bookmark: Bookmark?,
    val favourited: Boolean,
  )

  data class Bookmark(
    val position: Int,
  )

  /**
   * In document(), productParentalRating is an alias of parentalRating. That gives this nullable
   * selection its own response key, separate from the non-null parentalRating read by the other
   * branches.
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
   * seasonInfos may be null as a whole, and each entry's episodeCount and number may also be null,
   * independently of the non-null episodeCount of the series.
   */
  data class OnVODSeries(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo>?,
    val thumbnail: Thumbnail3?,
    val parentalRating: ParentalRating2,
  )

  data class SeasonInfo(
    val episodeCount: Int?,
    val number: Int?,
  )

  data class Thumbnail3(
    val url: String?,
  )

  data class ParentalRating2(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * channel is nullable. The logo it carries is requested with channelLogoWidth, channelLogoHeight
   * and the optional channelLogoFlavour, the same arguments used for all three channel selections
   * in this query.
   */
  data class OnSeries(
    val id: String,
    val title: String,
    val subtitle: String?,
    val episodeCount: Int,
    val content: Content,
    val thumbnail: Thumbnail4?,
    val parentalRating: ParentalRating3,
    val channel: Channel?,
    val groupingInfos: List<GroupingInfo>?,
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

  data class Channel(
    val id: String,
    val logo: Logo?,
    val personalInfo: PersonalInfo2?,
    val parentalRating: ParentalRating4,
  )

  data class Logo(
    val url: String?,
  )

  data class PersonalInfo2(
    val id: String,
    val blocked: Boolean,
  )

  data class ParentalRating4(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * Every field here is non-null. Each grouping brings its own startCursor and endCursor string
   * pair alongside its title and episode count.
   */
  data class GroupingInfo(
    val episodeCount: Int,
    val startCursor: String,
    val endCursor: String,
    val title: String,
    val selectBehaviour: GroupInfoSelectBehaviour,
  )

  /**
   * personalRecordingInfo is the aliased personalInfo field. It is non-null here, unlike the
   * nullable personalInfo selected on VOD assets. event is also non-null, so every recording comes
   * with its broadcast event.
   */
  data class OnNetworkRecording(
    val id: String,
    val start: Date,
    val end: Date,
    val status: RecordingStatus,
    val personalRecordingInfo: PersonalRecordingInfo,
    val channel: Channel1?,
    val event: Event,
  )

  data class PersonalRecordingInfo(
    val bookmark: Bookmark1?,
    val favourited: Boolean,
  )

  data class Bookmark1(
    val position: Int,
  )

  /**
   * This channel selection reads only blocked from personalInfo, so PersonalInfo3 has no id,
   * unlike PersonalInfo2 and PersonalInfo4.
   */
  data class Channel1(
    val id: String,
    val logo: Logo1?,
    val personalInfo: PersonalInfo3?,
    val parentalRating: ParentalRating5,
  )

  data class Logo1(
    val url: String?,
  )

  data class PersonalInfo3(
    val blocked: Boolean,
  )

  data class ParentalRating5(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * eventEntitlements is the aliased entitlements field. When it is present,
   * catchupTVAvailableUntil is a non-null Date.
   */
  data class Event(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail5?,
    val parentalRating: ParentalRating6,
    val eventEntitlements: EventEntitlements?,
  )

  data class Thumbnail5(
    val url: String?,
  )

  data class ParentalRating6(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class EventEntitlements(
    val catchupTV: Boolean,
    val restartTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val ppvTV: Boolean,
  )

  /**
   * ppv is read directly on the event, and eventEntitlements.ppvTV is read separately. The two are
   * independent fields in the response.
   */
  data class OnEvent(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val ppv: Boolean,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail6?,
    val parentalRating: ParentalRating7,
    val eventEntitlements: EventEntitlements1?,
    val personalEventInfo: PersonalEventInfo?,
    val channel: Channel2?,
  )

  data class Thumbnail6(
    val url: String?,
  )

  data class ParentalRating7(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class EventEntitlements1(
    val catchupTV: Boolean,
    val restartTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val ppvTV: Boolean,
  )

  /**
   * recordings is requested with kindFilter NETWORK. The list as a whole can still be null.
   */
  data class PersonalEventInfo(
    val bookmark: Bookmark2?,
    val favourited: Boolean,
    val recordings: List<Recording>?,
  )

  data class Bookmark2(
    val position: Int,
  )

  /**
   * The recordings field keeps a __typename plus a nullable onNetworkRecording, so an entry whose
   * type is not NetworkRecording arrives with only __typename set.
   */
  data class Recording(
    val __typename: String,
    val onNetworkRecording: OnNetworkRecording1?,
  )

  data class OnNetworkRecording1(
    val id: String,
    val status: RecordingStatus,
    val start: Date,
    val end: Date,
  )

  data class Channel2(
    val id: String,
    val logo: Logo2?,
    val personalInfo: PersonalInfo4?,
    val parentalRating: ParentalRating8,
  )

  data class Logo2(
    val url: String?,
  )

  data class PersonalInfo4(
    val id: String,
    val blocked: Boolean,
  )

  data class ParentalRating8(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

    companion object {
        /**
         * SHA-256 of the document text, as Apollo derives operation ids.
         */
        const val OPERATION_ID: String = "4c7d86f1b4bf33773e7f5a27685743d9bce6b9f6ac5583683f9bcf4d19a9ef5b"

        // This must equal the operation name written at the start of the document text.
        const val OPERATION_NAME: String = "getVideoLibraryStripes"

        // The ${'$'} templates put literal dollar signs for the GraphQL variables into this raw
        // string. Because OPERATION_ID is tied to this exact text, any edit here, whitespace
        // included, also needs a new id and matching changes in the data classes and in
        // VodSelections.
        fun document(): String = """query getVideoLibraryStripes(${'$'}profileId: ID!, ${'$'}firstFolders: Int, ${'$'}foldersAfterCursor: String, ${'$'}firstItems: Int, ${'$'}itemsAfterCursor: String, ${'$'}thumbnailHeight: Int!, ${'$'}channelLogoWidth: Int!, ${'$'}channelLogoHeight: Int!, ${'$'}channelLogoFlavour: ImageFlavour) { vodRootContentFolderList(profileId: ${'$'}profileId) { id expiry folders(first: ${'$'}firstFolders, after: ${'$'}foldersAfterCursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { id refreshAt title kind firstItems: items(first: ${'$'}firstItems, after: ${'$'}itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } entitlements { items { playbackAvailableUntil playback } } metadata { id fullDescription expiry originalTitle shortDescription year seriesInfo { title } episodeInfo { number title season } genre { title } } entitlements { id itemCount items { id playbackAvailableUntil product { id kind videoQuality purchaseInfo { id status } } } } personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } } ... on VODProduct { id title thumbnail(height: ${'$'}thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: ${'$'}profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title subtitle episodeCount content { kind } thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { url } personalInfo(profileId: ${'$'}profileId) { id blocked } parentalRating { rank adult id } } groupingInfos { episodeCount startCursor endCursor title selectBehaviour } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { url } personalInfo(profileId: ${'$'}profileId) { blocked } parentalRating { rank adult id } } event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil ppvTV } } } ... on Event { id title start end ppv startOverTVBeforeTime startOverTVAfterTime thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil ppvTV } personalEventInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status start end } } } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { url } personalInfo(profileId: ${'$'}profileId) { id blocked } parentalRating { rank adult id } } } } } } } } } } }"""
    }
}
