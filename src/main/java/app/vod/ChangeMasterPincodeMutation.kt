/*
 * Defines a GraphQL mutation that changes a household's master pincode and reads back the
 * household's id. A ChangeMasterPincodeInput is written as the request variables through
 * MasterPincodeInputAdapter, and the response is parsed by ChangeMasterPincodeAdapter into the
 * nested Data, ChangeMasterPincode and Household classes. The operation text, name and identifier
 * come from constants in the companion object.
 */
package app.vod

import app.graphql.MasterPincodeSelections
import app.graphql.adapter.MasterPincodeAdapters
import app.graphql.adapter.MasterPincodeInputAdapter
import app.graphql.types.ChangeMasterPincodeInput
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj

data class ChangeMasterPincodeMutation(
    val input: ChangeMasterPincodeInput,
) : Mutation<ChangeMasterPincodeMutation.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole mutation is passed, not just input, so the adapter reads the variables from
        // this object.
        MasterPincodeInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = MasterPincodeAdapters.ChangeMasterPincodeAdapter.obj()

    /**
     * The selections here describe the same fields as the operation text, so the two should stay
     * aligned when fields change.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Nexx4MutationsType.type
    ).selections(MasterPincodeSelections.INSTANCE.changeMasterPincodeSelections).build()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    data class Data(
        val changeMasterPincode: ChangeMasterPincode,
    ) : Mutation.Data

    /**
     * The __typename fields exist because the operation text requests __typename at both levels.
     */
    data class ChangeMasterPincode(
        val household: Household,
        val __typename: String,
    )

    data class Household(
        val id: String,
        val __typename: String,
    )

    companion object {
        const val OPERATION_ID: String = "294e9183031e1df237fc21ed4a2745857a88fea31b3ba3cfe9296f6cd33d42d9"
        const val OPERATION_NAME: String = "changeMasterPincode"

        /**
         * The ${'$'} template writes a literal dollar sign for the GraphQL variable, so Kotlin
         * does not treat $input as string interpolation; the getter rebuilds the string on each
         * access.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation changeMasterPincode(${'$'}input: ChangeMasterPincodeInput!)" +
                " { changeMasterPincode(input: ${'$'}input) {" +
                " household { id __typename } __typename } }"
    }
}
