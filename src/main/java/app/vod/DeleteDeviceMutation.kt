/*
 * Describes the GraphQL mutation that removes a device and models its reply, which holds the
 * household's device list. Apollo takes the query text from document(), writes the input variable
 * through serializeVariables(), and reads the JSON reply through adapter(). The reply is read into
 * the chain Data, DeleteDevice, Household, Devices, Item. These classes mirror the selection set
 * in document field for field, so changing one means changing the other and the adapters with it.
 */
package app.vod

import app.graphql.DeviceSelections
import app.graphql.adapter.DeviceMutationAdapters2
import app.graphql.adapter.PincodeInputAdapter
import app.graphql.types.DeleteDeviceInput
import app.graphql.types.DeviceType
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class DeleteDeviceMutation(
  val input: DeleteDeviceInput,
) : Mutation<DeleteDeviceMutation.Data> {
  override fun id(): String = operationId

  override fun document(): String = document

  override fun name(): String = operationName

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole operation rather than input alone, so the adapter decides how the variables
    // are written.
    PincodeInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      DeviceMutationAdapters2.DeleteDeviceAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      Nexx4MutationsType.type).selections(DeviceSelections.INSTANCE.deleteDeviceSelections).build()

  data class Data(
    val deleteDevice: DeleteDevice,
  ) : Mutation.Data

  data class DeleteDevice(
    val household: Household,
  )

  data class Household(
    val id: String,
    val devices: Devices,
  )

  data class Devices(
    val id: String,
    val items: List<Item?>,
  )

  data class Item(
    val id: String,
    val deviceType: DeviceType,
  )

  companion object {
    const val operationId: String =
        "f1adf38deec4db2a618ef45fd6eb81bb57afd7889e0b955106a292d4a58fedb3"

    /**
     * $input is escaped for Kotlin. It stays the GraphQL variable declared as DeleteDeviceInput!,
     * so input must be present when the request is sent.
     */
    val document: String = "mutation deleteDevice(\$input: DeleteDeviceInput!) { deleteDevice(input: \$input) { household { id devices { id items { id deviceType } } } } }"

    const val operationName: String = "deleteDevice"
  }
}
