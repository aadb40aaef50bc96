/*
 * Describes the GraphQL mutation that deletes one channel list by its ID and models the reply as
 * nested data classes. Apollo builds the request from document() and name(), writes channelListId
 * through serializeVariables(), and reads the JSON reply into Data through adapter(). rootField()
 * gives the same selection tree in compiled form. The query text in document must match the fields
 * of DeleteChannelList and Item, because the adapter and the selections are built for that shape.
 */
package app.vod

import app.graphql.ChannelListSelections4
import app.graphql.adapter.ChannelListIdInputAdapter
import app.graphql.adapter.DeleteChannelListAdapters
import app.graphql.types.ChannelListKind
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class DeleteChannelListMutation(
  val channelListId: String,
) : Mutation<DeleteChannelListMutation.Data> {
  override fun id(): String = operationId

  override fun document(): String = document

  override fun name(): String = operationName

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Hands the whole operation to the adapter rather than just channelListId, so no JSON is
    // written directly here.
    ChannelListIdInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      DeleteChannelListAdapters.DeleteChannelListAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      Nexx4MutationsType.type).selections(ChannelListSelections4.INSTANCE.deleteChannelListSelections).build()

  data class Data(
    val deleteChannelList: DeleteChannelList,
  ) : Mutation.Data

  data class DeleteChannelList(
    val id: String,
    val items: List<Item?>,
    val __typename: String,
  )

  data class Item(
    val id: String,
    val name: String,
    val kind: ChannelListKind,
    val __typename: String,
  )

  companion object {
    const val operationId: String =
        "4d1857d6c359de38beb2e644d9fb33f12b0145d3b8bf6d93ebab8c16297dcc4f"

    /**
     * The $ is escaped so that Kotlin keeps $channelListId as GraphQL variable text instead of
     * treating it as a string template.
     */
    val document: String = "mutation deleteChannelList(\$channelListId: ID!) { deleteChannelList(channelListId: \$channelListId) { id items { id name kind __typename } __typename } }"

    const val operationName: String = "deleteChannelList"
  }
}
