/*
 * Describes one GraphQL mutation that changes the initial channel list and reads back the
 * resulting list's id and __typename. The Apollo runtime takes the document, name and id to build
 * the request, and calls serializeVariables to write the single input variable. It then parses the
 * response through adapter() into the nested Data, ChangeInitialChannelList and ChannelList
 * classes, whose shape follows the selection set in OPERATION_DOCUMENT.
 */
package app.vod

import app.graphql.ChannelListSelections
import app.graphql.adapter.ChannelListAdapters2.ChangeInitialChannelListAdapter
import app.graphql.adapter.InputWrapperAdapter
import app.graphql.types.ChangeInitialChannelListInput
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import java.io.IOException

data class ChangeInitialChannelListMutation(val input: ChangeInitialChannelListInput) : Mutation<ChangeInitialChannelListMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole mutation, not just input, is handed to the wrapper adapter, so the $input variable
    // is read from this object.
    InputWrapperAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ChangeInitialChannelListAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Nexx4MutationsType.type
  ).selections(ChannelListSelections.INSTANCE.selections).build()

  data class Data(
    val changeInitialChannelList: ChangeInitialChannelList,
  ) : Mutation.Data

  data class ChangeInitialChannelList(
    val channelList: ChannelList,
    val __typename: String,
  )

  data class ChannelList(
    val id: String,
    val __typename: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "03a1dd2e1a54a96be27b8327106917f83b51102ebdf1afb332bd3329c1fd0189"

    /**
     * Built on each access; the dollar signs are escaped so Kotlin keeps the literal $input text
     * instead of interpolating a variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation changeInitialChannelList(\$input: ChangeInitialChannelListInput!) { changeInitialChannelList(input: \$input) { channelList { id __typename } __typename } }"

    const val OPERATION_NAME: String = "changeInitialChannelList"
  }
}
