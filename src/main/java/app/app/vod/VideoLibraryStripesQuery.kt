package app.vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour

/**
 * Folders are paged by firstFolders and foldersAfterCursor. Items inside each folder are paged by
 * firstItems and itemsAfterCursor. The Optional parameters map to nullable variables in the
 * document, so an absent value may be left out of the request. thumbnailHeight and the two logo
 * sizes are required.
 */
class VideoLibraryStripesQuery(
    val profileId: String,
    val firstFolders: Optional<Int>,
    val foldersAfterCursor: Optional<String>,
    val firstItems: Optional<Int>,
    val itemsAfterCursor: Optional<String>,
    val thumbnailHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<ImageFlavour>
) : Query<VideoLibraryStripesQuery.Data> {
    /**
     * An edge in a connection.
     */
    data class Edge(
        val cursor: String,
        val node: Node
    )

    /**
     * An edge in a connection.
     */
    data class Edge1(
        val cursor: String,
        val node: Node1
    )

    /**
     * Mirrors the entitlements selection on VODAsset that carries id and itemCount.
     */
    data class Entitlements(
        val items: List<Item>,
        val id: String,
        val itemCount: Int
    )

    /**
     * Information on a channel.
     */
    data class Channel2(
        val id: String,
        val logo: Logo2?,
        val personalInfo: PersonalIdInfo?,
        /**
         * This channel's parental rating.
         */
        val parentalRating: ParentalRatingC
    )

    /**
     * Holds the kind selected under content on Series.
     */
    data class Content(
        val kind: ContentFolderKind
    )

    /**
     * All three fields are nullable because episodeInfo may leave any of them unset.
     */
    data class EpisodeInfo(
        val number: Int?,
        val title: String?,
        val season: Int?
    )

    companion object {
        /**
         * ${'$'} writes a literal dollar sign, since a Kotlin raw string has no escape for $.
         * Every variable declared in the header must keep its name and type in step with the
         * constructor parameters. The same itemsAfterCursor is passed to the items of every folder
         * on the page, and profileId scopes every personalInfo selection.
         */
        fun document(): String = """query getVideoLibraryStripes(${'$'}profileId: ID!, ${'$'}firstFolders: Int, ${'$'}foldersAfterCursor: String, ${'$'}firstItems: Int, ${'$'}itemsAfterCursor: String, ${'$'}thumbnailHeight: Int!, ${'$'}channelLogoWidth: Int!, ${'$'}channelLogoHeight: Int!, ${'$'}channelLogoFlavour: ImageFlavour) { vodRootContentFolderList(profileId: ${'$'}profileId) { id expiry folders(first: ${'$'}firstFolders, after: ${'$'}foldersAfterCursor) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { id refreshAt title kind firstItems: items(first: ${'$'}firstItems, after: ${'$'}itemsAfterCursor) { totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } entitlements { items { playbackAvailableUntil playback } } metadata { id fullDescription expiry originalTitle shortDescription year seriesInfo { title } episodeInfo { number title season } genre { title } } entitlements { id itemCount items { id playbackAvailableUntil product { id kind videoQuality purchaseInfo { id status } } } } personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } } ... on VODProduct { id title thumbnail(height: ${'$'}thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: ${'$'}profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title subtitle episodeCount content { kind } thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { url } personalInfo(profileId: ${'$'}profileId) { id blocked } parentalRating { rank adult id } } groupingInfos { episodeCount startCursor endCursor title selectBehaviour } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { url } personalInfo(profileId: ${'$'}profileId) { blocked } parentalRating { rank adult id } } event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil ppvTV } } } ... on Event { id title start end ppv startOverTVBeforeTime startOverTVAfterTime thumbnail(height: ${'$'}thumbnailHeight) { url } parentalRating { rank adult id } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil ppvTV } personalEventInfo: personalInfo(profileId: ${'$'}profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status start end } } } channel { id logo(width: ${'$'}channelLogoWidth, height: ${'$'}channelLogoHeight, flavour: ${'$'}channelLogoFlavour) { url } personalInfo(profileId: ${'$'}profileId) { id blocked } parentalRating { rank adult id } } } } } } } } } } }"""
    }

    /**
     * The root folder list is nullable, so callers must handle a response without it.
     */
    data class Data(
        /**
         * Get the root folder of the VOD content library.
         */
        val vodRootContentFolderList: ParentContentFolder?
    ) : Query.Data
}
