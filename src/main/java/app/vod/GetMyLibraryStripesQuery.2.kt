package app.vod

import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * An absent Optional leaves the variable out of the request so the server default applies, while
 * Optional.present(null) sends an explicit null. The thumbnail height and logo size apply to every
 * item type.
 */
class GetMyLibraryStripesQuery(
    val profileId: String,
    val firstFolders: Optional<Int?> = Optional.absent(),
    val foldersAfterCursor: Optional<String?> = Optional.absent(),
    val firstItems: Optional<Int?> = Optional.absent(),
    val itemsAfterCursor: Optional<String?> = Optional.absent(),
    val onlyDisplayAdultContent: Boolean,
    val thumbnailHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<ImageFlavour?> = Optional.absent(),
) : Query<GetMyLibraryStripesQuery.Data> {
    /**
     * Holds content.kind, which the document requests only for Series items.
     */
    data class Content(
        val kind: ContentFolderKind
    )

    /**
     * Either field is null when the server returns null for it, so check both before use.
     */
    data class Data(
        val myLibrary: MyLibrary?,
        val recordingQuota: RecordingQuota?
    ) : Query.Data

    // Edge of the folder list
    data class Edge(
        val cursor: String,
        val node: Node
    )

    // Edge of the item list inside a folder
    data class Edge1(
        val cursor: String,
        val node: Item2
    )

    /**
     * catchupTVAvailableUntil is typed non-null even when catchupTV is false.
     */
    data class Entitlements(
        val catchupTV: Boolean,
        val catchupTVAvailableUntil: Date,
        val restartTV: Boolean
    )

    /**
     * All three fields may be null, so an episode can lack a number, season or title.
     */
    data class EpisodeInfo(
        /**
         * Episode number
         */
        val number: Int?,
        /**
         * Episode season
         */
        val season: Int?,
        /**
         * Episode title
         */
        val title: String?
    )

    /**
     * Only parentalRating is required here; thumbnail and both start-over times may be null.
     */
    data class Event(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val startOverTVBeforeTime: Int?,
        val startOverTVAfterTime: Int?,
        val thumbnail: ThumbnailF?,
        /**
         * Parental rating of an event
         */
        val parentalRating: ParentalRating4
    )

    companion object {
        /**
         * This is paired with OPERATION_DOCUMENT, so regenerate it whenever the document text
         * changes.
         */
        const val OPERATION_ID: String =
                       "b3932c2a5f239d0f370b840abe7df6c0fcc19b2118d62c876d91da28bb519ce5"

        /**
         * Every folder's items use the same $firstItems and $itemsAfterCursor, so one item cursor
         * is applied to all folders in the page. Aliases such as firstItems and personalEventInfo
         * keep same-named fields of different shape apart.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getMyLibraryStripes(\$profileId: ID!, \$firstFolders: Int, \$foldersAfterCursor: String, \$firstItems: Int, \$itemsAfterCursor: String, \$onlyDisplayAdultContent: Boolean!, \$thumbnailHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour) { myLibrary(profileId: \$profileId, onlyDisplayAdultContent: \$onlyDisplayAdultContent) { id expiry folders(first: \$firstFolders, after: \$foldersAfterCursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { id title kind firstItems: items(first: \$firstItems, after: \$itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: \$thumbnailHeight) { url } metadata { id year fullDescription seriesInfo { id title } episodeInfo { number season title } genre { title } } vodAssetEntitlements: entitlements { items { playbackAvailableUntil playback } } parentalRating { rank adult id } personalInfo(profileId: \$profileId) { bookmark { position } favourited } } ... on VODProduct { id title thumbnail(height: \$thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: \$profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title subtitle episodeCount content { kind } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } channel { logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } partOfSeriesRecording seasonCancelled seriesCancelled } } } } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV } } } } } } } } __typename } recordingQuota { allowed used kind } }"

        /**
         * Must equal the operation name written inside OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "getMyLibraryStripes"
    }
}
