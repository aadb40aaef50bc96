/*
 * Describes a GraphQL query that asks the server for the deletion status of one device, identified
 * by a client-generated ID. The client passes clientGeneratedDeviceId through serializeVariables
 * and sends DOCUMENT or OPERATION_ID. It then reads the reply through the adapter into Data, which
 * wraps a single status value.
 */
package app.vod

import app.graphql.adapter.RecordingEvent
import app.graphql.ForeignDeviceDeletionSelections
import app.graphql.adapter.DeletionStatusAdapters
import app.graphql.types.ForeignDeviceDeletionStatus
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import java.io.IOException

data class CheckForeignDeviceDeletionStatusQuery(val clientGeneratedDeviceId: String) : Query<CheckForeignDeviceDeletionStatusQuery.Data> {
  override fun name(): String = "checkForeignDeviceDeletionStatus"

  override fun document(): String = DOCUMENT

  override fun id(): String = OPERATION_ID

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes clientGeneratedDeviceId as the one variable that DOCUMENT declares. That variable is
    // a non-null String!, so the property has no nullable form.
    RecordingEvent.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeletionStatusAdapters.CheckForeignDeviceDeletionStatusAdapter.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder("data", Nexx4QueriesType.type).selections(ForeignDeviceDeletionSelections.INSTANCE.foreignDeviceDeletionFields).build()

  data class Data(val checkForeignDeviceDeletionStatus: CheckForeignDeviceDeletionStatus) : Query.Data

  data class CheckForeignDeviceDeletionStatus(val status: ForeignDeviceDeletionStatus)


  companion object {
    const val OPERATION_ID: String =
        "2008340aadcf8f3e1015d0b60692577c0a4512a832977fa9885d750f1eea5a88"

    const val OPERATION_NAME: String = "checkForeignDeviceDeletionStatus"

    val DOCUMENT: String
      get() = """query checkForeignDeviceDeletionStatus(${'$'}clientGeneratedDeviceId: String!) { checkForeignDeviceDeletionStatus(clientGeneratedDeviceId: ${'$'}clientGeneratedDeviceId) { status } }"""
  }
}
