package app.vod

import app.graphql.adapter.ProfileInputAdapter
import app.graphql.adapter.GraphqlAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import java.io.IOException
import java.util.Date
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.PlaybackSelections
import app.graphql.types.AdPlaybackRestriction
import app.graphql.types.PlayRecordingInput
import app.graphql.types.Nexx4MutationsType

data class PlayRecordingMutation(
    val input: PlayRecordingInput, val profileId: String
) : Mutation<PlayRecordingMutation.Data> {
    data class Data(val playRecording: PlayRecording) :
        Mutation.Data

    data class PlayRecording(val playbackInfo: PlaybackInfo)

    data class PlaybackInfo(
        val url: String,
        val sessionId: String?,
        val adPlaybackRestrictions: List<AdPlaybackRestriction?>?,
        val recording: Recording,
        val heartbeat: Heartbeat?
    )

    /**
     * onHttpHeartbeat is set only when __typename is HttpHeartbeat; any other heartbeat type
     * arrives with just its __typename.
     */
    data class Heartbeat(
        val __typename: String,
        val onHttpHeartbeat: OnHttpHeartbeat?
    )

    data class OnHttpHeartbeat(
        val url: String,
        val interval: Int,
        val includeAuthHeaders: Boolean
    )

    /**
     * onNetworkRecording is non-null only when __typename is NetworkRecording; other recording
     * types carry no id.
     */
    data class Recording(
        val __typename: String,
        val start: Date,
        val end: Date,
        val channel: Channel?,
        val onNetworkRecording: OnNetworkRecording?
    )

    data class OnNetworkRecording(val id: String)

    data class Channel(
        val id: String,
        val title: String,
        val personalInfo: PersonalInfo?
    )

    data class PersonalInfo(
        val id: String,
        val audioLanguage: String?,
        val subtitleLanguage: String?
    )

    companion object {
        /**
         * The document declares $profileId only for the personalInfo selection, but the mutation
         * still requires it as a non-null ID, so a request always needs both variables.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation playRecording(\$input: PlayRecordingInput!, \$profileId: ID!) { playRecording(input: \$input) { playbackInfo { url sessionId adPlaybackRestrictions recording { __typename ... on NetworkRecording { id } start end channel { id title personalInfo(profileId: \$profileId) { id audioLanguage subtitleLanguage } } } heartbeat { __typename ... on HttpHeartbeat { url interval includeAuthHeaders } } } } }"
        const val OPERATION_ID: String = "8b1fb4403c76a154f0d049609af9459db68c23f0d8c9a507ad5a01774c02dff2"
        const val OPERATION_NAME: String = "playRecording"
    }

    /**
     * These selections must match the fields in OPERATION_DOCUMENT, or Apollo's normalized cache
     * will not line up with the response.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Nexx4MutationsType.type).selections(PlaybackSelections.INSTANCE.playRecordingSelections).build()

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes the input and profileId variables; IOException from the writer propagates to the
        // caller.
        ProfileInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = GraphqlAdapters.ChannelsQueryAdapter.obj()
}
