/*
 * Wraps the GraphQL mutation that deletes a foreign device and reports back only a deletion
 * status. InputAdapter3 writes the input during serializeVariables, DeleteForeignDeviceDataAdapter
 * turns the reply into Data, and rootField() supplies the selections under the mutation root.
 * DOCUMENT, the Data classes and those selections name the same fields, so they have to change
 * together.
 */
package app.vod

import app.graphql.adapter.DeleteForeignDeviceAdapters
import app.graphql.adapter.InputAdapter3
import app.graphql.types.DeleteForeignDeviceInput
import app.graphql.DeleteForeignDeviceSelections
import app.graphql.types.ForeignDeviceDeletionStatus
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj

data class DeleteForeignDeviceMutation(
	val input: DeleteForeignDeviceInput
) : Mutation<DeleteForeignDeviceMutation.Data> {
	data class Data(
		val deleteForeignDevice: DeleteForeignDevice
	) : Mutation.Data

	/**
	 * status is non-null and is the only result the caller gets, because the mutation selects
	 * nothing else about the device.
	 */
	data class DeleteForeignDevice(
		val status: ForeignDeviceDeletionStatus
	)

	companion object {
		const val OPERATION_NAME = "deleteForeignDevice"
		const val ID = "07060992c3939845c6ca9215e200d76f1267a69b0019a4bf8d285e1761682ad3"
		val DOCUMENT: String
			get() = "mutation deleteForeignDevice(\$input: DeleteForeignDeviceInput!) { deleteForeignDevice(input: \$input) { status } }"
	}
	override fun name(): String = OPERATION_NAME
	override fun id(): String = ID
	override fun document(): String = DOCUMENT
	/**
	 * InputAdapter3 receives the whole operation, not just input, and writes it as the variables
	 * sent alongside DOCUMENT.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = InputAdapter3.toJson(writer, customScalarAdapters, this)
	override fun adapter(): Adapter<Data> = DeleteForeignDeviceAdapters.DeleteForeignDeviceDataAdapter.obj()
	override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type)
		.selections(DeleteForeignDeviceSelections.INSTANCE.deleteForeignDeviceSelections).build()
}
