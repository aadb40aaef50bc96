/*
 * Builds a GraphQL mutation that sends a SetHouseholdConfirmedReplayPermissionsInput and reads
 * back one success flag. Apollo identifies the operation through id(), name() and document(),
 * writes the input through serializeVariables(), parses the reply into Data through adapter(), and
 * gets the selection tree from rootField().
 */
package app.vod

import app.graphql.SetHouseholdConfirmedReplayPermissionsSelections
import app.graphql.adapter.DeviceInputVariablesAdapter
import app.graphql.adapter.ReplayPermissionsAdapters
import app.graphql.types.Nexx4MutationsType
import app.graphql.types.SetHouseholdConfirmedReplayPermissionsInput
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj

data class SetViewControlMutation(
    val input: SetHouseholdConfirmedReplayPermissionsInput,
) : Mutation<SetViewControlMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The external adapter writes the variables and gets the whole mutation, so it reads input
        // from this instance.
        DeviceInputVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() turns the field adapter into one that reads the response JSON object as Data.
     */
    override fun adapter(): Adapter<Data> = ReplayPermissionsAdapters.SetReplayPermissionsAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", Nexx4MutationsType.type)
            .selections(SetHouseholdConfirmedReplayPermissionsSelections.INSTANCE.selections)
            .build()

    data class Data(val setHouseholdConfirmedReplayPermissions: SetHouseholdConfirmedReplayPermissions) : Mutation.Data
    /**
     * success is the only field the document selects, and it is non-null here.
     */
    data class SetHouseholdConfirmedReplayPermissions(val success: Boolean)

    companion object {
        const val OPERATION_ID = "8db3e4f39d78333e361b040233ed775e411781d703912b690835d11896e66dd9"
        const val OPERATION_NAME = "setViewControl"
        /**
         * ${'$'} makes a literal dollar sign, so the text reads "$input:
         * SetHouseholdConfirmedReplayPermissionsInput!". The trailing ! marks the variable as
         * required.
         */
        val DOCUMENT = "mutation setViewControl(${'$'}input: SetHouseholdConfirmedReplayPermissionsInput!) { setHouseholdConfirmedReplayPermissions(input: ${'$'}input) { success } }"
    }
}
