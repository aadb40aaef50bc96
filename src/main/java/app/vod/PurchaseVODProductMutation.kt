/*
 * Describes the purchaseVodProduct GraphQL mutation for an Apollo client. It writes the input as
 * request variables through InputAdapter and reads the reply through the purchase adapter into
 * Data, down to the entitlement id and end time. The id, document and name come from the companion
 * constants, and the selections in rootField must request the same fields that the data classes
 * hold.
 */
package app.vod

import app.graphql.VodPurchaseSelections
import app.graphql.adapter.InputAdapter
import app.graphql.adapter.PurchaseAdapters2
import app.graphql.types.Nexx4MutationsType
import app.graphql.types.PurchaseVODProductInput
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import java.util.Date

data class PurchaseVODProductMutation(val input: PurchaseVODProductInput) :
  Mutation<PurchaseVODProductMutation.Data> {

  override fun adapter(): Adapter<Data> =
    PurchaseAdapters2.PurchaseVodProductAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type)
      .selections(VodPurchaseSelections.INSTANCE.purchaseVodProductSelections).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    InputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val purchaseVODProduct: PurchaseVODProduct,
  ) : Mutation.Data

  data class Entitlement(
    val id: String,
    val availableUntil: Date?,
  )

  /**
   * entitlement is nullable, so callers must handle a product reply that carries no entitlement,
   * and availableUntil can likewise be null.
   */
  data class Product(
    val entitlement: Entitlement?,
  )

  data class PurchaseVODProduct(
    val product: Product,
  )

  companion object {
    const val OPERATION_ID: String = "730096d162762420592d577a1cf183f7862cdc3ee28997e555cfb4438edff6b4"

    const val OPERATION_NAME: String = "purchaseVodProduct"

    @Suppress("NAME_SHADOWING", "RedundantSuppression")
    val document: String
      get() = "mutation purchaseVodProduct($" + "input: PurchaseVODProductInput!) " +
        "{ purchaseVODProduct(input: \$input) " +
        "{ product { entitlement { id availableUntil } } } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = document

  /**
   * The operation name uses lowercase Vod, while the response field keeps the spelling
   * purchaseVODProduct that is written in document.
   */
  override fun name(): String = "purchaseVodProduct"

}
