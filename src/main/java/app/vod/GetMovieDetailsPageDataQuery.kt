/*
 * Describes one GraphQL read that fetches a single VOD asset for a details page, along with its
 * trailers, metadata, purchase entitlements, per-profile state and a paged list of related content
 * folders. A caller builds GetMovieDetailsPageDataQuery from ids, page sizes, cursors and image
 * sizes. The query object then hands the operation id, name and document text to the client,
 * writes its variables through an external adapter, and supplies the adapter that parses the
 * response into Data. The nested data classes follow the document's selection set level by level:
 * Data leads through VodAsset, RelatedContent, Folders, Edge, Node, FirstItems and Edge1 down to
 * Node1, whose typed variants carry each kind of related item.
 */
package app.vod

import app.graphql.adapter.BrowseVariablesAdapter
import app.graphql.adapter.VodAssetAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.VodAssetSelections
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import app.graphql.types.ContentFolderKind
import java.util.Date
import app.graphql.types.RecordingStatus
import app.graphql.types.ProductKind
import app.graphql.types.VideoQuality

/**
 * Each constructor property fills the document variable of the same name. firstFolders and
 * firstItems are page sizes. Both cursors default to Optional.Absent, so a first-page request need
 * not name them. itemsAfterCursor is passed to the items list of every folder in the same
 * response, so one value pages all folders together. thumbnailHeight sizes every thumbnail request
 * in the document, and the three channelLogo values size the channel logos of Series,
 * NetworkRecording and Event items.
 */
