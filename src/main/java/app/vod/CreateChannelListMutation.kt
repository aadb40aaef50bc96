package app.vod

import app.graphql.CreatePersonalChannelListSelections
import app.graphql.adapter.ChannelAdapters
import app.graphql.adapter.FilterInputAdapter
import app.graphql.types.ChannelListKind
import app.graphql.types.CreatePersonalChannelListInput
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import java.util.Date

@Suppress("unused")
data class CreateChannelListMutation(
    val input: CreatePersonalChannelListInput,
) : com.apollographql.apollo3.api.Mutation<CreateChannelListMutation.Data> {
    data class Data(
        val createPersonalChannelList: CreatePersonalChannelList,
    ) : com.apollographql.apollo3.api.Mutation.Data

    /**
     * __typename is selected at both levels in queryText, so each class carries it.
     */
    data class CreatePersonalChannelList(
        val channelList: ChannelList,
        val __typename: kotlin.String,
    )

    /**
     * Fields follow the selection order id expiry name kind __typename in queryText.
     */
    data class ChannelList(
        val id: kotlin.String,
        val expiry: Date,
        val name: kotlin.String,
        val kind: ChannelListKind,
        val __typename: kotlin.String,
    )

    /**
     * Returns:
     * the operation name.
     */
    override fun name(): String = operationName

    /**
     * Returns:
     * the operation hash as passed to the server
     */
    override fun id(): String = operationHash

    /**
     * @return the text to send to the server.
     */
    override fun document(): String = queryText()

    /**
     * @return the adapter that reads the response data.
     */
    override fun adapter(): Adapter<Data> = ChannelAdapters.PersonalChannelListAdapter.obj()

    /**
     * @param writer json writer to write the operation variables to.
     * @param customScalarAdapters adapters for the custom scalar types.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // $input is the only variable the document declares, and it is non-null.
        FilterInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Builds the compiled "data" root field with the operation's selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type)
        .selections(CreatePersonalChannelListSelections.INSTANCE.selections)
        .build()

    companion object {
        // id() returns this value. Keep it in step with queryText, since it identifies that exact
        // document text.
        const val operationHash: String = "d993dbf275c68629a51fa17f6dafd397b4c450c2b156b835e6e00d6e0bfc0e00"

        // This is interpolated into queryText, so the document's operation name always matches
        // name(). It differs from the createPersonalChannelList field the mutation calls.
        const val operationName: String = "createChannelList"

        /**
         * @return the in-lined operation document literal.
         */
        @Suppress("MaxLineLength")
        fun queryText(): String = "mutation $operationName(\$input: CreatePersonalChannelListInput!) " +
                "{ createPersonalChannelList(input: \$input) " +
                "{ channelList { id expiry name kind __typename } __typename } }"
    }
}
