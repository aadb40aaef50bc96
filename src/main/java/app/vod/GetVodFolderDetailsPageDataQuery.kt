package app.vod

import app.graphql.SelectionSets4
import app.graphql.adapter.FolderPageInputAdapter
import app.graphql.adapter.ResponseAdapters4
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
import java.util.Date
import app.graphql.types.ContentFolderKind
import app.graphql.types.RecordingStatus

/**
 * Paging arguments and the logo flavour default to Optional.Absent, but thumbnail and logo sizes
 * and gridView have no default and must always be supplied.
 */
data class GetVodFolderDetailsPageDataQuery(
    val id: String,
    val profileId: String,
    val foldersAfterCursor: Optional<String> = Optional.Absent,
    val firstFolders: Optional<Int> = Optional.Absent,
    val firstItems: Optional<Int> = Optional.Absent,
    val itemsAfterCursor: Optional<String> = Optional.Absent,
    val thumbnailHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<ImageFlavour> = Optional.Absent,
    val gridView: Boolean
) : Query<GetVodFolderDetailsPageDataQuery.Data> {

  companion object {
    /**
     * In Kotlin a bare $ starts a string template, so each GraphQL variable is written as
     * ${'$'}name to produce a literal $name. Folder, series, event and vodItem all read the same
     * $id and $profileId, so one request asks every root about that id. Sub-folders page by
     * $first/$cursor and items page by $firstItems/$cursor2, so each list keeps its own cursor.
     * Every thumbnail shares $width, $height and $filter, including the one in the vodItemPreview
     * fragment.
     */
    val OPERATION_DOCUMENT: String = "query getVODFolderDetailsPageData(${'$'}id: String!, ${'$'}profileId: String!, ${'$'}cursor: String, ${'$'}first: Int, ${'$'}firstItems: Int, ${'$'}cursor2: String, ${'$'}width: Int!, ${'$'}height: Int!, ${'$'}sortOrder: Int!, ${'$'}filter: ImageFlavour, ${'$'}includeDetails: Boolean!) {\n  folder(id: ${'$'}id, profileId: ${'$'}profileId) {\n    __typename\n    id\n    name @include(if: ${'$'}includeDetails)\n    folders(first: ${'$'}first, after: ${'$'}cursor, sort: SORT_BY_NAME, filter: {  }) {\n      __typename\n      pageInfo {\n        __typename\n        hasNextPage\n        endCursor\n      }\n      edges {\n        __typename\n        node {\n          __typename\n          id\n          name\n          childCount\n        }\n      }\n      totalCount\n    }\n    items(first: ${'$'}firstItems, after: ${'$'}cursor2, sort: SORT_BY_TITLE, filter: {  }) {\n      __typename\n      totalCount\n      pageInfo {\n        __typename\n        hasNextPage\n        endCursor\n      }\n      edges {\n        __typename\n        node {\n          __typename\n          id\n          title\n          subTitle\n          description\n          price\n          releaseYear\n          duration\n          viewed\n          favorite\n          thumbnail(width: ${'$'}width, height: ${'$'}height, flavour: ${'$'}filter) {\n            __typename\n            id\n            url\n          }\n          parentalRating {\n            __typename\n            id\n            name @include(if: ${'$'}includeDetails)\n          }\n          playbackAvailableUntil\n          playbackAvailableForSeconds\n          playback\n          formatCodes\n        }\n      }\n    }\n  }\n  series(id: ${'$'}id, profileId: ${'$'}profileId, sort: NUM_SEASONS_ASC, filter: {  }) {\n    __typename\n    pageInfo {\n      __typename\n      hasNextPage\n      endCursor\n    }\n    edges {\n      __typename\n      node {\n        __typename\n        id\n        name\n        description\n        price\n        releaseYear\n        year\n        numberOfSeasons\n        numberOfSeconds\n        version\n        formatCodes\n        viewed\n        favorite\n        uniqueEpisodeVersionCount\n        thumbnail(width: ${'$'}width, height: ${'$'}height, flavour: ${'$'}filter) {\n          __typename\n          id\n          url\n        }\n        parentalRating {\n          __typename\n          id\n          name @include(if: ${'$'}includeDetails)\n        }\n        genres {\n          __typename\n          title\n        }\n        categories {\n          __typename\n          title\n        }\n        playbackAvailableUntil\n        playbackAvailableForSeconds\n        playback\n        availableGeoblocking\n        extended @include(if: ${'$'}includeDetails) {\n          __typename\n          metadataId\n          directors\n          origins\n          audioLanguages\n          subtitleLanguages\n        }\n        metadataId\n      }\n    }\n    totalCount\n  }\n  event(id: ${'$'}id, profileId: ${'$'}profileId) {\n    __typename\n    id\n    title\n    start\n    end\n    startOverTVBeforeTime\n    startOverTVAfterTime\n    thumbnail(width: ${'$'}width, height: ${'$'}height, flavour: ${'$'}filter) {\n      __typename\n      id\n      url\n    }\n    parentalRating {\n      __typename\n      id\n      name @include(if: ${'$'}includeDetails)\n    }\n  }\n  vodItem(id: ${'$'}id, profileId: ${'$'}profileId) {\n    __typename\n    id\n    title\n    fullTitle\n    subTitle\n    releaseYear\n    description\n    year\n    duration\n    price\n    viewed\n    favorite\n    onlyInMobile\n    formatCodes\n    thumbnail(width: ${'$'}width, height: ${'$'}height, flavour: ${'$'}filter) {\n      __typename\n      id\n      url\n    }\n    previews {\n      __typename\n      ...vodItemPreview\n    }\n    extended @include(if: ${'$'}includeDetails) {\n      __typename\n      metadataId\n      directors\n      origins\n      audioLanguages\n      subtitleLanguages\n    }\n    playbackAvailableUntil\n    playbackAvailableForSeconds\n    availableGeoblocking\n    playback\n    metadataId\n    genres {\n      __typename\n      title\n    }\n    responsibles {\n      __typename\n      role\n      name\n    }\n    categories {\n      __typename\n      title\n    }\n    parentalRating {\n      __typename\n      id\n      name @include(if: ${'$'}includeDetails)\n    }\n    bookmark {\n      __typename\n      position\n    }\n  }\n}\nfragment vodItemPreview on VODItemPreview {\n  __typename\n  position\n  thumbnail(width: ${'$'}width, height: ${'$'}height, flavour: ${'$'}filter) {\n    __typename\n    id\n    url\n  }\n  playbackAvailableUntil\n  playbackAvailableForSeconds\n  availableGeoblocking\n  playback\n}"
    /**
     * Must match the name after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "getVODFolderDetailsPageData"

    /**
     * Identifies the exact text of OPERATION_DOCUMENT, so it has to be replaced whenever that
     * document is edited.
     */
    const val OPERATION_ID: String = "0b974240406a07a096dd0132b36ab262ee988cd3ffa349f81f75f9ee46481e96"
  }

    /**
     * This literal must stay identical to OPERATION_ID; changing only one makes id() disagree with
     * the companion constant.
     */
    override fun id(): String = "0b974240406a07a096dd0132b36ab262ee988cd3ffa349f81f75f9ee46481e96"
    override fun name(): String = "getVODFolderDetailsPageData"
    override fun document(): String = Companion.OPERATION_DOCUMENT


    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        FolderPageInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ResponseAdapters4.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Nexx4QueriesType.type).selections(SelectionSets4.INSTANCE.vodFolderRootField).build()

    /**
     * Bookmark through Bookmark5 have the same field but are distinct types, so values cannot be
     * passed between them.
     */
    data class Bookmark(
        val position: Int
    )

    data class Bookmark1(
        val position: Int
    )

    data class Bookmark2(
        val position: Int
    )

    data class Bookmark3(
        val position: Int
    )

    data class Bookmark4(
        val position: Int
    )

    data class Bookmark5(
        val position: Int
    )

    data class Channel(
        val logo: Logo?
    )

    data class Channel1(
        val id: String,
        val logo: Logo1?
    )

    data class Channel2(
        val id: String,
        val logo: Logo2?
    )
  /**
   * Every root is nullable, so callers must handle any of them being absent from the response.
   */
  data class Data(
    val folder: Folder?,
    val bookmarksFolder: Folder?,
    val series: Series?,
    val event: Event1?,
    val vodItem: VodItem?
  ) : app.vod.Data

  /**
   * name is requested only when includeDetails is true, which is why it is nullable.
   */
  data class Folder(
    val __typename: String,
    val id: String,
    val name: String?,
    val folders: Folders,
    val items: Item
  )

  /**
   * pageInfo.endCursor is passed back as cursor to fetch the next page of sub-folders. totalCount
   * may be null.
   */
  data class Folders(
    val pageInfo: PageInfo,
    val edges: List<Edge>,
    val totalCount: Int?
  )

    data class Node(
        val id: String,
        val title: String,
        val kind: ContentFolderKind,
        val firstItems: ItemConnection?,
    )

  data class Thumbnail(
    val __typename: String,
    val asset: String,
    val url: String?
  )

  /**
   * name is requested only when includeDetails is true, so it can be null even when a rating
   * exists.
   */
  data class ParentalRating(
    val __typename: String,
    val id: String?,
    val name: String?
  )

  data class Genre2(
    val __typename: String,
    val title: String
  )

  data class Responsible(
    val __typename: String,
    val role: String,
    val name: String
  )

  data class Category2(
    val __typename: String,
    val title: String
  )

  data class Series(
    val __typename: String,
    val pageInfo: PageInfo1,
    val edges: List<Edge1>,
    val totalCount: Int?
  )

  /**
   * extended is requested only when includeDetails is true, so it stays null otherwise.
   */
  data class Node1(
    val __typename: String,
    val id: String,
    val name: String,
    val description: String?,
    val price: String?,
    val releaseYear: Int,
    val year: Int,
    val numberOfSeasons: Int,
    val numberOfSeconds: Int,
    val version: Int?,
    val formatCodes: String?,
    val viewed: Boolean?,
    val favorite: Boolean?,
    val uniqueEpisodeVersionCount: Int?,
    val thumbnail: Thumbnail4,
    val parentalRating: ParentalRating2,
    val genres: List<Genre>,
    val categories: List<Category>,
    val playbackAvailableUntil: Date?,
    val playbackAvailableForSeconds: Int,
    val playback: Boolean,
    val availableGeoblocking: Boolean,
    val extended: Extended?,
    val metadataId: String?
  )

  data class Event1(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail?,
    val parentalRating: ParentalRating
  )

  data class FirstItems(
    val totalCount: Int?,
    val pageInfo: PageInfo3,
    val edges: List<Edge3>
  )

  data class FirstItems1(
    val totalCount: Int?,
    val pageInfo: PageInfo1,
    val edges: List<Edge1>
  )

  data class Folders1(
    val pageInfo: PageInfo2,
    val edges: List<Edge2>
  )

  data class Genre(
    val title: String
  )

  data class Genre1(
    val title: String
  )

  data class Item(
    val playbackAvailableUntil: Date?,
    val playback: Boolean
  )

  data class Item1(
    val playbackAvailableUntil: Date?,
    val playback: Boolean
  )
    data class Logo(
        val url: String?,
    )

    data class Logo1(
        val url: String?,
    )

    data class Logo2(
        val url: String?,
    )

    data class Logo3(
        val url: String?,
    )

    data class Logo4(
        val url: String?,
    )

    data class Logo5(
        val url: String?,
    )

    data class Metadata(
        val id: String,
        val year: Int?,
        val fullDescription: String?,
        val seriesInfo: SeriesInfo?,
        val episodeInfo: EpisodeInfo?,
        val genre: Category105?,
    )

    /**
     * Same fields as Metadata but built from different nested types (SeriesInfo7, EpisodeInfo8,
     * Category21), so values of the two classes are not interchangeable.
     */
    data class Metadata1(
        val id: String,
        val year: Int?,
        val fullDescription: String?,
        val seriesInfo: SeriesInfo7?,
        val episodeInfo: EpisodeInfo8?,
        val genre: Category21?,
    )

  data class Node2(
    public val id: String,
    public val title: String,
    public val kind: ContentFolderKind,
    public val firstItems: FirstItemsFragment?,
  )

  /**
   * Same dispatch on __typename as Node1, but built from the second fragment set, so Node1 and
   * Node3 values are not interchangeable.
   */
  data class Node3(
    public val __typename: String,
    public val onVODFolder: FolderFragment2?,
    public val onVODAsset: AssetFragment2?,
    public val onVODProduct: ProductFragment2?,
    public val onVODSeries: VodSeries1?,
    public val onSeries: SeriesDetails?,
    public val onNetworkRecording: NetworkRecordingFragment2?,
    public val onEvent: EventFragment2?,
  )

    data class OnEvent(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val startOverTVBeforeTime: Int?,
        val startOverTVAfterTime: Int?,
        val thumbnail: Thumbnail2?,
        val parentalRating: ParentalRating6,
        val personalEventInfo: PersonalEventInfo?,
        val channel: Channel2?,
        val entitlements: Entitlements?
    )

    /**
     * Same fields as OnEvent but with different nested types, so the two cannot be used in place
     * of each other.
     */
    data class OnEvent1(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val startOverTVBeforeTime: Int?,
        val startOverTVAfterTime: Int?,
        val thumbnail: Thumbnail13?,
        val parentalRating: ParentalRating12,
        val personalEventInfo: PersonalEventInfo1?,
        val channel: ChannelIdAndLogoAlt?,
        val entitlements: EntitlementsAlt?
    )

    data class OnNetworkRecording(
        val id: String,
        val start: Date,
        val end: Date,
        val status: RecordingStatus,
        val personalRecordingInfo: PersonalRecordingInfo,
        val channel: Channel1?,
        val event: Event
    )
  /**
   * Separate selections on the same type; fields differ, so they are not interchangeable.
   */
  data class OnNetworkRecording1(
    val id: kotlin.String,
    val status: app.graphql.types.RecordingStatus,
    val start: java.util.Date,
    val end: java.util.Date
  )

  data class OnNetworkRecording2(
    val id: kotlin.String,
    val start: java.util.Date,
    val end: java.util.Date,
    val status: app.graphql.types.RecordingStatus,
    val personalRecordingInfo: PersonalRecordingInfo,
    val channel: RecordingChannel?,
    val event: RecordingEvent
  )

  data class OnSeries(
    val id: kotlin.String,
    val title: kotlin.String,
    val subtitle: kotlin.String?,
    val episodeCount: Int,
    val content: PersonalInfoData,
    val thumbnail: ThumbnailInfo?,
    val channel: ChannelInfo?,
    val parentalRating: ParentalRating3
  )

  data class OnSeries1(
    val id: kotlin.String,
    val title: kotlin.String,
    val subtitle: kotlin.String?,
    val episodeCount: Int,
    val content: PermissionChecker,
    val thumbnail: ThumbnailDetail?,
    val channel: ChannelDetail?,
    val parentalRating: ParentalRatingDetail
  )

    data class OnVODAsset(
        val id: String,
        val title: String,
        val duration: Int,
        val thumbnail: Thumbnail?,
        val metadata: AssetMetadata,
        val vodAssetEntitlements: AssetEntitlements,
        val parentalRating: AssetParentalRating,
        val personalInfo: PersonalInfo?,
    )

    /**
     * Same fields as OnVODAsset, but every nested type is a separate numbered class, so values
     * from one cannot be passed as the other without mapping.
     */
    data class OnVODAsset1(
        val id: String,
        val title: String,
        val duration: Int,
        val thumbnail: Thumbnail1?,
        val metadata: AssetMetadata1,
        val vodAssetEntitlements: AssetEntitlements1,
        val parentalRating: AssetParentalRating1,
        val personalInfo: PersonalInfo1?,
    )

    data class OnVODFolder(
        val id: String,
        val title: String,
        val thumbnail: Thumbnail2?,
        val parentalRating: FolderParentalRating,
    )

    data class OnVODFolder1(
        val id: String,
        val title: String,
        val thumbnail: Thumbnail3?,
        val parentalRating: FolderParentalRating1,
    )

    /**
     * Unlike the asset and folder shapes, a product's parental rating may be null.
     */
    data class OnVODProduct(
        val id: String,
        val title: String,
        val thumbnail: Thumbnail4?,
        val productParentalRating: ProductParentalRating?,
        val personalInfo: PersonalInfo2?,
    )

  data class OnVODProduct1(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail3?,
    val productParentalRating: ProductParentalRating?,
    val personalInfo: FavouriteFlag?,
  )

  data class OnVODSeries(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo>?,
    val thumbnail: Thumbnail10?,
    val parentalRating: ParentalRating32,
  )

  data class OnVODSeries1(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo1>?,
    val thumbnail: Thumbnail1?,
    val parentalRating: ParentalRating9,
  )

  /**
   * PageInfo, PageInfo1 and PageInfo2 have identical fields but are separate types, so one cannot
   * be passed where another is expected without copying.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  data class PageInfo1(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  data class PageInfo2(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )
    /**
     * The numbered Thumbnail types have the same shape but are separate types, so one cannot be
     * passed where another is expected.
     */
    data class Thumbnail10(
        val url: String?
    )

    data class Thumbnail11(
        val url: String?
    )

    data class Thumbnail12(
        val url: String?
    )

    data class Thumbnail13(
        val url: String?
    )

    data class Thumbnail2(
        val url: String?
    )

    data class Thumbnail3(
        val url: String?
    )

    data class Thumbnail4(
        val url: String?
    )

    data class Thumbnail5(
        val url: String?
    )

    data class Thumbnail6(
        val url: String?
    )

    data class Thumbnail7(
        val url: String?
    )

    data class Thumbnail8(
        val url: String?
    )

    data class Thumbnail9(
        val url: String?
    )

    data class VodAssetEntitlements(
        val items: List<EntitlementItem>
    )

    data class VodAssetEntitlements1(
        val items: List<EntitlementItem1>
    )

    data class VodFolder(
        val id: String,
        val title: String,
        val parentalRating: ParentalRating2,
        val content: FolderContent?,
        val useParentFolder: Boolean,
        val parentContentFolderList: ParentContentFolderList?
    )
}
