/*
 * Describes one GraphQL query that loads a VOD folder page: the folder's own fields, its
 * sub-folders with a first page of their items, and a parent content folder list. An instance's
 * eleven properties become the operation variables through serializeVariables, document(), id()
 * and name() give what is sent, and adapter() turns the JSON reply into the Data tree below.
 * gridView picks one of two content selections: true gives only sub-folder ids, titles and a
 * count, false gives sub-folders with kinds and items. Items are of mixed kinds, so each item node
 * holds __typename plus one nullable field per inline fragment. Classes with numbered names repeat
 * a shape because each place the document selects a field gets its own class.
 */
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
    val foldersAfterCursor: Optional<String?> = Optional.Absent,
    val firstFolders: Optional<Int?> = Optional.Absent,
    val firstItems: Optional<Int?> = Optional.Absent,
    val itemsAfterCursor: Optional<String?> = Optional.Absent,
    val thumbnailHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<ImageFlavour?> = Optional.Absent,
    val gridView: Boolean
) : Query<GetVodFolderDetailsPageDataQuery.Data> {

  /**
   * Holds the operation text and its two identifiers; id() and name() return their own literals
   * rather than reading these constants.
   */
  companion object {
    /**
     * In Kotlin a bare $ starts a string template, so each GraphQL variable is written as
     * ${'$'}name to produce a literal $name. Folder, series, event and vodItem all read the same
     * $id and $profileId, so one request asks every root about that id. Sub-folders page by
     * $first/$cursor and items page by $firstItems/$cursor2, so each list keeps its own cursor.
     * Every thumbnail shares $width, $height and $filter, including the one in the vodItemPreview
     * fragment.
     */
    val OPERATION_DOCUMENT: String = "query getVODFolderDetailsPageData(${'$'}id: ID!, ${'$'}profileId: ID!, ${'$'}foldersAfterCursor: String, ${'$'}firstFolders: Int, ${'$'}firstItems: Int, ${'$'}itemsAfterCursor: String, ${'$'}thumbnailHeight: Int!, ${'$'}channelLogoWidth: Int!, ${'$'}channelLogoHeight: Int!, ${'$'}channelLogoFlavour: ImageFlavour, ${'$'}gridView: Boolean!) { vodFolder(id: ${'$'}id) { id title parentalRating { rank adult id } content @skip(if: ${'$'}gridView) { id folders(first: ${'$'}firstFolders, after: ${'$'}foldersAfterCursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { id title kind firstItems: items(first: ${'$'}firstItems, after: ${'$'}itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: ${'$'}thumbnailHeight) { url } metadata { id year fullDescription seriesInfo { id title } episodeInfo { number season title } genre { title } } vodAssetEntitlements: entitlements { items { playbackAvailableUntil playback } } parentalRating { rank adult id } personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } } ... on VODProduct { id title thumbnail(height: ${'$'}thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: ${'$'}profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title subtitle episodeCount content { kind } thumbnail(height: ${'$'}thumbnailHeight) { url } channel { logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { url } } parentalRating { rank adult id } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { url } } event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } personalEventInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status start end } } } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV } } } } } } } } } content @include(if: ${'$'}gridView) { folders(first: ${'$'}firstFolders, after: ${'$'}foldersAfterCursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } totalCount edges { cursor node { id title } } } } useParentFolder parentContentFolderList { id expiry folders(first: ${'$'}firstFolders, after: ${'$'}foldersAfterCursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { id title kind firstItems: items(first: ${'$'}firstItems, after: ${'$'}itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: ${'$'}thumbnailHeight) { url } metadata { id year fullDescription seriesInfo { id title } episodeInfo { number season title } genre { title } } vodAssetEntitlements: entitlements { items { playbackAvailableUntil playback } } parentalRating { rank adult id } personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } } ... on VODProduct { id title thumbnail(height: ${'$'}thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: ${'$'}profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title subtitle episodeCount content { kind } thumbnail(height: ${'$'}thumbnailHeight) { url } channel { logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { url } } parentalRating { rank adult id } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { url } } event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } personalEventInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV } } } } } } } } } } }"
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
    /**
     * Returns a literal, not OPERATION_NAME, so both have to change together with the name after
     * "query" in the document.
     */
    override fun name(): String = "getVODFolderDetailsPageData"
    /**
     * OPERATION_DOCUMENT is a plain val set once when the companion is initialised, so every call
     * returns the same string.
     */
    override fun document(): String = Companion.OPERATION_DOCUMENT

    /**
     * Passes the whole query to FolderPageInputAdapter, which writes the variables; the names it
     * writes must match the eleven declared in OPERATION_DOCUMENT, from id to gridView, or the
     * server sees them unbound.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        FolderPageInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * ResponseAdapters4.Data reads the reply into Data; it reads fields by their response names,
     * aliases such as firstItems included, so editing the document means editing that adapter and
     * the classes below in step.
     */
    override fun adapter(): Adapter<Data> = ResponseAdapters4.Data.obj()

    /**
     * vodFolderRootField is the compiled form of the same selection tree and has to follow any
     * change to OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Nexx4QueriesType.type).selections(SelectionSets4.INSTANCE.vodFolderRootField).build()

  /**
   * vodFolder is null when the server returns no folder for id; it is the only root field.
   */
  data class Data(
    val vodFolder: VodFolder?,
  ) : Query.Data

  data class VodFolder(
    val id: String,
    val title: String,
    val parentalRating: ParentalRating,
    val content: Content?,
    val useParentFolder: Boolean,
    val parentContentFolderList: ParentContentFolderList?,
  )

  /**
   * Rating of the folder itself; the item fragments read the same three fields into
   * ParentalRating1 to ParentalRating12, which are distinct types despite the equal shape.
   */
  data class ParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * id is nullable because only the list selection (gridView false) asks for it.
   */
  data class Content(
    val id: String?,
    val folders: Folders,
  )

  /**
   * totalCount is selected only in grid mode, so with gridView false it is null; these folders
   * page by firstFolders and foldersAfterCursor.
   */
  data class Folders(
    val pageInfo: PageInfo,
    val edges: List<Edge>,
    val totalCount: Int?,
  )

  /**
   * The query passes foldersAfterCursor as the after argument of folders, so endCursor from here
   * is the value that fits it for the next page while hasNextPage is true.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  /**
   * Each edge carries its own non-null cursor next to the folder node.
   */
  data class Edge(
    val cursor: String,
    val node: Node,
  )

  /**
   * kind and firstItems are nullable because only the list selection asks for them; in grid mode a
   * node has just id and title.
   */
  data class Node(
    val id: String,
    val title: String,
    val kind: ContentFolderKind?,
    val firstItems: FirstItems?,
  )

  /**
   * Result of items read under the alias firstItems. Every folder's items take the same firstItems
   * and itemsAfterCursor, so with firstItems 10 and no cursor each sub-folder returns up to its
   * first 10 items, and a cursor taken from one folder is also sent for all the others.
   */
  data class FirstItems(
    val totalCount: Int?,
    val pageInfo: PageInfo1,
    val edges: List<Edge1>,
  )

  /**
   * Paging state of one folder's items, kept apart from the folders' PageInfo though the fields
   * are the same.
   */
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
   * An item may be any of seven kinds; __typename names the one the server returned and each onX
   * field holds the fields of the matching inline fragment, so readers check __typename or which
   * field is set before use.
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
   * A sub-folder shown as an item: only id, title, thumbnail and rating are selected.
   */
  data class OnVODFolder(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail?,
    val parentalRating: ParentalRating1,
  )

  /**
   * The thumbnail is requested with thumbnailHeight alone, so width is left to the server; url may
   * still be null.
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
   * vodAssetEntitlements is entitlements under an alias, keeping its items list apart from the
   * Event fragment's catch-up entitlements; personalInfo is the one for profileId.
   */
  data class OnVODAsset(
    val id: String,
    val title: String,
    val duration: Int,
    val thumbnail: Thumbnail1?,
    val metadata: Metadata,
    val vodAssetEntitlements: VodAssetEntitlements,
    val parentalRating: ParentalRating2,
    val personalInfo: PersonalInfo?,
  )

  data class Thumbnail1(
    val url: String?,
  )

  /**
   * Only id is required; year, description, series, episode and genre may each be missing.
   */
  data class Metadata(
    val id: String,
    val year: Int?,
    val fullDescription: String?,
    val seriesInfo: SeriesInfo?,
    val episodeInfo: EpisodeInfo?,
    val genre: Genre?,
  )

  data class SeriesInfo(
    val id: String,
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

  data class VodAssetEntitlements(
    val items: List<Item>,
  )

  /**
   * One entitlement entry: the date is nullable while the playback flag is always present.
   */
  data class Item(
    val playbackAvailableUntil: Date?,
    val playback: Boolean,
  )

  data class ParentalRating2(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * bookmark may be absent while favourited is always present.
   */
  data class PersonalInfo(
    val bookmark: Bookmark?,
    val favourited: Boolean,
  )

  data class Bookmark(
    val position: Int,
  )

  /**
   * parentalRating is read under the alias productParentalRating and is nullable here, unlike the
   * other fragments; personalInfo carries only favourited.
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
   * seasonInfos may be null, and each entry's episodeCount and number may be null too.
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
   * Unlike OnVODSeries it carries subtitle, the kind of its content and a channel whose logo uses
   * channelLogoWidth, channelLogoHeight and channelLogoFlavour; that channel has no id.
   */
  data class OnSeries(
    val id: String,
    val title: String,
    val subtitle: String?,
    val episodeCount: Int,
    val content: Content1,
    val thumbnail: Thumbnail4?,
    val channel: Channel?,
    val parentalRating: ParentalRating4,
  )

  data class Content1(
    val kind: ContentFolderKind,
  )

  data class Thumbnail4(
    val url: String?,
  )

  data class Channel(
    val logo: Logo?,
  )

  data class Logo(
    val url: String?,
  )

  data class ParentalRating4(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * personalInfo is read under the alias personalRecordingInfo and is required here; event holds
   * the recorded broadcast and is also required, while channel, which includes its id, may be
   * null.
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

  data class Channel1(
    val id: String,
    val logo: Logo1?,
  )

  data class Logo1(
    val url: String?,
  )

  /**
   * The recorded broadcast: no personal info, channel or entitlements are selected for it, unlike
   * OnEvent.
   */
  data class Event(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail5?,
    val parentalRating: ParentalRating5,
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
   * personalInfo is aliased personalEventInfo; its channel logo is asked for without the flavour
   * argument, so channelLogoFlavour does not affect it.
   */
  data class OnEvent(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail6?,
    val parentalRating: ParentalRating6,
    val personalEventInfo: PersonalEventInfo?,
    val channel: Channel2?,
    val entitlements: Entitlements?,
  )

  data class Thumbnail6(
    val url: String?,
  )

  data class ParentalRating6(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * recordings is selected with kindFilter NETWORK, and only in the list selection; the parent
   * list's events have no such field.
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
   * onNetworkRecording holds the fragment's fields when __typename names a NetworkRecording.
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
  )

  data class Logo2(
    val url: String?,
  )

  /**
   * The object may be null, but once present catchupTVAvailableUntil is required.
   */
  data class Entitlements(
    val catchupTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val restartTV: Boolean,
  )

  /**
   * Asked for in both grid and list mode, with the same folder and item paging variables as
   * content, so one set of cursors drives both lists.
   */
  data class ParentContentFolderList(
    val id: String,
    val expiry: Date,
    val folders: Folders1,
  )

  /**
   * No totalCount is selected here, unlike Folders.
   */
  data class Folders1(
    val pageInfo: PageInfo2,
    val edges: List<Edge2>,
  )

  data class PageInfo2(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  data class Edge2(
    val cursor: String,
    val node: Node2,
  )

  /**
   * kind is required here, while Node.kind is nullable because the grid selection leaves it out.
   */
  data class Node2(
    val id: String,
    val title: String,
    val kind: ContentFolderKind,
    val firstItems: FirstItems1?,
  )

  /**
   * Same items selection as FirstItems, with the same shared firstItems and itemsAfterCursor.
   */
  data class FirstItems1(
    val totalCount: Int?,
    val pageInfo: PageInfo3,
    val edges: List<Edge3>,
  )

  data class PageInfo3(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  data class Edge3(
    val cursor: String,
    val node: Node3,
  )

  /**
   * Mirrors Node1 for the parent list's items; its fragment classes carry their own numbers.
   */
  data class Node3(
    val __typename: String,
    val onVODFolder: OnVODFolder1?,
    val onVODAsset: OnVODAsset1?,
    val onVODProduct: OnVODProduct1?,
    val onVODSeries: OnVODSeries1?,
    val onSeries: OnSeries1?,
    val onNetworkRecording: OnNetworkRecording2?,
    val onEvent: OnEvent1?,
  )

  /**
   * Same fields as OnVODFolder, in the parent-list branch.
   */
  data class OnVODFolder1(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail7?,
    val parentalRating: ParentalRating7,
  )

  data class Thumbnail7(
    val url: String?,
  )

  data class ParentalRating7(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * Same shape as OnVODAsset, with its own metadata, entitlement and rating classes.
   */
  data class OnVODAsset1(
    val id: String,
    val title: String,
    val duration: Int,
    val thumbnail: Thumbnail8?,
    val metadata: Metadata1,
    val vodAssetEntitlements: VodAssetEntitlements1,
    val parentalRating: ParentalRating8,
    val personalInfo: PersonalInfo2?,
  )

  data class Thumbnail8(
    val url: String?,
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
    val id: String,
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

  data class VodAssetEntitlements1(
    val items: List<Item1>,
  )

  data class Item1(
    val playbackAvailableUntil: Date?,
    val playback: Boolean,
  )

  data class ParentalRating8(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class PersonalInfo2(
    val bookmark: Bookmark3?,
    val favourited: Boolean,
  )

  data class Bookmark3(
    val position: Int,
  )

  /**
   * As in OnVODProduct, the rating comes through the productParentalRating alias and may be null.
   */
  data class OnVODProduct1(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail9?,
    val productParentalRating: ProductParentalRating1?,
    val personalInfo: PersonalInfo3?,
  )

  data class Thumbnail9(
    val url: String?,
  )

  data class ProductParentalRating1(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class PersonalInfo3(
    val favourited: Boolean,
  )

  /**
   * Same shape as OnVODSeries, for the parent list.
   */
  data class OnVODSeries1(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo1>?,
    val thumbnail: Thumbnail10?,
    val parentalRating: ParentalRating9,
  )

  data class SeasonInfo1(
    val episodeCount: Int?,
    val number: Int?,
  )

  data class Thumbnail10(
    val url: String?,
  )

  data class ParentalRating9(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * Same shape as OnSeries; its channel logo also uses the flavour variable.
   */
  data class OnSeries1(
    val id: String,
    val title: String,
    val subtitle: String?,
    val episodeCount: Int,
    val content: Content2,
    val thumbnail: Thumbnail11?,
    val channel: Channel3?,
    val parentalRating: ParentalRating10,
  )

  data class Content2(
    val kind: ContentFolderKind,
  )

  data class Thumbnail11(
    val url: String?,
  )

  data class Channel3(
    val logo: Logo3?,
  )

  data class Logo3(
    val url: String?,
  )

  data class ParentalRating10(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * Same shape as OnNetworkRecording: the recorded event and personal info are required.
   */
  data class OnNetworkRecording2(
    val id: String,
    val start: Date,
    val end: Date,
    val status: RecordingStatus,
    val personalRecordingInfo: PersonalRecordingInfo1,
    val channel: Channel4?,
    val event: Event1,
  )

  data class PersonalRecordingInfo1(
    val bookmark: Bookmark4?,
    val favourited: Boolean,
  )

  data class Bookmark4(
    val position: Int,
  )

  data class Channel4(
    val id: String,
    val logo: Logo4?,
  )

  data class Logo4(
    val url: String?,
  )

  /**
   * The recorded broadcast inside OnNetworkRecording2, selected like Event.
   */
  data class Event1(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail12?,
    val parentalRating: ParentalRating11,
  )

  data class Thumbnail12(
    val url: String?,
  )

  data class ParentalRating11(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * Same as OnEvent, except that PersonalEventInfo1 has no recordings because the parent-list
   * selection does not ask for them.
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
    val channel: Channel5?,
    val entitlements: Entitlements1?,
  )

  data class Thumbnail13(
    val url: String?,
  )

  data class ParentalRating12(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * Only bookmark and favourited: the parent-list selection of personalInfo stops there.
   */
  data class PersonalEventInfo1(
    val bookmark: Bookmark5?,
    val favourited: Boolean,
  )

  data class Bookmark5(
    val position: Int,
  )

  data class Channel5(
    val id: String,
    val logo: Logo5?,
  )

  data class Logo5(
    val url: String?,
  )

  /**
   * As with Entitlements, the object may be null but its date is required once present.
   */
  data class Entitlements1(
    val catchupTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val restartTV: Boolean,
  )
}
