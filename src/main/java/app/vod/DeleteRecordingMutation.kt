/*
 * Describes a GraphQL mutation that deletes a recording and reads back the affected event and the
 * recording quota. Apollo uses name, id and document to build the request, then serializeVariables
 * to write the input. It parses the reply into Data through adapter(). rootField gives the same
 * selection tree in compiled form, rooted at the mutation type.
 */
package app.vod

import app.graphql.DeleteRecordingSelections
import app.graphql.adapter.DeleteRecordingAdapters
import app.graphql.adapter.InputVariablesAdapter
import app.graphql.types.DeleteRecordingInput
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

/**
 * Being a data class, two instances with equal input compare equal and share a hash code.
 */
data class DeleteRecordingMutation(
    val input: DeleteRecordingInput,
) : Mutation<DeleteRecordingMutation.Data> {
    override fun name() = OPERATION_NAME

    override fun id() = OPERATION_ID

    override fun document() = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = DeleteRecordingAdapters.DeleteRecordingMutationAdapter.obj()

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes this operation's input variable; any IOException from the writer propagates to
        // the caller.
        InputVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = Nexx4MutationsType.type)
            .selections(selections = DeleteRecordingSelections.INSTANCE.deleteRecordingSelections)
            .build()

    companion object {
        const val OPERATION_ID = "b0358f0a02c083a1ee2e6c51fba2c1ec02ce81815282fff00005adba46f14a78"
        const val OPERATION_NAME = "deleteRecording"

        // The variable name $input and type DeleteRecordingInput! here must match what
        // serializeVariables writes.
        val OPERATION_DOCUMENT: String
            get() = "mutation deleteRecording(\$input: DeleteRecordingInput!) { deleteRecording(input: \$input) { event { id __typename } quota { id allowed used } __typename } }"
    }

    data class Data(
        val deleteRecording: DeleteRecording,
    ) : Mutation.Data

    /**
     * The server may return null for event or quota, so callers must check both; __typename is
     * always present.
     */
    data class DeleteRecording(
        val event: Event?,
        val quota: Quota?,
        val `__typename`: String,
    )

    data class Event(
        val id: String,
        val `__typename`: String,
    )

    /**
     * allowed and used are non-null, so a quota object always carries both counts.
     */
    data class Quota(
        val id: String,
        val allowed: Int,
        val used: Int,
    )
}
