/*
 * Defines the completeVODTransaction GraphQL mutation for an Apollo client. serializeVariables
 * writes its single input value as the operation variables. adapter() reads the reply into nested
 * Data, CompleteVODTransaction and Asset objects that hold the asset id and title. document(),
 * id() and name() return the fixed companion constants. rootField() attaches the selection set of
 * the generated CompleteVodTransactionMutation type under the mutations root type.
 */
package app.vod

import app.graphql.CompleteVodTransactionMutation as CompleteVODTransactionMutationSelections
import app.graphql.adapter.TransactionAdapters
import app.graphql.adapter.UpdateInputAdapter
import app.graphql.types.CompleteVODTransactionInput
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

data class CompleteVODTransactionMutation(
    val input: CompleteVODTransactionInput
) : Mutation<CompleteVODTransactionMutation.Data> {

    data class Data(
        val completeVODTransaction: CompleteVODTransaction
    ) : Mutation.Data

    data class CompleteVODTransaction(
        val asset: Asset
    )

    data class Asset(
        val id: String,
        val title: String
    )

    companion object {
        const val OPERATION_ID: String = "2352c73b06f55c99cc967596e98cce9f76755a712a67e161b9f8b132ce332f59"
        const val OPERATION_NAME: String = "completeVODTransaction"
        /**
         * The getter returns the same literal on each read. The escaped \$input stops Kotlin from
         * reading it as a string template, so the GraphQL text contains the variable $input.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation completeVODTransaction(\$input: CompleteVODTransactionInput!) { completeVODTransaction(input: \$input) { asset { id title } } }"
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing is handed to UpdateInputAdapter, which receives this whole mutation object
        // rather than just the input value.
        UpdateInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the data adapter so that it reads and writes the reply as a JSON object.
     */
    override fun adapter(): Adapter<Data> = TransactionAdapters.VodTransactionAdapter.obj()

    /**
     * The root field is named data and typed as the mutations root, matching the top level of the
     * GraphQL reply.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        Nexx4MutationsType.type
    ).selections(CompleteVODTransactionMutationSelections.INSTANCE.selections).build()

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }
}
