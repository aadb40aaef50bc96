/*
 * Moves one channel list to a new position through Apollo and reads back the moved list. The
 * mutation object holds channelListId and position: serializeVariables writes both through
 * ChannelListVariablesAdapter. adapter() reads the reply into Data, then MoveChannelList, then
 * Item. rootField() builds the "data" field of Nexx4MutationsType from the generated selections.
 */
package app.vod

import app.graphql.adapter.ChannelAdapters3
import app.graphql.adapter.ChannelListVariablesAdapter
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.obj
import java.io.IOException

// Moves a channel list to the given position and returns the list with its items.
data class MoveChannelListMutation(val channelListId: String, val position: Int) :
    com.apollographql.apollo3.api.Mutation<MoveChannelListMutation.Data> {

    companion object {
        const val operationId: String =
            "84eed63cb2ad034b7cdb79711db4899ba67778f475cff5db4fd3ba4f1f5a093f"
        const val operationName: String = "moveChannelList"

        /**
         * This selection has no expiry and no itemCount, so its result types differ from those of
         * ChannelListsQuery. A change here must be matched in Item and MoveChannelList.
         */
        val queryText: String
            get() = "mutation moveChannelList(\$channelListId: ID!, \$position: Int!) { moveChannelList(channelListId: \$channelListId, position: \$position) { id items { id name kind __typename } __typename } }"
    }

    override fun id(): String = operationId

    override fun name(): String = operationName

    override fun rootField(): com.apollographql.apollo3.api.CompiledField =
        com.apollographql.apollo3.api.CompiledField.Builder("data", Nexx4MutationsType.type)
            .selections(app.graphql.MoveChannelListMutation.INSTANCE.root)
            .build()

    override fun document(): kotlin.String = queryText

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ) {
        // Both variables are declared non-null in the document. Kotlin's non-null String and Int
        // keep null out of them.
        ChannelListVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
        ChannelAdapters3.MoveChannelListAdapter.obj()

    /**
     * This is kept apart from ChannelListsQuery.Item because no expiry is selected here, so the
     * two cannot stand in for each other.
     */
    data class Item(
        val id: kotlin.String,
        val name: kotlin.String,
        val kind: app.graphql.types.ChannelListKind,
        val __typename: kotlin.String,
    )

    /**
     * It carries only the list id and its items in their new order, and each item may be null.
     */
    data class MoveChannelList(
        val id: kotlin.String,
        val items: kotlin.collections.List<Item?>,
        val __typename: kotlin.String,
    )

    /**
     * moveChannelList is non-null here, while ChannelListsQuery.Data.channelLists is nullable, so
     * callers don't need a null check.
     */
    data class Data(
        val moveChannelList: MoveChannelList,
    ) : com.apollographql.apollo3.api.Mutation.Data
}
