/*
 * Fetches a profile's channel lists through Apollo. The query object holds profileId as its only
 * variable: serializeVariables writes it through ProfileInputAdapter2, and the client sends it
 * with queryText or operationId. adapter() reads the response into Data, then ChannelLists, then
 * Item. rootField() pairs the "data" field of Nexx4QueriesType with the generated selections.
 */
package app.vod

import app.graphql.adapter.PlaylistAdapters
import app.graphql.adapter.ProfileInputAdapter2
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.obj
import java.io.IOException

// Fetches the channel lists of a profile together with their items.
data class ChannelListsQuery(val profileId: String) :
    com.apollographql.apollo3.api.Query<ChannelListsQuery.Data> {

    companion object {
        const val operationId: String =
            "bf9b6246cda13b8645fd0c3defaa309e38f16589378898b701c5178203dddefe"
        const val operationName: String = "getChannelLists"

        /**
         * The fields selected here must stay in step with ChannelLists and Item below, because
         * adapter() fills those classes from the response.
         */
        val queryText: String
            get() = "query getChannelLists(\$profileId: ID!) { channelLists(profileId: \$profileId) { __typename id expiry itemCount items { id expiry name kind __typename } } }"
    }

    override fun id(): String = operationId

    override fun name(): String = operationName

    override fun rootField(): com.apollographql.apollo3.api.CompiledField =
        com.apollographql.apollo3.api.CompiledField.Builder("data", Nexx4QueriesType.type)
            .selections(app.graphql.ChannelListsQuery.INSTANCE.root)
            .build()

    override fun document(): kotlin.String = queryText

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ) {
        // The adapter gets the whole query object and reads profileId from it.
        ProfileInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
        PlaylistAdapters.ChannelListsAdapter.obj()

    data class Item(
        val id: kotlin.String,
        val expiry: java.util.Date,
        val name: kotlin.String,
        val kind: app.graphql.types.ChannelListKind,
        val __typename: kotlin.String,
    )

    /**
     * Because channelLists is nullable, callers must handle a response that has no lists.
     */
    data class Data(
        val channelLists: ChannelLists?,
    ) : com.apollographql.apollo3.api.Query.Data

    /**
     * itemCount comes from the server and is not counted from items, and each entry in items may
     * be null.
     */
    data class ChannelLists(
        val __typename: kotlin.String,
        val id: kotlin.String,
        val expiry: java.util.Date,
        val itemCount: Int,
        val items: kotlin.collections.List<Item?>,
    )
}
