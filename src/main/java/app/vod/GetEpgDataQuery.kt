/*
 * Defines an Apollo Kotlin GraphQL query that fetches one page of channels from a channel list,
 * with each channel's events inside a window that starts at startUTC and lasts durationSec
 * seconds. The constructor fields are the operation's variables, and serializeVariables passes
 * them to ChannelListAdapter for writing. adapter() supplies the parser that builds the nested
 * Data tree from a response. id(), name() and document() return the companion constants and the
 * query text, and rootField() returns the compiled selection tree rooted at "data". Paging works
 * by feeding the returned PageInfo cursors back in through first and after.
 */
package app.vod

import app.graphql.EpgSelections
import app.graphql.adapter.GraphQlAdapters
import app.graphql.adapter.ChannelListAdapter
import app.graphql.types.ChannelKind
import app.graphql.types.ChannelListKind
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.util.Date

/**
 * The Optional variables default to Optional.Absent, which Apollo leaves out of the variables,
 * while Optional.Present(null) sends an explicit null. For example, to fetch the page after the
 * current one, build a copy with after = Optional.Present(pageInfo.endCursor).
 */
data class GetEpgDataQuery(
    val channelListId: String,
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val startUTC: Date,
    val durationSec: Int,
    val shortDescriptionMmaxLength: Optional<Int?> = Optional.Absent,
    val bgWidth: Int,
    val bgHeight: Int,
    val thumbHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<ImageFlavour?> = Optional.Absent
) : Query<GetEpgDataQuery.Data> {
    /**
     * Returns the fixed OPERATION_ID, so every instance reports the same id whatever its variable
     * values are.
     */
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = getQuery()

    override fun adapter(): Adapter<Data> = GraphQlAdapters.ChannelListAdapter.obj()

    /**
     * Nothing is written here directly. Writing each variable, including how Absent optionals are
     * treated, is left to ChannelListAdapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ChannelListAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The selections come from EpgSelections and are not derived from getQuery(), so a change to
     * the query text needs a matching change there.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", Nexx4QueriesType.type)
            .selections(EpgSelections.INSTANCE.channelListSelections)
            .build()
    }

    companion object {
        /**
         * A fixed literal that is not computed from getQuery(), so it stays the same when the
         * document text is edited.
         */
        const val OPERATION_ID: String = "ba62d02d476fab545d9778c52c88eb8bd123772ed7a58da14d10ff0d4b1af156"

        const val OPERATION_NAME: String = "getEpgData"

        /**
         * @return The GraphQL document for this operation
         */
        fun getQuery(): String = "query getEpgData(\$channelListId: ID!, \$first: Int, \$after: String, \$startUTC: Date!, \$durationSec: Int!, \$shortDescriptionMmaxLength: Int, \$bgWidth: Int!, \$bgHeight: Int!, \$thumbHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour) { channelList(id: \$channelListId) { channels(first: \$first, after: \$after) { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { id node { id title defaultNumber kind events(start: \$startUTC, duration: \$durationSec) { items { id title start end startOverTVAfterTime startOverTVBeforeTime eventId channel { id logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } blackout ppv metadata { shortDescription(maxLength: \$shortDescriptionMmaxLength) fullDescription title id genre { title } country year ratings { value name } seriesInfo { id title } episodeInfo { id number season title } } entitlements { catchupTV catchupTVAvailableUntil restartTV networkRecording } backgroundImage(width: \$bgWidth, height: \$bgHeight) { url } thumbnail(height: \$thumbHeight) { url } parentalRating { title description rank adult id } personalInfo { bookmark { position } favourited recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id status event { id } } } } } itemCount } } } totalCount } kind } }"
    }

    /**
     * channelList is nullable, so a response with no list for channelListId still parses into a
     * Data with null here.
     */
    data class Data(
        val channelList: ChannelList?
    ) : Query.Data

    data class ChannelList(
        val channels: Channels,
        val kind: ChannelListKind
    )

    /**
     * Both edges and totalCount can carry nulls, so callers must skip null edges and must not rely
     * on totalCount being present.
     */
    data class Channels(
        val pageInfo: PageInfo,
        val edges: List<Edge?>,
        val totalCount: Int?
    )

    /**
     * endCursor is the value to pass as after for the next page. When hasNextPage is false there
     * is no further page to request with first and after.
     */
    data class PageInfo(
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val startCursor: String?,
        val endCursor: String?
    )

    data class Edge(
        val id: String,
        val node: Node
    )

    data class Node(
        val id: String,
        val title: String,
        val defaultNumber: Int?,
        val kind: ChannelKind,
        val events: Events?
    )

    /**
     * Holds the events returned by the events(start, duration) selection for one channel, with
     * itemCount given next to the nullable items.
     */
    data class Events(
        val items: List<Item?>,
        val itemCount: Int
    )

    /**
     * start and end are parsed as Date through the custom scalar adapters. metadata and
     * parentalRating are non-null, while entitlements, images and personalInfo may be absent.
     */
    data class Item(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val startOverTVAfterTime: Int?,
        val startOverTVBeforeTime: Int?,
        val eventId: String?,
        val channel: Channel?,
        val blackout: Boolean?,
        val ppv: Boolean,
        val metadata: Metadata,
        val entitlements: Entitlements?,
        val backgroundImage: BackgroundImage?,
        val thumbnail: Thumbnail?,
        val parentalRating: ParentalRating,
        val personalInfo: PersonalInfo?
    )

    data class Channel(
        val id: String,
        val logo: Logo?
    )

    data class Logo(
        val url: String?
    )

    data class Metadata(
        val shortDescription: String?,
        val fullDescription: String?,
        val title: String,
        val id: String,
        val genre: Genre?,
        val country: String?,
        val year: Int?,
        val ratings: List<Rating?>?,
        val seriesInfo: SeriesInfo?,
        val episodeInfo: EpisodeInfo?
    )

    data class Genre(
        val title: String
    )

    data class Rating(
        val value: Int,
        val name: String?
    )

    data class SeriesInfo(
        val id: String,
        val title: String?
    )

    data class EpisodeInfo(
        val id: String,
        val number: Int?,
        val season: Int?,
        val title: String?
    )

    /**
     * catchupTVAvailableUntil is non-null even when catchupTV is false.
     */
    data class Entitlements(
        val catchupTV: Boolean,
        val catchupTVAvailableUntil: Date,
        val restartTV: Boolean,
        val networkRecording: Boolean
    )

    data class BackgroundImage(
        val url: String?
    )

    data class Thumbnail(
        val url: String?
    )

    data class ParentalRating(
        val title: String,
        val description: String,
        val rank: Int,
        val adult: Boolean,
        val id: String
    )

    data class PersonalInfo(
        val bookmark: Bookmark?,
        val favourited: Boolean,
        val recordings: List<Recording?>?
    )

    data class Bookmark(
        val position: Int
    )

    /**
     * The query requests only NETWORK recordings through an inline fragment. onNetworkRecording is
     * filled only when __typename names NetworkRecording and is null for any other type.
     */
    data class Recording(
        val __typename: String,
        val onNetworkRecording: OnNetworkRecording?
    )

    data class OnNetworkRecording(
        val id: String,
        val status: RecordingStatus,
        val event: Event
    )

    data class Event(
        val id: String
    )
}
