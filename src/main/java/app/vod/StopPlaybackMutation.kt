/*
 * Defines an Apollo GraphQL mutation that stops playback for one input object and returns whether
 * it succeeded. serializeVariables writes the input as variables, the document or its id
 * identifies the operation, and adapter() reads the reply into Data with a success flag and type
 * name.
 */
package app.vod

import app.graphql.adapter.PlaybackAdapters
import app.graphql.StopPlaybackSelections
import app.graphql.adapter.ProfileUpdateInputAdapter
import app.graphql.types.Nexx4MutationsType
import app.graphql.types.StopPlaybackInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

data class StopPlaybackMutation(
    val input: StopPlaybackInput
) : Mutation<StopPlaybackMutation.Data> {
    data class Data(
        val stopPlayback: StopPlayback
    ) : Mutation.Data

    /**
     * __typename is requested explicitly in the document, so the server returns the object's
     * GraphQL type name with success.
     */
    data class StopPlayback(
        val success: Boolean,
            val __typename: String
    )

    override fun adapter(): Adapter<Data> = PlaybackAdapters.StopPlaybackAdapter.obj()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ProfileUpdateInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Selections here must list the same fields as the document string, since both describe one
     * response shape.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        Nexx4MutationsType.type
    ).selections(StopPlaybackSelections.INSTANCE.selections).build()

    companion object {
        const val OPERATION_ID: String =
            "ee1dfb539766948519f88b372c9a059b244c317a9e3bc43cda8fa3d87d90f2a0"
        const val OPERATION_NAME: String = "stopPlayback"
        // ${'$'} yields a literal dollar so $input survives Kotlin string templating as a GraphQL
        // variable.
        val document: String
            get() = "mutation stopPlayback(${'$'}input: StopPlaybackInput!) { stopPlayback(input: ${'$'}input) { success __typename } }"
    }
    override fun document(): String = document
    override fun id(): String = OPERATION_ID
    override fun name(): String = OPERATION_NAME
}
