/*
 * Defines the GraphQL mutation that cancels a network series recording and bundles its input,
 * variable writer, response parser and operation text for the Apollo runtime. The runtime writes
 * the input through serializeVariables and identifies the operation by id(), name() and
 * document(). It then parses the reply through adapter() into Data, which lists the id of each
 * returned event.
 */
package app.vod

import app.graphql.CancelNetworkSeriesRecordingMutation as CancelNetworkSeriesRecordingSelections
import app.graphql.adapter.EventsAdapters
import app.graphql.adapter.RequestInputAdapter
import app.graphql.types.CancelNetworkSeriesRecordingInput
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * As a data class, two mutations with equal input compare equal and hash alike.
 */
data class CancelNetworkSeriesRecordingMutation(
    val input: CancelNetworkSeriesRecordingInput
) : Mutation<CancelNetworkSeriesRecordingMutation.Data> {
    /**
     * Writes the variables by passing the whole mutation to RequestInputAdapter, which takes input
     * from it.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        RequestInputAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> =
        EventsAdapters.CancelRecordingAdapter.obj()

    /**
     * The root field is named data and typed as the mutation root, with its selections taken from
     * the generated selection set.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Nexx4MutationsType.type
    ).selections(CancelNetworkSeriesRecordingSelections.INSTANCE.root).build()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    data class CancelNetworkSeriesRecording(
        val events: List<Event?>
    )

    data class Data(
        val cancelNetworkSeriesRecording: CancelNetworkSeriesRecording
    ): Mutation.Data

    /**
     * Entries in the events list may be null, but each event that is present has a non-null id.
     */
    data class Event(
        val id: String,
    )

    companion object {
        const val OPERATION_ID: String = "ed8d55a0517c3225d13415f167e12c8782b2e703cbacf4a68d4bce57525c9bbe"

        const val OPERATION_NAME: String = "cancelNetworkSeriesRecording"

        /**
         * The backslash escapes Kotlin string templates, so the sent text holds the literal $input
         * variable rather than an interpolated value.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation cancelNetworkSeriesRecording(\$input: CancelNetworkSeriesRecordingInput!) { cancelNetworkSeriesRecording(input: \$input) { events { id } } }"
    }
}
