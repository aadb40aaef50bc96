/*
 * Defines the search query: a keyword search, limited by a context and a filter, that returns a
 * paged list of folders, each holding a first page of items of mixed types. An instance carries
 * the twelve query variables. The Apollo runtime reads the query text, name and id from it, calls
 * serializeVariables to write the variables through SearchQueryInputAdapter, and parses the reply
 * into the nested Data classes with the adapter from adapter(). The nested classes mirror the
 * selection set in OPERATION_DOCUMENT field for field, with aliased fields keeping their alias as
 * the property name.
 */
package app.vod

import app.graphql.SearchSelections
import app.graphql.adapter.SearchQueryInputAdapter
import app.graphql.adapter.GraphQlAdapters2.SearchAdapter
import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import app.graphql.types.RecordingStatus
import app.graphql.types.SearchContext
import app.graphql.types.SearchFilter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import java.util.Date

/**
 * firstFolders and firstItems are page sizes, one for the folder list and one for the items inside
 * each folder. Both cursors default to Optional.Absent and are declared nullable in the document,
 * so a first page can be built without them. The single itemsAfterCursor value is passed to the
 * items field of every folder in the same request.
 */
data class SearchQuery(
  val keyword: kotlin.String,
  val context: SearchContext,
  val filter: SearchFilter,
  val profileId: kotlin.String,
  val firstFolders: kotlin.Int,
  val foldersAfterCursor: Optional<String?> = Optional.Absent,
  val firstItems: kotlin.Int,
  val itemsAfterCursor: Optional<String?> = Optional.Absent,
  val thumbnailHeight: kotlin.Int,
  val channelLogoWidth: kotlin.Int,
  val channelLogoHeight: kotlin.Int,
  val channelLogoFlavour: ImageFlavour,
) : Query<SearchQuery.Data> {
  /**
   * document(), name() and id() all return companion constants, so they are the same for every
   * instance whatever its variables.
   */
  override fun document(): kotlin.String = OPERATION_DOCUMENT

  override fun name(): kotlin.String = OPERATION_NAME

  override fun id(): kotlin.String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): kotlin.Unit {
    // Writing the variables is handed to SearchQueryInputAdapter, which gets this instance and the
    // client's scalar adapters.
    SearchQueryInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Replies are read by SearchAdapter wrapped with obj(), giving an Adapter for the Data object as
   * a whole.
   */
  override fun adapter(): Adapter<SearchQuery.Data> = SearchAdapter.obj()

  /**
   * Builds the root field named data of type Nexx4QueriesType; its selections come from
   * SearchSelections.INSTANCE rather than from the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4QueriesType.type).selections(SearchSelections.INSTANCE.searchFields).build()

  /**
   * search is nullable, so a reply without a search result gives Data(search = null), and callers
   * check it before reaching folders.
   */
  data class Data(
    val search: Search?,
  ) : Query.Data

  /**
   * folders is paged by firstFolders and foldersAfterCursor, while id and expiry are selected once
   * per search.
   */
  data class Search(
    val id: kotlin.String,
    val expiry: Date,
    val folders: Folders,
    val __typename: kotlin.String,
  )

  /**
   * Each element of edges may be null, so iterating it needs a null check per edge.
   */
  data class Folders(
    val pageInfo: PageInfo,
    val edges: kotlin.collections.List<Edge?>,
  )

  /**
   * Page info for the folder list; when hasNextPage is true, endCursor is the value to send back
   * as foldersAfterCursor to get the next folders.
   */
  data class PageInfo(
    val hasNextPage: kotlin.Boolean,
    val hasPreviousPage: kotlin.Boolean,
    val startCursor: kotlin.String?,
    val endCursor: kotlin.String?,
  )

  data class Edge(
    val cursor: kotlin.String,
    val node: Node,
  )

  /**
   * firstItems is the alias given to the items field in the document; it is nullable, so a folder
   * may carry no item page at all.
   */
  data class Node(
    val title: kotlin.String,
    val id: kotlin.String,
    val firstItems: FirstItems?,
  )

  /**
   * totalCount may be null. PageInfo1 holds the item cursors, and its endCursor is what
   * itemsAfterCursor takes for the next item page.
   */
  data class FirstItems(
    val totalCount: kotlin.Int?,
    val pageInfo: PageInfo1,
    val edges: kotlin.collections.List<Edge1?>,
  )

  data class PageInfo1(
    val hasNextPage: kotlin.Boolean,
    val hasPreviousPage: kotlin.Boolean,
    val startCursor: kotlin.String?,
    val endCursor: kotlin.String?,
  )

  data class Edge1(
    val cursor: kotlin.String,
    val node: Node1,
  )

  /**
   * The concrete node type arrives in __typename, and each on* property mirrors one inline
   * fragment of the document. For example, a VODAsset node fills onVODAsset with its duration,
   * entitlements and metadata. Every branch is nullable, so readers pick the branch by __typename
   * or by the one that is set.
   */
  data class Node1(
    val __typename: kotlin.String,
    val onVODFolder: OnVODFolder?,
    val onVODAsset: OnVODAsset?,
    val onVODProduct: OnVODProduct?,
    val onVODSeries: OnVODSeries?,
    val onSeries: OnSeries?,
    val onNetworkRecording: OnNetworkRecording?,
    val onEvent: OnEvent?,
  )

  /**
   * The thumbnail is requested with thumbnailHeight, as are the thumbnails of all other item
   * kinds; its url may still be null.
   */
  data class OnVODFolder(
    val id: kotlin.String,
    val title: kotlin.String,
    val thumbnail: Thumbnail?,
    val parentalRating: ParentalRating,
  )

  /**
   * vodAssetEntitlements is the alias of entitlements. personalInfo is selected with profileId, so
   * favourited refers to that profile.
   */
  data class OnVODAsset(
    val id: kotlin.String,
    val title: kotlin.String,
    val duration: kotlin.Int,
    val thumbnail: Thumbnail1?,
    val parentalRating: ParentalRating1,
    val vodAssetEntitlements: VodAssetEntitlements,
    val personalInfo: PersonalInfo?,
    val metadata: Metadata,
  )

  /**
   * productParentalRating is the alias of parentalRating and, unlike the rating in the other item
   * kinds, may be null.
   */
  data class OnVODProduct(
    val id: kotlin.String,
    val title: kotlin.String,
    val thumbnail: Thumbnail2?,
    val productParentalRating: ProductParentalRating?,
    val personalInfo: PersonalInfo1?,
  )

  /**
   * seasonInfos may be null as a whole, and each of its elements may be null too.
   */
  data class OnVODSeries(
    val id: kotlin.String,
    val title: kotlin.String,
    val episodeCount: kotlin.Int,
    val seasonInfos: kotlin.collections.List<SeasonInfo?>?,
    val expiry: Date,
    val thumbnail: Thumbnail3?,
    val parentalRating: ParentalRating2,
  )

  /**
   * The channel logo of a series is requested with channelLogoWidth, channelLogoHeight and
   * channelLogoFlavour, the same three variables used for every logo here.
   */
  data class OnSeries(
    val id: kotlin.String,
    val title: kotlin.String,
    val subtitle: kotlin.String?,
    val episodeCount: kotlin.Int,
    val thumbnail: Thumbnail4?,
    val parentalRating: ParentalRating3,
    val channel: Channel?,
    val content: Content,
  )

  /**
   * personalNetworkRecordingInfo is the alias of personalInfo selected with profileId; the nested
   * event carries the broadcast data of the recording.
   */
  data class OnNetworkRecording(
    val id: kotlin.String,
    val start: Date,
    val end: Date,
    val status: RecordingStatus,
    val personalNetworkRecordingInfo: PersonalNetworkRecordingInfo,
    val channel: Channel1?,
    val event: Event,
  )

  /**
   * startOverTVBeforeTime and startOverTVAfterTime are nullable, so an event may carry neither
   * value.
   */
  data class OnEvent(
    val id: kotlin.String,
    val title: kotlin.String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: kotlin.Int?,
    val startOverTVAfterTime: kotlin.Int?,
    val thumbnail: Thumbnail6?,
    val personalEventInfo: PersonalEventInfo?,
    val parentalRating: ParentalRating5,
    val channel: Channel2?,
  )

  data class Thumbnail6(
    val url: kotlin.String?,
  )

  /**
   * recordings is selected with kindFilter NETWORK. Each element has a __typename and an
   * onNetworkRecording branch for the NetworkRecording fragment.
   */
  data class PersonalEventInfo(
    val bookmark: Bookmark1?,
    val favourited: kotlin.Boolean,
    val recordings: kotlin.collections.List<Recording?>?,
  )

  data class Bookmark1(
    val position: kotlin.Int,
  )

  data class Recording(
    val __typename: kotlin.String,
    val onNetworkRecording: OnNetworkRecording1?,
  )

  data class OnNetworkRecording1(
    val id: kotlin.String,
    val status: RecordingStatus,
    val start: Date,
    val end: Date,
  )

  data class Channel2(
    val id: kotlin.String,
    val logo: Logo2?,
  )

  data class Logo2(
    val url: kotlin.String?,
  )

  data class Thumbnail(
    val url: kotlin.String?,
  )

  /**
   * The numbered rating, thumbnail and logo classes have the same fields but are separate types,
   * one for each place in the selection tree, so they are not interchangeable.
   */
  data class ParentalRating(
    val rank: kotlin.Int,
    val adult: kotlin.Boolean,
    val id: kotlin.String,
  )

  data class Thumbnail1(
    val url: kotlin.String?,
  )

  data class ParentalRating1(
    val rank: kotlin.Int,
    val adult: kotlin.Boolean,
    val id: kotlin.String,
  )

  data class VodAssetEntitlements(
    val items: kotlin.collections.List<Item?>,
  )

  /**
   * playbackAvailableUntil may be null even when playback is true.
   */
  data class Item(
    val playbackAvailableUntil: Date?,
    val playback: kotlin.Boolean,
  )

  data class PersonalInfo(
    val favourited: kotlin.Boolean,
  )

  /**
   * year, fullDescription, seriesInfo, episodeInfo and genre are all optional, so a plain asset
   * may carry only its metadata id.
   */
  data class Metadata(
    val id: kotlin.String,
    val year: kotlin.Int?,
    val fullDescription: kotlin.String?,
    val seriesInfo: SeriesInfo?,
    val episodeInfo: EpisodeInfo?,
    val genre: Genre?,
  )

  data class SeriesInfo(
    val id: kotlin.String,
    val title: kotlin.String?,
  )

  data class EpisodeInfo(
    val number: kotlin.Int?,
    val title: kotlin.String?,
    val season: kotlin.Int?,
  )

  data class Genre(
    val title: kotlin.String,
  )

  data class Thumbnail2(
    val url: kotlin.String?,
  )

  data class ProductParentalRating(
    val rank: kotlin.Int,
    val adult: kotlin.Boolean,
    val id: kotlin.String,
  )

  data class PersonalInfo1(
    val favourited: kotlin.Boolean,
  )

  data class Thumbnail3(
    val url: kotlin.String?,
  )

  data class ParentalRating2(
    val rank: kotlin.Int,
    val adult: kotlin.Boolean,
    val id: kotlin.String,
  )

  data class SeasonInfo(
    val episodeCount: kotlin.Int?,
    val number: kotlin.Int?,
  )

  data class Thumbnail4(
    val url: kotlin.String?,
  )

  data class ParentalRating3(
    val rank: kotlin.Int,
    val adult: kotlin.Boolean,
    val id: kotlin.String,
  )

  data class Channel(
    val logo: Logo?,
  )

  data class Logo(
    val url: kotlin.String?,
  )

  data class Content(
    val kind: ContentFolderKind,
  )

  data class Channel1(
    val id: kotlin.String,
    val logo: Logo1?,
  )

  data class Logo1(
    val url: kotlin.String?,
  )

  /**
   * bookmark may be null, while favourited is always present for the recording.
   */
  data class PersonalNetworkRecordingInfo(
    val bookmark: Bookmark?,
    val favourited: kotlin.Boolean,
  )

  data class Bookmark(
    val position: kotlin.Int,
  )

  data class Event(
    val id: kotlin.String,
    val title: kotlin.String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: kotlin.Int?,
    val startOverTVAfterTime: kotlin.Int?,
    val thumbnail: Thumbnail5?,
    val parentalRating: ParentalRating4,
  )

  data class Thumbnail5(
    val url: kotlin.String?,
  )

  data class ParentalRating4(
    val rank: kotlin.Int,
    val adult: kotlin.Boolean,
    val id: kotlin.String,
  )

  data class ParentalRating5(
    val rank: kotlin.Int,
    val adult: kotlin.Boolean,
    val id: kotlin.String,
  )

  companion object {
    // Returned by id() for every instance.
    const val OPERATION_ID: kotlin.String = "092777c8de4444d494aeff241443c51d37a89474fd0aa54a1284935a6286f9ce"

    // GraphQL document sent for this operation
    val OPERATION_DOCUMENT: kotlin.String
      get() = "query search(\$keyword: String!, \$context: SearchContext!, \$filter: SearchFilter!, \$profileId: ID!, \$firstFolders: Int!, \$foldersAfterCursor: String, \$firstItems: Int!, \$itemsAfterCursor: String, \$thumbnailHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour!) { search(keyword: \$keyword, context: \$context, filter: \$filter) { id expiry folders(first: \$firstFolders, after: \$foldersAfterCursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { title id firstItems: items(first: \$firstItems, after: \$itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } vodAssetEntitlements: entitlements { items { playbackAvailableUntil playback } } personalInfo(profileId: \$profileId) { favourited } metadata { id year fullDescription seriesInfo { id title } episodeInfo { number title season } genre { title } } } ... on VODProduct { id title thumbnail(height: \$thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: \$profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } expiry thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title subtitle episodeCount thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } channel { logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } content { kind } } ... on NetworkRecording { id start end status personalNetworkRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status start end } } } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } } } } } } } __typename } }"

    // Returned by name(); it equals the operation name after query in the document text.
    const val OPERATION_NAME: kotlin.String = "search"
  }
}
