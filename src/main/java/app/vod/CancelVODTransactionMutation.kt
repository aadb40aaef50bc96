/*
 * Describes the cancelVODTransaction GraphQL mutation for the Apollo client. It holds one input
 * object and writes it as the $input variable through ChannelInputSerializer. It reads the
 * response into Data through the CancelVodTransactionAdapter from CancelVodAdapters. rootField
 * supplies the compiled selection tree under the mutations root type, and document, id and name
 * return the fixed values held in the companion object.
 */
package app.vod

import app.graphql.adapter.CancelVodAdapters
import app.graphql.adapter.ChannelInputSerializer
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import app.graphql.CancelVodTransactionMutation
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.types.CancelVODTransactionInput
import app.graphql.types.Nexx4MutationsType

data class CancelVODTransactionMutation(
  val input: CancelVODTransactionInput
) : Mutation<CancelVODTransactionMutation.Data> {
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      ChannelInputSerializer.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = CancelVodAdapters.CancelVodTransactionAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type).selections(CancelVodTransactionMutation.INSTANCE.root).build()

  override fun document(): String = query

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class CancelVODTransaction(
    val success: Boolean
  )

  /**
   * The single field is non-null, so building Data always needs a cancelVODTransaction value that
   * carries its success flag.
   */
  data class Data(
    val cancelVODTransaction: CancelVODTransaction
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "6a8a654f580ac0f933076ad39e56ef5da10dd52013144434f3dffcf7b198554e"
    const val OPERATION_NAME: String = "cancelVODTransaction"

    /**
     * The backslash before each dollar sign stops Kotlin string templating, so the document keeps
     * the literal $input variable that serializeVariables fills.
     */
    val query: String
      get() = "mutation cancelVODTransaction(\$input: CancelVODTransactionInput!) { cancelVODTransaction(input: \$input) { success } }"
  }
}
