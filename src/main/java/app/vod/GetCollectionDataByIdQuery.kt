/*
 * Describes one GraphQL query, run through Apollo Kotlin, that loads a content folder by id
 * together with one page of its items, where each item can be one of several node types. The query
 * object holds the variables. serializeVariables writes them for the request, adapter() turns the
 * response JSON into the nested Data tree, and rootField() gives the selection shape for the root
 * field. The nested data classes follow the selection set in DOCUMENT field by field. A caller
 * pages through the items by passing the previous PageInfo.endCursor back in as itemsAfterCursor.
 */
package app.vod

import app.graphql.SelectionSets
import app.graphql.adapter.ChannelConfigAdapter
import app.graphql.adapter.GetCollectionDataByIdQueryResponseAdapter
import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import java.io.IOException
import java.util.Date

/**
 * Each constructor property supplies the DOCUMENT variable of the same name. firstItems sets
 * items(first:), and thumbnailHeight and the three channelLogo values become thumbnail and logo
 * arguments. itemsAfterCursor defaults to Optional.Absent, which leaves the variable out, so the
 * first page is returned. Optional.Present(null) is a different case: it sends an explicit null.
 */
data class GetCollectionDataByIdQuery(
    val id: String,
    val profileId: String,
    val firstItems: Int,
    val itemsAfterCursor: Optional<String?> = Optional.Absent,
    val thumbnailHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: ImageFlavour
) : Query<GetCollectionDataByIdQuery.Data> {

    /**
     * Apollo uses this id to identify the operation, for example in persisted-query requests, so
     * it has to stay paired with the text in DOCUMENT.
     */
    override fun id(): String = OPERATION_HASH

    override fun document(): String = DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Hands all variable writing to ChannelConfigAdapter, passing this query as the value, so the
     * names written must match the $-variables declared in DOCUMENT.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ChannelConfigAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so it reads a JSON object. A response whose shape
     * differs from these classes fails while parsing here.
     */
    override fun adapter(): Adapter<Data> = GetCollectionDataByIdQueryResponseAdapter.Data.obj()

    /**
     * Builds the root "data" field on Nexx4QueriesType using the shared contentFolderSelections
     * set, which Apollo can use to walk the response, for example when normalizing it into a
     * cache.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4QueriesType.type).selections(SelectionSets.INSTANCE.contentFolderSelections).build()

    /**
     * contentFolder is nullable, so a lookup by an id with no folder returns Data(null) rather
     * than an error from parsing.
     */
    data class Data(val contentFolder: ContentFolder?) : Query.Data

    data class ContentFolder(val id: String, val title: String, val firstItems: FirstItems?, val __typename: String)

    /**
     * edges holds nullable entries, so callers must skip nulls; totalCount may also be null.
     */
    data class FirstItems(val totalCount: Int?, val pageInfo: PageInfo, val edges: List<Edge?>)

    /**
     * When hasNextPage is true, send endCursor as itemsAfterCursor with the same firstItems to
     * fetch the following page.
     */
    data class PageInfo(val hasNextPage: Boolean, val hasPreviousPage: Boolean, val startCursor: String?, val endCursor: String?)

    data class Edge(val cursor: String, val node: Node)

    /**
     * __typename names the concrete type of the item. Only the on* field whose inline fragment
     * matches that type is filled, and the others stay null. A type with no fragment leaves all
     * seven null.
     */
    data class Node(val __typename: String, val onVODFolder: OnVODFolder?, val onVODAsset: OnVODAsset?, val onVODProduct: OnVODProduct?, val onVODSeries: OnVODSeries?, val onSeries: OnSeries?, val onNetworkRecording: OnNetworkRecording?, val onEvent: OnEvent?)

    data class OnVODFolder(val id: String, val title: String, val thumbnail: Thumbnail?, val parentalRating: ParentalRating)

    data class Thumbnail(val url: String?)

    data class ParentalRating(val rank: Int, val adult: Boolean, val id: String)

    /**
     * vodAssetEntitlements is the alias given to entitlements in DOCUMENT. personalInfo is
     * resolved for the profileId variable, so bookmark and favourited are per profile.
     */
    data class OnVODAsset(val id: String, val title: String, val duration: Int, val thumbnail: Thumbnail1?, val parentalRating: ParentalRating1, val vodAssetEntitlements: VodAssetEntitlements, val metadata: Metadata, val personalInfo: PersonalInfo?)

    /**
     * The numbered classes, such as Thumbnail1 and ParentalRating1, have the same fields as their
     * unnumbered twins but come from different selection paths, so they are separate types and
     * cannot be passed in place of one another.
     */
    data class Thumbnail1(val url: String?)

    data class ParentalRating1(val rank: Int, val adult: Boolean, val id: String)

    data class VodAssetEntitlements(val items: List<Item?>)

    /**
     * Date fields are produced from the response through the CustomScalarAdapters passed to the
     * adapter, not read as plain JSON strings.
     */
    data class Item(val playbackAvailableUntil: Date?, val playback: Boolean)

    data class Metadata(val id: String, val year: Int?, val fullDescription: String?, val seriesInfo: SeriesInfo?, val episodeInfo: EpisodeInfo?, val genre: Genre?)

    data class SeriesInfo(val id: String, val title: String?)

    data class EpisodeInfo(val number: Int?, val season: Int?, val title: String?)

    data class Genre(val title: String)

    data class PersonalInfo(val bookmark: Bookmark?, val favourited: Boolean)

    data class Bookmark(val position: Int)

    /**
     * parentalRating is aliased here as productParentalRating and is nullable, unlike the non-null
     * parentalRating in the other fragments. Renaming the alias in DOCUMENT changes the response
     * key the adapter must read.
     */
    data class OnVODProduct(val id: String, val title: String, val thumbnail: Thumbnail2?, val productParentalRating: ProductParentalRating?, val personalInfo: PersonalInfo1?)

    data class Thumbnail2(val url: String?)

    data class ProductParentalRating(val rank: Int, val adult: Boolean, val id: String)

    data class PersonalInfo1(val favourited: Boolean)

    data class OnVODSeries(val id: String, val title: String, val episodeCount: Int, val seasonInfos: List<SeasonInfo>?, val parentalRating: ParentalRating2, val thumbnail: Thumbnail3?)

    data class SeasonInfo(val episodeCount: Int?, val number: Int?)

    data class ParentalRating2(val rank: Int, val adult: Boolean, val id: String)

    data class Thumbnail3(val url: String?)

    data class OnSeries(val id: String, val title: String, val subtitle: String?, val episodeCount: Int, val content: Content, val thumbnail: Thumbnail4?, val parentalRating: ParentalRating3, val channel: Channel?)

    data class Content(val kind: ContentFolderKind)

    data class Thumbnail4(val url: String?)

    data class ParentalRating3(val rank: Int, val adult: Boolean, val id: String)

    data class Channel(val logo: Logo?)

    data class Logo(val url: String?)

    /**
     * personalRecordingInfo aliases personalInfo for the profileId variable. event is a non-null
     * nested Event carrying its own thumbnail and rating.
     */
    data class OnNetworkRecording(val id: String, val start: Date, val end: Date, val status: RecordingStatus, val personalRecordingInfo: PersonalRecordingInfo, val channel: Channel1?, val event: Event)

    data class PersonalRecordingInfo(val bookmark: Bookmark1?, val favourited: Boolean)

    data class Bookmark1(val position: Int)

    data class Channel1(val id: String, val logo: Logo1?)

    data class Logo1(val url: String?)

    data class Event(val id: String, val title: String, val start: Date, val end: Date, val startOverTVBeforeTime: Int?, val startOverTVAfterTime: Int?, val thumbnail: Thumbnail5?, val parentalRating: ParentalRating4)

    data class Thumbnail5(val url: String?)

    data class ParentalRating4(val rank: Int, val adult: Boolean, val id: String)

    /**
     * personalEventInfo aliases personalInfo. It is nullable here, while the recording's
     * personalRecordingInfo is not.
     */
    data class OnEvent(val id: String, val title: String, val start: Date, val end: Date, val startOverTVBeforeTime: Int?, val startOverTVAfterTime: Int?, val thumbnail: Thumbnail6?, val personalEventInfo: PersonalEventInfo?, val parentalRating: ParentalRating5, val channel: Channel2?, val entitlements: Entitlements?)

    data class Thumbnail6(val url: String?)

    data class PersonalEventInfo(val bookmark: Bookmark2?, val favourited: Boolean, val recordings: List<Recording>?)

    data class Bookmark2(val position: Int)

    /**
     * Filled from recordings(kindFilter: NETWORK). onNetworkRecording is non-null only when
     * __typename is NetworkRecording.
     */
    data class Recording(val __typename: String, val onNetworkRecording: OnNetworkRecording1?)

    data class OnNetworkRecording1(val id: String, val status: RecordingStatus, val start: Date, val end: Date)

    data class ParentalRating5(val rank: Int, val adult: Boolean, val id: String)

    /**
     * In DOCUMENT this logo takes only width and height, with no flavour argument, unlike the
     * Series and NetworkRecording channel logos.
     */
    data class Channel2(val logo: Logo2?)

    data class Logo2(val url: String?)

    /**
     * catchupTVAvailableUntil is non-null, so a response that omits it while entitlements is
     * present fails to parse.
     */
    data class Entitlements(val catchupTV: Boolean, val catchupTVAvailableUntil: Date, val restartTV: Boolean)

    companion object {
        const val OPERATION_HASH = "db9db2c694af9a773927b55fc4c0b1eddfb29908138862f536e1fa23a465ed48"

        // Must equal the operation name written after the query keyword in DOCUMENT.
        const val OPERATION_NAME = "getCollectionDataById"

        // The \$ escapes stop Kotlin string templating, so the text sent contains $id, $profileId
        // and the other variables literally. Each variable name here must match a property that
        // serializeVariables writes.
        val DOCUMENT: String
            get() = "query getCollectionDataById(\$id: ID!, \$profileId: ID!, \$firstItems: Int!, \$itemsAfterCursor: String, \$thumbnailHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour!) { contentFolder(id: \$id) { id title firstItems: items(first: \$firstItems, after: \$itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } vodAssetEntitlements: entitlements { items { playbackAvailableUntil playback } } metadata { id year fullDescription seriesInfo { id title } episodeInfo { number season title } genre { title } } personalInfo(profileId: \$profileId) { bookmark { position } favourited } } ... on VODProduct { id title thumbnail(height: \$thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: \$profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } parentalRating { rank adult id } thumbnail(height: \$thumbnailHeight) { url } } ... on Series { id title subtitle episodeCount content { kind } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } channel { logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status start end } } } parentalRating { rank adult id } channel { logo(width: \$channelLogoWidth, height: \$channelLogoHeight) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV } } } } } __typename } }"
    }
}
