/*
 * Defines one paged GraphQL query that fetches a profile's library as folders ("stripes") of mixed
 * items, plus its recording quota, and the typed result it decodes into. The constructor holds the
 * query variables. adapter() turns the JSON response into Data. Data nests MyLibrary, then
 * Folders, Edge, Node, FirstItems, Edge1 and Node1, where each item lands in whichever on* branch
 * fits its runtime type. id(), name() and document() give the operation's identity and text, and
 * rootField() gives the field tree from SelectionSets2.
 */
package app.vod

import app.graphql.SelectionSets2
import app.graphql.adapter.GetMyLibraryStripesQueryResponseAdapter
import app.graphql.adapter.UpdateProfileVariablesAdapter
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
import app.graphql.types.QuotaKind
import app.graphql.types.RecordingStatus
import java.util.Date

/**
 * The variables are sent under the same names in the document. Optional.Absent is the default for
 * the paging and flavour arguments, so a caller can leave them unset, which is distinct from
 * passing Optional.Present(null).
 */
data class GetMyLibraryStripesQuery(
    val profileId: String,
    val firstFolders: Optional<Int?> = Optional.Absent,
    val foldersAfterCursor: Optional<String?> = Optional.Absent,
    val firstItems: Optional<Int?> = Optional.Absent,
    val itemsAfterCursor: Optional<String?> = Optional.Absent,
    val onlyDisplayAdultContent: Boolean,
    val thumbnailHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<ImageFlavour?> = Optional.Absent
) : Query<GetMyLibraryStripesQuery.Data> {

  /**
   * Both root fields are nullable, so a null myLibrary can still come with a quota, and the
   * reverse.
   */
  data class Data(
    val myLibrary: MyLibrary?,
    val recordingQuota: RecordingQuota?,
  ) : Query.Data

  /**
   * __typename here answers the trailing __typename selection on myLibrary in the document.
   */
  data class MyLibrary(
    val id: String,
    val expiry: Date,
    val folders: Folders,
    val __typename: String,
  )

  /**
   * Folder page of myLibrary; edges keeps the server's order, and pageInfo gives the cursors for
   * the next or previous folder page.
   */
  data class Folders(
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  /**
   * Cursors are nullable, so an empty page can report no start or end cursor.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  /**
   * cursor is per-folder and non-null, unlike the nullable PageInfo cursors.
   */
  data class Edge(
    val cursor: String,
    val node: Node,
  )

  /**
   * firstItems is the alias of the folder's items connection; it is null when the server returns
   * no connection for the folder.
   */
  data class Node(
    val id: String,
    val title: String,
    val kind: ContentFolderKind,
    val firstItems: FirstItems?,
  )

  /**
   * totalCount may be null even when edges are present, so it cannot stand in for edges.size.
   */
  data class FirstItems(
    val totalCount: Int?,
    val pageInfo: PageInfo1,
    val edges: List<Edge1>,
  )

  /**
   * Same shape as PageInfo but a separate type, because it belongs to the nested items selection.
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
   * The fragment fields whose type condition matches __typename are filled and the others are
   * null. For example, a VODAsset item sets onVODAsset, while a type with no fragment leaves all
   * seven null.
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
   * Each thumbnail here and in the other branches is sized by the thumbnailHeight variable, and
   * url itself may still be null.
   */
  data class OnVODFolder(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail?,
    val parentalRating: ParentalRating,
  )

  data class Thumbnail(
    val url: String?,
  )

  data class ParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * vodAssetEntitlements is the alias of entitlements, and personalInfo is scoped to profileId and
   * may be null.
   */
  data class OnVODAsset(
    val id: String,
    val title: String,
    val duration: Int,
    val thumbnail: Thumbnail1?,
    val metadata: Metadata,
    val vodAssetEntitlements: VodAssetEntitlements,
    val parentalRating: ParentalRating1,
    val personalInfo: PersonalInfo?,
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

  /**
   * Each Item pairs a playback flag with an optional end date; a null date is just returned as
   * null.
   */
  data class VodAssetEntitlements(
    val items: List<Item>,
  )

  data class Item(
    val playbackAvailableUntil: Date?,
    val playback: Boolean,
  )

  data class ParentalRating1(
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

  /**
   * productParentalRating aliases parentalRating and, unlike the other branches, is nullable.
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
   * seasonInfos is nullable, and each entry's count and number are nullable on their own, so
   * episodeCount is the only guaranteed total.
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
   * channel is nullable, and its logo takes all three logo variables.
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
  )

  data class Content(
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

  data class ParentalRating3(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * personalRecordingInfo aliases personalInfo for profileId; event holds the broadcast's own
   * times, apart from the recording's start and end.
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
   * Event nested under a recording, with no personal info, channel or entitlements, unlike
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
    val parentalRating: ParentalRating4,
  )

  data class Thumbnail5(
    val url: String?,
  )

  data class ParentalRating4(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * personalEventInfo aliases personalInfo for profileId; channel and entitlements are nullable,
   * so a missing channel does not drop the event.
   */
  data class OnEvent(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail6?,
    val parentalRating: ParentalRating5,
    val personalEventInfo: PersonalEventInfo?,
    val channel: Channel2?,
    val entitlements: Entitlements?,
  )

  data class Thumbnail6(
    val url: String?,
  )

  data class ParentalRating5(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * recordings is requested with kindFilter NETWORK. The list can be null, and each entry still
   * carries its own __typename.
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
   * onNetworkRecording is set only when __typename matches NetworkRecording, otherwise it is null.
   */
  data class Recording(
    val __typename: String,
    val onNetworkRecording: OnNetworkRecording1?,
  )

  data class OnNetworkRecording1(
    val id: String,
    val status: RecordingStatus,
    val personalRecordingInfo: PersonalRecordingInfo1,
  )

  data class PersonalRecordingInfo1(
    val bookmark: Bookmark3?,
    val partOfSeriesRecording: Boolean,
    val seasonCancelled: Boolean,
    val seriesCancelled: Boolean,
  )

  data class Bookmark3(
    val position: Int,
  )

  /**
   * The logo here is requested without the flavour argument.
   */
  data class Channel2(
    val id: String,
    val logo: Logo2?,
  )

  data class Logo2(
    val url: String?,
  )

  /**
   * catchupTVAvailableUntil is non-null, so it is present even when catchupTV is false.
   */
  data class Entitlements(
    val catchupTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val restartTV: Boolean,
  )

  /**
   * Root-level quota, decoded independently of myLibrary; allowed and used are plain counts of the
   * given kind.
   */
  data class RecordingQuota(
    val allowed: Int,
    val used: Int,
    val kind: QuotaKind,
  )

    override fun adapter(): Adapter<Data> {
        // obj() wraps the response adapter so that it reads and writes the enclosing JSON object
        // around the Data fields.
        return GetMyLibraryStripesQueryResponseAdapter.Data.obj()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Writes this query's variables into writer by handing the whole query object to
        // UpdateProfileVariablesAdapter.
        UpdateProfileVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField {
        // The selections come from SelectionSets2.INSTANCE, not from parsing OPERATION_DOCUMENT,
        // so an edit to the document text does not reach this field tree by itself.
        return CompiledField.Builder("data", Nexx4QueriesType.type).selections(
            SelectionSets2.INSTANCE.selections
        ).build()
    }

    override fun toString(): String {
        // Lists the ten constructor variables in declaration order; Optional values print with
        // their wrapper.
        return "GetMyLibraryStripesQuery(profileId=$profileId, firstFolders=$firstFolders, foldersAfterCursor=$foldersAfterCursor, firstItems=$firstItems, itemsAfterCursor=$itemsAfterCursor, onlyDisplayAdultContent=$onlyDisplayAdultContent, thumbnailHeight=$thumbnailHeight, channelLogoWidth=$channelLogoWidth, channelLogoHeight=$channelLogoHeight, channelLogoFlavour=$channelLogoFlavour)"
    }

    override fun id(): String {
        // Returns OPERATION_ID2, which holds the same string as OPERATION_ID. The id is a fixed
        // constant, so changing the document text does not change what id() reports.
        return OPERATION_ID2
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME2
    }

    companion object {
        /**
         * Opaque operation identifier, kept as a literal constant.
         */
        const val OPERATION_ID: String =
                       "b3932c2a5f239d0f370b840abe7df6c0fcc19b2118d62c876d91da28bb519ce5"

        /**
         * A getter rather than a const, so each document() call returns the string built from this
         * literal. The dollar signs are escaped so that Kotlin does not treat the variable names
         * as string templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getMyLibraryStripes(\$profileId: ID!, \$firstFolders: Int, \$foldersAfterCursor: String, \$firstItems: Int, \$itemsAfterCursor: String, \$onlyDisplayAdultContent: Boolean!, \$thumbnailHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour) { myLibrary(profileId: \$profileId, onlyDisplayAdultContent: \$onlyDisplayAdultContent) { id expiry folders(first: \$firstFolders, after: \$foldersAfterCursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { id title kind firstItems: items(first: \$firstItems, after: \$itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: \$thumbnailHeight) { url } metadata { id year fullDescription seriesInfo { id title } episodeInfo { number season title } genre { title } } vodAssetEntitlements: entitlements { items { playbackAvailableUntil playback } } parentalRating { rank adult id } personalInfo(profileId: \$profileId) { bookmark { position } favourited } } ... on VODProduct { id title thumbnail(height: \$thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: \$profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title subtitle episodeCount content { kind } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } channel { logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } partOfSeriesRecording seasonCancelled seriesCancelled } } } } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV } } } } } } } } __typename } recordingQuota { allowed used kind } }"

        /**
         * OPERATION_NAME and OPERATION_NAME2 hold the same name, and name() returns the second;
         * the name matches the query keyword in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "getMyLibraryStripes"
    

        const val OPERATION_ID2: String = "b3932c2a5f239d0f370b840abe7df6c0fcc19b2118d62c876d91da28bb519ce5"
        const val OPERATION_NAME2: String = "getMyLibraryStripes"
}
}
