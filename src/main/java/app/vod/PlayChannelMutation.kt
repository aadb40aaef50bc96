/*
 * Defines an Apollo mutation that requests playback of a channel and models the nested result.
 * Variables are written from this instance by ProfileInputVariablesAdapter2, the response is read
 * by ResponseAdapters13.PlayChannelResultAdapter, and rootField ties the parsed tree to
 * PlayChannelSelections. The query text in document() and the nested data classes mirror each
 * other, with inline fragments becoming nullable "on…" properties.
 */
package app.vod

import app.graphql.PlayChannelSelections
import app.graphql.adapter.ProfileInputVariablesAdapter2
import app.graphql.adapter.ResponseAdapters13
import app.graphql.types.AdPlaybackRestriction
import app.graphql.types.ChannelKind
import app.graphql.types.Nexx4MutationsType
import app.graphql.types.PlayChannelInput
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import java.io.IOException

/**
 * Starts playback of a channel.
 */
data class PlayChannelMutation(
    val input: PlayChannelInput,
    val profileId: String,
) : Mutation<PlayChannelMutation.Data> {
    /**
     * Returns the companion constant, so every instance reports the same id whatever its input.
     */
    override fun id(): String = OPERATION_ID
    override fun name(): String = OPERATION_NAME
    override fun document(): String = Companion.document()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Both constructor values are variables, but profileId is consumed only by the nested
        // personalInfo field, not by playChannel itself.
        ProfileInputVariablesAdapter2.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the result adapter so it reads the response as a JSON object producing Data.
     */
    override fun adapter(): Adapter<Data> =
        ResponseAdapters13.PlayChannelResultAdapter.obj()

    /**
     * The root field is named "data" and typed as the mutation root, with the playChannel
     * selections as its children.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        Nexx4MutationsType.type
    )
        .selections(PlayChannelSelections.INSTANCE.playChannelFields).build()

    data class Data(
        val playChannel: PlayChannel,
    ) : Mutation.Data

    data class PlayChannel(
        val playbackInfo: PlaybackInfo,
        val __typename: String,
    )

    /**
     * Both restriction lists and their elements may be null; adPlaybackRestrictions is selected
     * without subfields, so its elements are plain enum values.
     */
    data class PlaybackInfo(
        val sessionId: String?,
        val url: String,
        val playbackRestrictions: List<PlaybackRestriction?>?,
        val adPlaybackRestrictions: List<AdPlaybackRestriction?>?,
        val channel: Channel,
        val heartbeat: Heartbeat?,
        val __typename: String,
    )

    /**
     * onHttpHeartbeat is filled only when __typename matches the HttpHeartbeat fragment; other
     * heartbeat types leave it null.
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

    /**
     * Same pattern as Heartbeat: onEventConcurrencyPlaybackRestriction is set only for
     * EventConcurrencyPlaybackRestriction entries.
     */
    data class PlaybackRestriction(
        val __typename: String,
        val onEventConcurrencyPlaybackRestriction: OnEventConcurrencyPlaybackRestriction?,
    )

    data class OnEventConcurrencyPlaybackRestriction(
        val message: String,
        val __typename: String,
    )

    data class Channel(
        val id: String,
        val kind: ChannelKind,
        val title: String,
        val personalInfo: PersonalInfo?,
        val __typename: String,
    )

    /**
     * Fetched with the profileId variable, so its values are specific to that profile.
     */
    data class PersonalInfo(
        val id: String,
        val audioLanguage: String?,
        val subtitleLanguage: String?,
        val __typename: String,
    )

    companion object {
        const val OPERATION_ID: String =
            "39fc7d00f5af9b3a1d7787ca790c0f98d0074f627355418e3dcc606d09687acd"
        const val OPERATION_NAME: String = "playChannel"

        /**
         * ${'$'} emits a literal dollar sign so Kotlin does not treat $input or $profileId as
         * string templates.
         */
        fun document(): String =
            "mutation playChannel(${'$'}input: PlayChannelInput!, ${'$'}profileId: ID!) { playChannel(input: ${'$'}input) { playbackInfo { sessionId url playbackRestrictions { __typename ... on EventConcurrencyPlaybackRestriction { message __typename } } adPlaybackRestrictions channel { id kind title personalInfo(profileId: ${'$'}profileId) { id audioLanguage subtitleLanguage __typename } __typename } heartbeat { __typename ... on HttpHeartbeat { url interval includeAuthHeaders __typename } } __typename } __typename } }"
    }
}
