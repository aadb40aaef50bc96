/*
 * Defines the GraphQL mutation that asks the server to play a trailer for a PlayTrailerInput. The
 * Apollo runtime reads id(), name() and document() to send the request and writes the input
 * through serializeVariables. It parses the reply with adapter() into the nested Data classes,
 * whose fields follow the query's selection set.
 */
package app.vod

import app.graphql.PlaybackSelections2
import app.graphql.adapter.SettingsInputAdapter2
import app.graphql.adapter.StreamAdapters
import app.graphql.types.ContentDeliveryKind
import app.graphql.types.Nexx4MutationsType
import app.graphql.types.PlayTrailerInput
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj

data class PlayTrailerMutation(
    val input: PlayTrailerInput,
) : Mutation<PlayTrailerMutation.Data> {

    companion object {
        /**
         * Returned by id() as the operation's identifier, so it stays paired with the query text
         * below.
         */
        const val OPERATION_ID = "f911a6cdc20e2aff06bb08be3188d514284ca22e302150f9ea076490a62be8fd"
        const val OPERATION_NAME = "playTrailer"

        /**
         * The dollar signs are escaped so Kotlin keeps $input literal instead of interpolating it.
         */
        val query: String
            get() = "mutation playTrailer(\$input: PlayTrailerInput!) { playTrailer(input: \$input) { playbackInfo { deliveryKind url sessionId heartbeat { __typename ... on HttpHeartbeat { url interval includeAuthHeaders __typename } } trailer { id title __typename } __typename } __typename } }"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = query

    /**
     * The whole mutation is passed to the adapter, which reads the input variable from it.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        SettingsInputAdapter2.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = StreamAdapters.PlayTrailerAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type)
        .selections(PlaybackSelections2.INSTANCE.selections)
        .build()

    data class Data(val playTrailer: PlayTrailer) : Mutation.Data

    data class PlayTrailer(val playbackInfo: PlaybackInfo, val __typename: String)

    data class PlaybackInfo(
        val deliveryKind: ContentDeliveryKind,
        val url: String,
        val sessionId: String?,
        val heartbeat: Heartbeat?,
        val trailer: Trailer,
        val __typename: String,
    )

    /**
     * __typename is always present, while onHttpHeartbeat is non-null only when the returned
     * heartbeat is an HttpHeartbeat.
     */
    data class Heartbeat(
        val __typename: String,
        val onHttpHeartbeat: OnHttpHeartbeat?,
    )

    /**
     * Holds the fields selected by the inline fragment on HttpHeartbeat.
     */
    data class OnHttpHeartbeat(
        val url: String,
        val interval: Int,
        val includeAuthHeaders: Boolean,
        val __typename: String,
    )

    data class Trailer(val id: String, val title: String, val __typename: String)
}
