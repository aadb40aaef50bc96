/*
 * Describes one GraphQL query for a VOD folder details page and the Kotlin types its response is
 * read into. The constructor holds the query's paging and identity variables, and the companion
 * object carries the query text, a fixed identifier and the operation name. Each nested data class
 * matches one selection set in that text: Data is the root, Edge classes pair a paging cursor with
 * a node, and the Channel, Content, Entitlements, EpisodeInfo and Event classes hold the nested
 * fields. The numbered suffixes keep apart classes that share a field list but sit at different
 * places in the query.
 */
package vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import app.graphql.types.ContentFolderKind
import java.util.Date
import app.graphql.types.ImageFlavour

/**
 * Optional parameters follow Apollo's split between a variable that is left out and one sent
 * explicitly, so an Absent cursor asks for the first page. A cursor taken from an Edge can be
 * passed back as foldersAfterCursor or itemsAfterCursor to fetch the next page.
 */
class IncludedToolbarBinding(
    val id: String,
    val profileId: String,
    val foldersAfterCursor: Optional<String>,
    val firstFolders: Optional<Int>,
    val firstItems: Optional<Int>,
    val itemsAfterCursor: Optional<String>
) : Query<IncludedToolbarBinding.Data> {

    /**
     * Only the logo is selected here, with no id, as in the channel block of the Series fragment;
     * logo stays null when the server returns no logo.
     */
    data class Channel3(
        val logo: Logo3Url?
    )

    /**
     * Unlike Channel3, this shape also carries the channel id, matching channel blocks that select
     * both id and logo.
     */
    data class Channel4(
        val id: String,
        val logo: Logo4Url?
    )

    data class Channel5(
        val id: String,
        val logo: Logo5Url?
    )

    /**
     * Matches selections that request an id together with a folders page.
     */
    data class Content(
        val id: String,
        val folders: FolderConnection
    )

    /**
     * Holds only the content kind, as in the Series fragment's content block.
     */
    data class Content1(
        val kind: ContentFolderKind
    )

    data class Content2(
        val kind: ContentFolderKind
    )

    /**
     * Root of the response; vodFolder is null when the server returns no folder for the given id.
     */
    data class Data(
        val vodFolder: VodFolder?
    ) : Query.Data

    /**
     * Each Edge class pairs a node with the opaque cursor that marks its position in the page.
     */
    data class Edge(
        val cursor: String,
        val node: Node
    )

    data class Edge1(
        val cursor: String,
        val node: FolderNode
    )

    data class Edge2(
        val cursor: String,
        val node: ContentNode
    )

    companion object {
        // GraphQL document sent for this query.
        val OPERATION_DOCUMENT: String get() =
            "query getVODFolderDetailsPageData(${'$'}id: ID!, ${'$'}profileId: ID!, ${'$'}foldersAfterCursor: String, ${'$'}firstFolders: Int, ${'$'}firstItems: Int, ${'$'}itemsAfterCursor: String, ${'$'}thumbnailHeight: Int!, ${'$'}channelLogoWidth: Int!, ${'$'}channelLogoHeight: Int!, ${'$'}channelLogoFlavour: ImageFlavour, ${'$'}gridView: Boolean!) { vodFolder(id: ${'$'}id) { id title parentalRating { rank adult id } content @skip(if: ${'$'}gridView) { id folders(first: ${'$'}firstFolders, after: ${'$'}foldersAfterCursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { id title kind firstItems: items(first: ${'$'}firstItems, after: ${'$'}itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: ${'$'}thumbnailHeight) { url } metadata { id year fullDescription seriesInfo { id title } episodeInfo { number season title } genre { title } } vodAssetEntitlements: entitlements { items { playbackAvailableUntil playback } } parentalRating { rank adult id } personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } } ... on VODProduct { id title thumbnail(height: ${'$'}thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: ${'$'}profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title subtitle episodeCount content { kind } thumbnail(height: ${'$'}thumbnailHeight) { url } channel { logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { url } } parentalRating { rank adult id } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { url } } event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } personalEventInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status start end } } } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV } } } } } } } } } content @include(if: ${'$'}gridView) { folders(first: ${'$'}firstFolders, after: ${'$'}foldersAfterCursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } totalCount edges { cursor node { id title } } } } useParentFolder parentContentFolderList { id expiry folders(first: ${'$'}firstFolders, after: ${'$'}foldersAfterCursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { id title kind firstItems: items(first: ${'$'}firstItems, after: ${'$'}itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: ${'$'}thumbnailHeight) { url } metadata { id year fullDescription seriesInfo { id title } episodeInfo { number season title } genre { title } } vodAssetEntitlements: entitlements { items { playbackAvailableUntil playback } } parentalRating { rank adult id } personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } } ... on VODProduct { id title thumbnail(height: ${'$'}thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: ${'$'}profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title subtitle episodeCount content { kind } thumbnail(height: ${'$'}thumbnailHeight) { url } channel { logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { url } } parentalRating { rank adult id } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { url } } event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } personalEventInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV } } } } } } } } } } }"
    
        /**
         * Fixed identifier for this operation, kept next to OPERATION_NAME.
         */
        public const val OPERATION_ID3: String =
            "0b974240406a07a096dd0132b36ab262ee988cd3ffa349f81f75f9ee46481e96"

        /**
         * Must equal the operation name written in OPERATION_DOCUMENT.
         */
        public const val OPERATION_NAME: String = "getVODFolderDetailsPageData"
}
    data class Edge3(
        val cursor: String,
        val node: EdgeNode
    )

    /**
     * Holds the catch-up and restart rights of an Event; catchupTVAvailableUntil is not nullable,
     * so a response must carry a date there.
     */
    data class Entitlements(
        val catchupTV: Boolean,
        val catchupTVAvailableUntil: Date,
        val restartTV: Boolean
    )

    data class Entitlements1(
        val catchupTV: Boolean,
        val catchupTVAvailableUntil: Date,
        val restartTV: Boolean
    )

    /**
     * Every field is nullable, so a node can come back without an episode number, season or title.
     */
    data class EpisodeInfo(
        val number: Int?,
        val season: Int?,
        val title: String?
    )

    data class EpisodeInfo1(
        val number: Int?,
        val season: Int?,
        val title: String?
    )

    /**
     * start and end are required Dates while both start-over offsets may be null; parentalRating
     * is always present.
     */
    data class Event(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val startOverTVBeforeTime: Int?,
        val startOverTVAfterTime: Int?,
        val thumbnail: Thumbnail6?,
        val parentalRating: ParentalRating5
    )

}
