/*
 * Defines an Apollo GraphQL query that fetches a paginated list of recordings, with variables that
 * size the event thumbnails and channel logos. The constructor properties are the query variables,
 * and serializeVariables writes them out. The query text from getQuery is used as the document,
 * while the root field reuses the selections of RecordingsQuery. The nested data classes model the
 * response, which the adapter from RecordingAdapters builds.
 */
package app.vod

import app.graphql.RecordingsQuery
import app.graphql.adapter.ChannelSettingsInputAdapter
import app.graphql.adapter.RecordingAdapters
import app.graphql.types.FullPaginationParams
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

data class GetRecordingsQuery(
    val pagination: FullPaginationParams,
    val thumbnailHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<ImageFlavour?> = Optional.Absent
) : Query<GetRecordingsQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "95babc48bb02e7ce63e2ae14f59693f67138815e6e73bb07b6e9e902bc434bb5"

        const val OPERATION_NAME: String = "getRecordings"

        /**
         * The variable names here match the constructor properties, and each selected field has a
         * matching property below; for example, thumbnail(height: $thumbnailHeight) fills
         * Event.thumbnail.
         */
        fun getQuery(): String {
            return "query getRecordings(\$pagination: FullPaginationParams!, \$thumbnailHeight: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour) { recordings(pagination: \$pagination) { edges { node { __typename ... on NetworkRecording { event { id title start end thumbnail(height: \$thumbnailHeight) { url } } id personalInfo { partOfSeriesRecording seasonCancelled seriesCancelled seriesHasCompletedRecordings bookmark { position } } status availableUntil size channel { logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { url } } } } } } }"
        }
    }

    override fun name(): String {
        return "getRecordings"
    }

    override fun document(): String {
        return getQuery()
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun rootField(): CompiledField {
        // The selection tree comes from RecordingsQuery.INSTANCE rather than from parsing the
        // document string.
        return CompiledField.Builder("data", Nexx4QueriesType.type).selections(RecordingsQuery.INSTANCE.selections).build()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        ChannelSettingsInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return RecordingAdapters.RecordingsAdapter.obj()
    }

    /**
     * Both recordings and each edge can be null, so readers must null-check before reaching a
     * node.
     */
    data class Data(val recordings: Recordings?) : Query.Data

    data class Recordings(val edges: List<Edge?>)

    data class Edge(val node: Node)

    /**
     * onNetworkRecording is set only when __typename is NetworkRecording, because every field is
     * selected through that inline fragment.
     */
    data class Node(val __typename: String, val onNetworkRecording: OnNetworkRecording?)

    data class Event(
        val id: String,
        val title: String,
        val start: Date,
        val end: Date,
        val thumbnail: Thumbnail?
    )

    data class Thumbnail(val url: String?)

    data class PersonalInfo(
        val partOfSeriesRecording: Boolean,
        val seasonCancelled: Boolean,
        val seriesCancelled: Boolean,
        val seriesHasCompletedRecordings: Boolean,
        val bookmark: Bookmark?
    )

    data class Bookmark(val position: Int)

    data class Channel(val logo: Logo?)

    data class Logo(val url: String?)

    /**
     * Only availableUntil and channel may be null.
     */
    data class OnNetworkRecording(
        val event: Event,
        val id: String,
        val personalInfo: PersonalInfo,
        val status: RecordingStatus,
        val availableUntil: Date?,
        val size: Int,
        val channel: Channel?
    )
}
