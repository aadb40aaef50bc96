package app.vod

import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * Each constructor argument feeds the same-named variable in OPERATION_DOCUMENT. Only
 * channelLogoFlavour is declared without "!" there, so it alone is an Optional. thumbnailHeight
 * sizes every thumbnail, including those inside related items. The channel logo sizes apply to
 * every channel logo in the document.
 */
class SingleDetailsPageQuery(private val eventId: String, private val profileId: String, private val firstFolders: Int, private val firstItems: Int, private val thumbnailHeight: Int, private val backgroundWidth: Int, private val backgroundHeight: Int, private val channelLogoWidth: Int, private val channelLogoHeight: Int, private val channelLogoFlavour: Optional<ImageFlavour>) : Query<SingleDetailsPageQuery.Data> {
    companion object {
        /**
         * Identifies this operation alongside OPERATION_DOCUMENT; editing the document text
         * without this id leaves the two out of step.
         */
        const val OPERATION_ID: String = "f04e017d9338b60ffc471e5d649e2c3e18b97c65b835d9a1141f5410d3492c11"

        // Full GraphQL text of this query.
        val OPERATION_DOCUMENT: String
            get() = "query getSingleDetailsPageData(\$eventId: ID!, \$profileId: ID!, \$firstFolders: Int!, \$firstItems: Int!, \$thumbnailHeight: Int!, \$backgroundWidth: Int!, \$backgroundHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour) { event(id: \$eventId) { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } backgroundImage(width: \$backgroundWidth, height: \$backgroundHeight) { url } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } partOfSeriesRecording seasonCancelled seriesCancelled } } } } parentalRating { rank adult id } metadata { shortDescription country year fullDescription genre { title } seriesInfo { title } episodeInfo { number title season } } entitlements { catchupTV catchupTVAvailableUntil restartTV networkRecording networkRecordingPlannableUntil } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } relatedContent { folders(first: \$firstFolders) { edges { node { title firstItems: items(first: \$firstItems) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { cursor node { __typename ... on VODFolder { id title thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on VODAsset { id title duration thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } metadata { id year fullDescription seriesInfo { title } episodeInfo { number season title } genre { title } } personalInfo(profileId: \$profileId) { bookmark { position } favourited } vodAssetEntitlements: entitlements { id itemCount items { id playback temporary playbackAvailableUntil } } } ... on VODProduct { id title thumbnail(height: \$thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: \$profileId) { favourited } } ... on VODSeries { id title episodeCount seasonInfos { episodeCount number } content { kind } thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } } ... on Series { id title content { kind } subtitle episodeCount thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } ... on NetworkRecording { id start end status personalRecordingInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } event { id title start end startOverTVAfterTime startOverTVBeforeTime thumbnail(height: \$thumbnailHeight) { url } eventEntitlements: entitlements { catchupTV restartTV catchupTVAvailableUntil ppvTV } parentalRating { rank adult id } } } ... on Event { id title start end startOverTVBeforeTime startOverTVAfterTime thumbnail(height: \$thumbnailHeight) { url } personalEventInfo: personalInfo(profileId: \$profileId) { bookmark { position } favourited } parentalRating { rank adult id } channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } entitlements { catchupTV catchupTVAvailableUntil restartTV } } } } } } } } } __typename } }"
    }

    /**
     * start is always present but end may be null, so duration math must handle an open end.
     */
    data class Event(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date?,
        val startOverTVBeforeTime: Int,
        val startOverTVAfterTime: Int?,
        val thumbnail: Thumbnail,
        val personalEventInfo: PersonalEventInfo?,
        val parentalRating: ParentalRating?,
        val metadata: Metadata?,
        val entitlements: Entitlements?,
        val channel: Channel2?,
        val relatedContent: RelatedContent,
    )

    data class BackgroundImage(
        val url: String,
    )

    /**
     * Field names such as personalEventInfo, personalRecordingInfo and vodAssetEntitlements follow
     * the aliases in the document, not the schema names. Renaming an alias means renaming the
     * property.
     */
    data class PersonalEventInfo(
        val bookmark: Bookmark,
        val favourited: Boolean,
        val recordings: List<Recording>,
    )

    data class Bookmark(
        val position: Int,
    )

    /**
     * recordings is asked for with kindFilter NETWORK, and only NetworkRecording fields are
     * selected. __typename records which concrete type each entry came back as.
     */
    data class Recording(
        val __typename: String,
        val id: String,
        val status: EntityStatus,
        val personalRecordingInfo: PersonalRecordingInfo,
    )

    data class PersonalRecordingInfo(
        val bookmark: Bookmark,
        val partOfSeriesRecording: Boolean,
        val seasonCancelled: Boolean,
        val seriesCancelled: Boolean,
    )

    data class ParentalRating(
        val rank: Int,
        val adult: Boolean,
    )

    data class Metadata(
        val episodeInfo: EpisodeInfo,
        val shortDescription: String,
        val country: String,
        val year: Int,
        val seriesInfo: SeriesInfo,
        val fullDescription: String,
        val genre: Genre,
    )

    data class SeriesInfo(
        val title: String,
    )

    data class Genre(
        val title: String,
    )

    data class Entitlements(
        val catchupTV: Boolean,
        val catchupTVAvailableUntil: Date,
        val restartTV: Boolean,
        val networkRecording: Boolean,
        val networkRecordingPlannableUntil: Date,
    )

    data class RelatedContent(
        val folders: Folders,
    )

    data class Node(
        val title: String,
        val items: List<ContentItem1>,
    )

