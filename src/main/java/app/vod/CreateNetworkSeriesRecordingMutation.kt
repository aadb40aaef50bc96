/*
 * Defines an Apollo GraphQL mutation that creates a network series recording from one input object
 * and models its reply. serializeVariables writes that input as the operation's variables, the
 * document text or its id identifies the operation, and adapter() reads the returned JSON into
 * Data, a list of recordings each carrying an id, a status and its event's id.
 */
package app.vod

import app.graphql.adapter.InputTypeAdapter
import app.graphql.CreateNetworkSeriesRecordingSelections
import app.graphql.adapter.RecordingAdapters3
import app.graphql.types.CreateNetworkSeriesRecordingInput
import app.graphql.types.Nexx4MutationsType
import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

data class CreateNetworkSeriesRecordingMutation(
    val input: CreateNetworkSeriesRecordingInput
) : Mutation<CreateNetworkSeriesRecordingMutation.Data> {
    data class Data(
        val createNetworkSeriesRecording: CreateNetworkSeriesRecording
    ) : Mutation.Data

    /**
     * The list itself is non-null, but any element may be null, so callers must handle null
     * recordings.
     */
    data class CreateNetworkSeriesRecording(
        val recordings: List<Recording?>
    )

    data class Recording(
        val id: String,
        val status: RecordingStatus,
        val event: Event
    )

    data class Event(
        val id: String
    )

    /**
     * obj() wraps the shared adapter so it reads the value as a JSON object.
     */
    override fun adapter(): Adapter<Data> = RecordingAdapters3.CreateNetworkSeriesRecordingAdapter.obj()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        InputTypeAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The root field is named data and typed as the mutation root; its selections must match the
     * fields in the document below, or parsing and the query disagree.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        Nexx4MutationsType.type
    ).selections(CreateNetworkSeriesRecordingSelections.INSTANCE.selections).build()

    companion object {
        const val OPERATION_ID: String =
            "f01be9f0c1d342d8eb2ff748160e013c2fa40ce44254ef18fe8e5c2ea993a8f2"
        const val OPERATION_NAME: String = "createNetworkSeriesRecording"
        // A getter, so the string is rebuilt on each access; ${'$'} yields a literal dollar so
        // $input stays a GraphQL variable instead of a Kotlin template.
        val document: String
            get() = "mutation createNetworkSeriesRecording(${'$'}input: CreateNetworkSeriesRecordingInput!) { createNetworkSeriesRecording(input: ${'$'}input) { recordings { id status event { id } } } }"
    }
    override fun document(): String = document
    override fun id(): String = OPERATION_ID
    override fun name(): String = OPERATION_NAME
}
