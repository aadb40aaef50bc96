/*
 * Describes one GraphQL mutation that restarts an event and returns its playback details, in the
 * form the Apollo runtime expects. The companion constants and query text feed id(), name() and
 * document(). serializeVariables writes the two declared variables, and adapter() turns the JSON
 * reply into the nested data classes. rootField() gives the compiled selection tree. The nested
 * classes follow the query's selection shape field for field, and so do ResponseAdapters and
 * RestartEventSelections, so editing one without the others lets them disagree.
 */
package app.vod

import app.graphql.RestartEventSelections
import app.graphql.adapter.ProfileIdInputAdapter
import app.graphql.adapter.ResponseAdapters
import app.graphql.types.AdPlaybackRestriction
import app.graphql.types.RestartEventInput
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import java.util.Date

/**
 * input fills the $input variable, typed RestartEventInput!, and profileId fills $profileId, typed
 * ID!; as a data class, two instances with equal values compare equal.
 */
data class PlayStartOverMutation(val input: RestartEventInput, val profileId: String) : Mutation<PlayStartOverMutation.Data> {

    companion object {
        /**
         * The String constant of the operation id of this document
         */
        const val OPERATION_ID = "8ede01408038af0ebc5097a6f403a6f6bb03ba4e3fc1ef856b90308761438019"

        /**
         * The String constant of the operation name of this document
         */
        const val OPERATION_NAME = "playStartOver"

        /**
         * The String constant of the minimized GraphQL document of this document
         */
        val query: String
            get() = "mutation playStartOver(\$input: RestartEventInput!, \$profileId: ID!) { restartEvent(input: \$input) { playbackInfo { url streamStart streamEnd sessionId adPlaybackRestrictions event { id title startOverTVBeforeTime startOverTVAfterTime channel { id title personalInfo(profileId: \$profileId) { id audioLanguage subtitleLanguage __typename } __typename } eventMetadata: metadata { id expiry originalTitle genre { id expiry title __typename } episodeInfo { id expiry number title season __typename } seriesInfo { id expiry __typename } __typename } __typename } heartbeat { __typename ... on HttpHeartbeat { url interval includeAuthHeaders __typename } } __typename } __typename } }"
    }

    /**
     * Root of the parsed reply; restartEvent is non-null, matching the single field selected under
     * the mutation.
     */
    data class Data(
        val restartEvent: RestartEvent,
    ) : Mutation.Data

    data class RestartEvent(
        val playbackInfo: PlaybackInfo,
        val __typename: String,
    )

    data class PlaybackInfo(
        val url: String,
        val streamStart: Date?,
        val streamEnd: Date?,
        val sessionId: String?,
        val adPlaybackRestrictions: List<AdPlaybackRestriction?>?,
        val event: Event,
        val heartbeat: Heartbeat?,
        val __typename: String,
    )

    /**
     * eventMetadata receives the query's metadata field through the alias eventMetadata: metadata.
     */
    data class Event(
        val id: String,
        val title: String,
        val startOverTVBeforeTime: Int?,
        val startOverTVAfterTime: Int?,
        val channel: Channel?,
        val eventMetadata: EventMetadata,
        val __typename: String,
    )

    /**
     * personalInfo is requested with the $profileId variable as its argument, so its value follows
     * the profile passed to the mutation.
     */
    data class Channel(
        val id: String,
        val title: String,
        val personalInfo: PersonalInfo?,
        val __typename: String,
    )

    data class PersonalInfo(
        val id: String,
        val audioLanguage: String?,
        val subtitleLanguage: String?,
        val __typename: String,
    )

    data class EventMetadata(
        val id: String,
        val expiry: Date,
        val originalTitle: String?,
        val genre: Genre?,
        val episodeInfo: EpisodeInfo?,
        val seriesInfo: SeriesInfo?,
        val __typename: String,
    )

    data class Genre(
        val id: String,
        val expiry: Date,
        val title: String,
        val __typename: String,
    )

    data class EpisodeInfo(
        val id: String,
        val expiry: Date,
        val number: Int?,
        val title: String?,
        val season: Int?,
        val __typename: String,
    )

    data class SeriesInfo(
        val id: String,
        val expiry: Date,
        val __typename: String,
    )

    /**
     * url, interval and includeAuthHeaders are selected only through the inline fragment on
     * HttpHeartbeat, so onHttpHeartbeat carries them; for other heartbeat types only __typename is
     * selected.
     */
    data class Heartbeat(
        val __typename: String,
        val onHttpHeartbeat: OnHttpHeartbeat?,
    )

    data class OnHttpHeartbeat(
        val url: String,
        val interval: Int,
        val includeAuthHeaders: Boolean,
        val __typename: String,
    )

    override fun id(): String = OPERATION_ID

    override fun document(): String = query

    override fun name(): String = OPERATION_NAME

    /**
     * Hands the whole instance to ProfileIdInputAdapter, which writes the variables into writer,
     * with customScalarAdapters passed along for any custom scalar values.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ProfileIdInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so it reads the reply's data object into Data.
     */
    override fun adapter(): Adapter<Data> = ResponseAdapters.Data.obj()

    /**
     * Builds the root field named data on the mutation type, carrying the restartEvent selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type)
        .selections(RestartEventSelections.INSTANCE.restartEventSelections)
        .build()
}