    /**
     * Sealed, so a `when` over related items is exhaustive, and adding a subtype makes every such
     * `when` fail to compile until it handles the new case.
     */
    sealed interface ContentItem1

    data class FolderItem(
        val id: String,
        val title: String,
        val thumbnail: Thumbnail1,
        val parentalRating: ParentalRating2,
    ) : ContentItem1

    data class Metadata1(
        val id: String,
        val year: Int,
        val fullDescription: String,
        val seriesInfo: SeriesInfo,
        val episodeInfo: EpisodeInfo1,
        val genre: Genre1,
    )

    data class Genre1(
        val title: String,
    )

    data class VodAssetEntitlements(
        val id: String,
        val itemCount: Int,
        val items: List<Item>,
    )

    data class Item(
        val id: String,
        val playback: Boolean,
        val temporary: Boolean,
        val playbackAvailableUntil: Date?,
    )

    /**
     * Matches the VODProduct branch. Its rating arrives under the productParentalRating alias, and
     * its personal info carries only favourited.
     */
    data class Item1(
        val id: String,
        val title: String,
        val thumbnail: Thumbnail1,
        val productParentalRating: ProductParentalRating,
        val personalInfo: PersonalInfo1,
    ) : ContentItem1

    /**
     * Matches the VODSeries branch. episodeCount and each SeasonInfo.episodeCount are separate
     * fields from the response.
     */
    data class Item2(
        val id: String,
        val title: String,
        val thumbnail: Thumbnail1,
        val parentalRating: ParentalRating4,
        val seasonInfos: List<SeasonInfo>,
        val episodeCount: Int,
        val content: Content,
    ) : ContentItem1

    data class Content(
        val kind: ContentFolderKind,
    )

    data class SeasonInfo(
        val number: Int,
        val episodeCount: Int,
    )

    /**
     * Matches the Series branch, the only series shape that carries a subtitle and a channel.
     */
    data class Item3(
        val id: String,
        val title: String,
        val content: Content1,
        val thumbnail: Thumbnail1,
        val subtitle: String,
        val episodeCount: Int,
        val parentalRating: ParentalRating5,
        val channel: Channel,
    ) : ContentItem1

    data class Content1(
        val kind: ContentFolderKind,
    )

    /**
     * Matches the NetworkRecording branch. Its own start and end sit beside those of the nested
     * event.
     */
    data class Item4(
        val id: String,
        val start: Date,
        val end: Date?,
        val status: EntityStatus,
        val personalRecordingInfo: PersonalEventInfo,
        val channel: Channel2,
        val event: Event2,
    ) : ContentItem1

    /**
     * Matches the Event branch. Unlike the top-level Event, both start-over times are non-null
     * here.
     */
    data class Item5(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date?,
        val startOverTVBeforeTime: Int,
        val startOverTVAfterTime: Int,
        val thumbnail: Thumbnail1,
        val personalEventInfo: PersonalEventInfo1,
        val parentalRating: ParentalRating,
        val channel: Channel,
        val entitlements: Entitlements1,
    ) : ContentItem1

    data class Item7(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val startOverTVAfterTime: Int?,
        val startOverTVBeforeTime: Int,
        val thumbnail: Thumbnail,
        val eventEntitlements: EventEntitlements,
        val parentalRating: ParentalRating3,
    )

    /**
     * event is null when the response carries nothing for eventId, so callers must handle an empty
     * page.
     */
    data class Data(
        val event: Event?,
    ) : Query.Data

    data class Edge(
        val node: Node,
    )

    /**
     * cursor marks this edge's position; pageInfo's startCursor and endCursor bound the page that
     * firstItems returned.
     */
    data class Edge1(
        val cursor: String,
        val node: Node1,
    )

    data class Thumbnail(
        val url: String,
    )

    data class ProductParentalRating(
        val rank: Int,
        val adult: Boolean,
    )

    data class ParentalRating5(
        val rank: Int,
        val adult: Boolean,
    )

    data class ParentalRating4(
        val rank: Int,
        val adult: Boolean,
    )

    data class ParentalRating3(
        val rank: Int,
        val adult: Boolean,
    )

    data class Channel(
        val id: String,
        val logo: Logo,
    )

    data class Entitlements1(
        val catchupTV: Boolean,
        val catchupTVAvailableUntil: Date,
        val restartTV: Boolean,
    )

    data class Event2(
        val title: String,
        val start: Date,
        val end: Date?,
        val startOverTVAfterTime: Int?,
        val startOverTVBeforeTime: Int,
        val id: String,
        val thumbnail: Thumbnail1,
        val parentalRating: ParentalRating6,
        val eventEntitlements: EventEntitlements,
    )

    /**
     * catchupTVAvailableUntil is nullable here but not in Entitlements, so the two cannot be
     * swapped.
     */
    data class EventEntitlements(
        val catchupTV: Boolean,
        val catchupTVAvailableUntil: Date?,
        val restartTV: Boolean,
        val ppvTV: Boolean,
    )

    data class PersonalInfo1(
        val favourited: Boolean,
    )

    data class Channel2(
        val id: String,
        val logo: Logo2,
    )

    data class PersonalInfo(
        val bookmark: Bookmark,
        val favourited: Boolean,
    )

    data class Logo(
        val url: String,
    )

    data class Logo1(
        val url: String,
    )

    data class Thumbnail1(
        val url: String,
    )

    data class EpisodeInfo1(
        val number: Int?,
        val season: Int?,
        val title: String?,
    )

    /**
     * Property order differs from EpisodeInfo1, so destructuring differs. component2 here is
     * title, but there it is season.
     */
    data class EpisodeInfo(
        val number: Int?,
        val title: String?,
        val season: Int?,
    )
}
