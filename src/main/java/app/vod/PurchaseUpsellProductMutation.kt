/*
 * Defines a GraphQL mutation that purchases an upsell product and reads back the resulting
 * entitlement. A PurchaseUpsellProductInput is written as the request variables through
 * ItemInputAdapter, and PurchaseUpsellAdapter parses the reply into Data, PurchaseUpsellProduct,
 * Product and Entitlement. The operation text, name and identifier come from companion constants,
 * and rootField supplies the matching compiled selections.
 */
package app.vod

import app.graphql.adapter.ItemInputAdapter
import app.graphql.adapter.PurchaseAdapters
import app.graphql.types.Nexx4MutationsType
import app.graphql.types.PurchaseUpsellProductInput
import app.graphql.UpsellSelections
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import java.util.Date

data class PurchaseUpsellProductMutation(
    val input: PurchaseUpsellProductInput,
) : Mutation<PurchaseUpsellProductMutation.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The mutation itself is passed, so the adapter takes the input from this object.
        ItemInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = PurchaseAdapters.PurchaseUpsellAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Nexx4MutationsType.type
    ).selections(UpsellSelections.INSTANCE.purchaseUpsellProductSelections).build()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    data class Data(
        val purchaseUpsellProduct: PurchaseUpsellProduct,
    ) : Mutation.Data

    data class PurchaseUpsellProduct(
        val product: Product,
    )

    /**
     * The entitlement is nullable, so a successful purchase can come back without one and callers
     * must handle null.
     */
    data class Product(
        val entitlement: Entitlement?,
    )

    /**
     * availableUntil is typed as java.util.Date and may be null; turning the response value into a
     * Date relies on the custom scalar adapters supplied at parse time.
     */
    data class Entitlement(
        val id: String,
        val availableUntil: Date?,
    )

    companion object {
        const val OPERATION_ID: String = "2655cedfeeb41c8200853e711289b8e338a1b16fe4048de57de595baf29932ee"
        const val OPERATION_NAME: String = "purchaseUpsellProduct"

        /**
         * Unlike many operations, this text requests no __typename, which is why these data
         * classes have none; ${'$'} keeps the variable's dollar sign literal.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation purchaseUpsellProduct(${'$'}input: PurchaseUpsellProductInput!)" +
                " { purchaseUpsellProduct(input: ${'$'}input) {" +
                " product { entitlement { id availableUntil } } } }"
    }
}
