/*
 * Describes the createDevice GraphQL mutation for an Apollo client. It holds a CreateDeviceInput
 * and supplies the operation text, name and id. It hands variable writing and response parsing to
 * adapters. The reply is modelled as Data wrapping a CreateDevice with success and reauthenticate
 * flags.
 */
package app.vod

import app.graphql.CreateDeviceSelections
import app.graphql.adapter.ChannelInputAdapter
import app.graphql.adapter.DeviceMutationAdapters
import app.graphql.types.CreateDeviceInput
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

data class CreateDeviceMutation(
  val input: CreateDeviceInput,
) : Mutation<CreateDeviceMutation.Data> {
  /**
   * Wraps CreateDeviceAdapter as an object adapter with the buffered flag set to false, and that
   * adapter yields the Data built from the response.
   */
  override fun adapter(): Adapter<Data> = DeviceMutationAdapters.CreateDeviceAdapter.obj(
      false)
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Nexx4MutationsType.type
  ).selections(CreateDeviceSelections.INSTANCE.selections).build()
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole mutation, not only input, to ChannelInputAdapter, which writes the
    // variables into the JSON writer.
    ChannelInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(val createDevice: CreateDevice) : Mutation.Data

  data class CreateDevice(
    val success: Boolean,
    val reauthenticate: Boolean,
    val __typename: String
  )

  override fun document(): String = queryText
  override fun name(): String = operationName
  override fun id(): String = operationId
  companion object {
    const val operationId: String =
            "bf794313aca9b1aab0c8ad3348326d2c6bd6c1d2162376e6ec72595f08a766f0"
    const val operationName: String = "createDevice"

    val queryText: String
        get() = "mutation createDevice(${'$'}input: CreateDeviceInput!) { createDevice(input: ${'$'}input) { success reauthenticate __typename } }"
  }
}