data class GetMovieDetailsPageDataQuery(
    val vodAssetId: String,
    val profileId: String,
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
) : Query<GetMovieDetailsPageDataQuery.Data> {
    /**
     * Returns the fixed operation id string from the companion, so it is the same for every set of
     * variable values.
     */
    override fun id(): String = OPERATION_ID

    /**
     * Inside this class, OPERATION_DOCUMENT reads the companion's document() function, so every
     * instance sends identical text whatever its variables hold.
     */
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Variable writing is delegated to BrowseVariablesAdapter, which receives this whole query
     * object; any IOException from the writer propagates to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        BrowseVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The response parser comes from VodAssetAdapter.Data, and obj() wraps it so the Data object
     * is read from a JSON object.
     */
    override fun adapter(): Adapter<Data> = VodAssetAdapter.Data.obj()

    /**
     * Describes the response root as a field named data of the root query type, with its selection
     * tree taken from VodAssetSelections rather than built here.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4QueriesType.type)
        .selections(VodAssetSelections.INSTANCE.vodAssetSelections)
        .build()

  companion object {
    const val OPERATION_ID: String = "5bdb7716eeb7d580b26389edb549cae4da7a1942fc5feed6982b0083aaf33390"

    // Matches the operation name written after the query keyword in the document text.
    const val OPERATION_NAME: String = "getMovieDetailsPageData"

    // Uses a custom getter rather than const, so each read calls document(); the returned literal
    // never varies.
    val OPERATION_DOCUMENT: String
      get() = document()

    // GraphQL document sent for this operation.
    fun document(): String =
        "query getMovieDetailsPageData(\$vodAssetId: ID!, \$profileId: ID!, \$firstFolders: Int!, \$foldersAfterCursor: String, \$firstItems: Int!, \$itemsAfterCursor: String, \$thumbnailHeight: Int!, \$backgroundWidth: Int!, \$backgroundHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour!) { vodAsset(id: \$vodAssetId) { id title duration thumbnail(height: \$thumbnailHeight) { url } backgroundImage(width: \$backgroundWidth, height: \$backgroundHeight) { url } trailers { id itemCount items { id title } } parentalRating { id rank adult } metadata { id title originalTitle shortDescription country year fullDescription actors directors audioLanguages subtitleLanguages genre { title } seriesInfo { title } episodeInfo { number title season } ratings { id value name } } entitlements { itemCount items { id playback temporary playbackAvailableUntil product { id price { id amount currency hasCoupon } kind title videoQuality entitlement { availableUntil } packageProduct } } } personalInfo(profileId: \$profileId) { favourited bookmark { position } } relatedContent { folders(first: \$firstFolders, after: \$foldersAfterCursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { title kind firstItems: items(first: \$firstItems, after: \$itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } metadata { id year fullDescription seriesInfo { title } episodeInfo { number season title } genre { title } } personalInfo(profileId: \$profileId) { bookmark { position } favourited } vodAssetEntitlements: entitlements { items { id playback playbackAvailableUntil } } } ... on VODProduct { id title thumbnail(height: \$thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: \$profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } content { kind } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title content { kind } subtitle episodeCount thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } event { id title start end startOverTVAfterTime startOverTVBeforeTime thumbnail(height: \$thumbnailHeight) { url } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil ppvTV } parentalRating { rank adult id } } } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV } } } } } } } } } __typename } }"
  }

  /**
   * vodAsset is nullable, so callers must handle a response that carries no asset for the
   * requested id.
   */
  data class Data(
    val vodAsset: VodAsset?,
  ) : Query.Data

  /**
   * Fields follow the vodAsset selection, with __typename placed last because the document selects
   * it after relatedContent. The thumbnail and backgroundImage sizes come from the query's image
   * variables, and personalInfo is scoped to profileId.
   */
  data class VodAsset(
    val id: String,
    val title: String,
    val duration: Int,
    val thumbnail: Thumbnail?,
    val backgroundImage: BackgroundImage?,
    val trailers: Trailers,
    val parentalRating: ParentalRating,
    val metadata: Metadata,
    val entitlements: Entitlements,
    val personalInfo: PersonalInfo?,
    val relatedContent: RelatedContent?,
    val __typename: String,
  )

  /**
   * The image object and its url are separately nullable, so an image that is present may still
   * have no url.
   */
  data class Thumbnail(
    val url: String?,
  )

  data class BackgroundImage(
    val url: String?,
  )

  /**
   * itemCount is a separately selected field, not derived from items.size, so the two can differ.
   */
  data class Trailers(
    val id: String,
    val itemCount: Int,
    val items: List<Item>,
  )

  data class Item(
    val id: String,
    val title: String,
  )

  data class ParentalRating(
    val id: String,
    val rank: Int,
    val adult: Boolean,
  )

  /**
   * Every field except id and title is nullable. A null list field is distinct from an empty list.
   */
  data class Metadata(
    val id: String,
    val title: String,
    val originalTitle: String?,
    val shortDescription: String?,
    val country: String?,
    val year: Int?,
    val fullDescription: String?,
    val actors: List<String>?,
    val directors: List<String>?,
    val audioLanguages: List<String>?,
    val subtitleLanguages: List<String>?,
    val genre: Genre?,
    val seriesInfo: SeriesInfo?,
    val episodeInfo: EpisodeInfo?,
    val ratings: List<Rating>?,
  )

  data class Genre(
    val title: String,
  )

  data class SeriesInfo(
    val title: String?,
  )

  /**
   * Holds the same three values as EpisodeInfo1 but in a different order, matching the order each
   * selection names them.
   */
  data class EpisodeInfo(
    val number: Int?,
    val title: String?,
    val season: Int?,
  )

  data class Rating(
    val id: String,
    val value: Int,
    val name: String?,
  )

  /**
   * Purchase options for the asset. Each Item1 may point to a Product, which in turn may carry a
   * Price and an Entitlement.
   */
  data class Entitlements(
    val itemCount: Int,
    val items: List<Item1>,
  )

  /**
   * playback and temporary are required flags, while playbackAvailableUntil and product can each
   * be null.
   */
  data class Item1(
    val id: String,
    val playback: Boolean,
    val temporary: Boolean,
    val playbackAvailableUntil: Date?,
    val product: Product?,
  )

  /**
   * kind and videoQuality use the generated ProductKind and VideoQuality enums, and only
   * videoQuality may be null.
   */
  data class Product(
    val id: String,
    val price: Price?,
    val kind: ProductKind,
    val title: String,
    val videoQuality: VideoQuality?,
    val entitlement: Entitlement?,
    val packageProduct: Boolean,
  )

  /**
   * amount is a Double paired with a currency string. hasCoupon can be null, which is distinct
   * from false.
   */
  data class Price(
    val id: String,
    val amount: Double,
    val currency: String,
    val hasCoupon: Boolean?,
  )

  data class Entitlement(
    val availableUntil: Date?,
  )

  /**
   * Per-profile state requested with profileId: favourited is always present, but bookmark may be
   * null.
   */
  data class PersonalInfo(
    val favourited: Boolean,
    val bookmark: Bookmark?,
  )

  data class Bookmark(
    val position: Int,
  )

  data class RelatedContent(
    val folders: Folders,
  )

  /**
   * Folder page requested with firstFolders and foldersAfterCursor. Under the Relay cursor
   * convention, pageInfo.endCursor is the value to pass back as foldersAfterCursor for the next
   * page.
   */
  data class Folders(
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  /**
   * PageInfo and PageInfo1 have the same shape but stay separate because one describes the folder
   * page and the other a folder's item page.
   */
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
   * firstItems takes its name from the alias on the items field in the document. It is nullable,
   * so a folder may come back without an item page.
   */
  data class Node(
    val title: String,
    val kind: ContentFolderKind,
    val firstItems: FirstItems?,
  )

  /**
   * totalCount is nullable, so the total may be unknown even when edges are present.
   */
  data class FirstItems(
    val totalCount: Int?,
    val pageInfo: PageInfo1,
    val edges: List<Edge1>,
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
   * __typename names the item's concrete type. Each onX property corresponds to one inline
   * fragment in the document and is nullable, since a node matches only the fragment of its own
   * type. Readers choose a variant by checking which property is non-null or by comparing
   * __typename.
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

  data class OnVODFolder(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail1?,
    val parentalRating: ParentalRating1,
  )

  /**
   * Thumbnail1 through Thumbnail7 share one shape, with one class for each place a thumbnail is
   * selected.
   */
  data class Thumbnail1(
    val url: String?,
  )

  data class ParentalRating1(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * vodAssetEntitlements is the aliased entitlements field. It selects only id, playback and
   * playbackAvailableUntil per item, unlike the fuller top-level Item1.
   */
  data class OnVODAsset(
    val id: String,
    val title: String,
    val duration: Int,
    val thumbnail: Thumbnail2?,
    val parentalRating: ParentalRating2,
    val metadata: Metadata1,
    val personalInfo: PersonalInfo1?,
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
   * A reduced metadata selection without cast, languages, descriptions other than fullDescription,
   * or ratings.
   */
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

  /**
   * Field order follows this fragment's selection (number, season, title), which differs from
   * EpisodeInfo.
   */
  data class EpisodeInfo1(
    val number: Int?,
    val season: Int?,
    val title: String?,
  )

  data class Genre1(
    val title: String,
  )

  data class PersonalInfo1(
    val bookmark: Bookmark1?,
    val favourited: Boolean,
  )

  data class Bookmark1(
    val position: Int,
  )

  data class VodAssetEntitlements(
    val items: List<Item2>,
  )

  data class Item2(
    val id: String,
    val playback: Boolean,
    val playbackAvailableUntil: Date?,
  )

  /**
   * productParentalRating is an alias on parentalRating and, unlike the ratings of the other
   * variants, it is nullable.
   */
  data class OnVODProduct(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail3?,
    val productParentalRating: ProductParentalRating?,
    val personalInfo: PersonalInfo2?,
  )

  data class Thumbnail3(
    val url: String?,
  )

  data class ProductParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class PersonalInfo2(
    val favourited: Boolean,
  )

  /**
   * seasonInfos can be null as a whole, and each SeasonInfo field is nullable too. content.kind
   * reuses ContentFolderKind.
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
   * channel is optional, and its logo is requested with the three channelLogo variables.
   */
  data class OnSeries(
    val id: String,
    val title: String,
    val content: Content1,
    val subtitle: String?,
    val episodeCount: Int,
    val thumbnail: Thumbnail5?,
    val parentalRating: ParentalRating4,
    val channel: Channel?,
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

  data class Channel(
    val id: String,
    val logo: Logo?,
  )

  data class Logo(
    val url: String?,
  )

  /**
   * start, end, status and event are required. personalRecordingInfo is the aliased personalInfo
   * field and, unlike the other personal blocks in this query, it is non-null.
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
    val bookmark: Bookmark2?,
    val favourited: Boolean,
  )

  data class Bookmark2(
    val position: Int,
  )

  data class Channel1(
    val id: String,
    val logo: Logo1?,
  )

  data class Logo1(
    val url: String?,
  )

  /**
   * Event nested under a recording. The start-over values are nullable Ints, and eventEntitlements
   * is the aliased entitlements field.
   */
  data class Event(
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

  /**
   * All four fields are required, including catchupTVAvailableUntil, so a present block always
   * carries a date.
   */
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
   * Event item listed directly in a folder. Its start-over fields appear in the reverse order of
   * Event's, following this fragment's selection order.
   */
  data class OnEvent(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail7?,
    val personalEventInfo: PersonalEventInfo?,
    val parentalRating: ParentalRating6,
    val channel: Channel2?,
    val entitlements: Entitlements1?,
  )

  data class Thumbnail7(
    val url: String?,
  )

  data class PersonalEventInfo(
    val bookmark: Bookmark3?,
    val favourited: Boolean,
  )

  data class Bookmark3(
    val position: Int,
  )

  data class ParentalRating6(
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
   * Unlike EventEntitlements, this selection has no ppvTV flag, and its field order follows this
   * fragment.
   */
  data class Entitlements1(
    val catchupTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val restartTV: Boolean,
  )
}
