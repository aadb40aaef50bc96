/*
 * Builds a GraphQL mutation that starts a VOD transaction from a StartVODTransactionInput and
 * returns the resulting entitlement. Apollo writes the input through serializeVariables() and
 * parses the response into the nested Data classes through adapter(). Those classes mirror the
 * selection set in DOCUMENT. The selection set runs from the entitlement to its product, and from
 * the product to its own entitlement and its price.
 */
package app.vod

import app.graphql.StartVodTransactionSelections
import app.graphql.adapter.SettingsInputAdapter
import app.graphql.adapter.VodTransactionAdapters
import app.graphql.types.Nexx4MutationsType
import app.graphql.types.ProductKind
import app.graphql.types.StartVODTransactionInput
import app.graphql.types.VideoQuality
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import java.util.Date

data class StartVODTransactionMutation(
    val input: StartVODTransactionInput,
) : Mutation<StartVODTransactionMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Variable writing goes to SettingsInputAdapter, which is passed the whole mutation so it
        // can read input.
        SettingsInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Response parsing fills Data, StartVODTransaction, Entitlement, Product, Entitlement1 and
     * Price from the JSON object.
     */
    override fun adapter(): Adapter<Data> = VodTransactionAdapters.StartVodTransactionAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", Nexx4MutationsType.type)
            .selections(StartVodTransactionSelections.INSTANCE.selections)
            .build()

    data class Data(val startVODTransaction: StartVODTransaction) : Mutation.Data

    data class StartVODTransaction(
        val entitlement: Entitlement,
    )

    /**
     * expiry, playback and temporary are non-null, while playbackAvailableUntil and product are
     * nullable and may be absent from the result.
     */
    data class Entitlement(
        val id: String,
        val expiry: Date,
        val playback: Boolean,
        val temporary: Boolean,
        val playbackAvailableUntil: Date?,
        val product: Product?,
    )

    /**
     * The product's own entitlement uses Entitlement1, a separate type, because that nested
     * selection holds only availableUntil.
     */
    data class Product(
        val entitlement: Entitlement1?,
        val id: String,
        val videoQuality: VideoQuality?,
        val kind: ProductKind,
        val title: String,
        val price: Price?,
    )

    data class Entitlement1(val availableUntil: Date?)

    /**
     * amount is a Double, and currency comes as a separate string. hasCoupon is nullable.
     */
    data class Price(
        val id: String,
        val amount: Double,
        val currency: String,
        val hasCoupon: Boolean?,
    )

    companion object {
        const val OPERATION_ID = "29bab3f66e9cce4718fb33fd8c5229cc3ef1360f326032c759b7c0252ccb1337"
        const val OPERATION_NAME = "startVODTransaction"
        /**
         * The field order and nesting here match the data classes above, so a field added to the
         * query also needs a matching property.
         */
        val DOCUMENT = "mutation startVODTransaction(${'$'}input: StartVODTransactionInput!) { startVODTransaction(input: ${'$'}input) { entitlement { id expiry playback temporary playbackAvailableUntil product { entitlement { availableUntil } id videoQuality kind title price { id amount currency hasCoupon } } } } }"
    }
}
