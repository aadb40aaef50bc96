/*
 * Converts the PurchaseVODProductMutation response between JSON and its Data, PurchaseVODProduct,
 * Product and Entitlement classes. Each fromJson loops over the current object's fields, stores
 * each value by its index in RESPONSE_NAMES and builds the class when the loop ends. Each toJson
 * writes the same fields back. Outer adapters call inner ones, so parsing Data walks down to the
 * entitlement's id and availableUntil.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.PurchaseVODProductMutation.Data
import app.vod.PurchaseVODProductMutation.Entitlement
import app.vod.PurchaseVODProductMutation.Product
import app.vod.PurchaseVODProductMutation.PurchaseVODProduct
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.adapter.DateAdapter
import java.util.Date

/**
 * The adapters nest in this order: Data holds PurchaseVODProduct, which holds Product, which
 * holds an Entitlement. Each toJson writes only field names and values. The enclosing obj()
 * wrapper supplies the object braces.
 */
object PurchaseAdapters2 {

    object ProductAdapter : Adapter<Entitlement> {
        /**
         * The positions here must line up with the when branches in fromJson: 0 reads id and 1
         * reads availableUntil.
         */
        val RESPONSE_NAMES = listOf("id", "availableUntil")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entitlement {
            var id: String? = null
            var availableUntil: Date? = null

            // The loop runs until selectName returns an index outside the listed names. A repeated
            // key overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> availableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // id is required, so a response with no id leaves it null and !! throws
            // NullPointerException. A missing availableUntil simply yields null.
            return Entitlement(id = id!!, availableUntil = availableUntil)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entitlement) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("availableUntil")
            // Through DateAdapter.nullable(), a null availableUntil is written as JSON null rather
            // than left out, so the key is always present.
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.availableUntil)
        }
    }

    object EntitlementAdapter : Adapter<Product> {
        val RESPONSE_NAMES = listOf("entitlement")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product {
            var entitlement: Entitlement? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The entitlement is optional. A missing or null value yields a Product whose
                    // entitlement is null, and nothing throws.
                    0 -> entitlement = ProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Product(entitlement = entitlement)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Product) {
            writer.name("entitlement")
            // This matches fromJson: a null entitlement is written as JSON null, and otherwise
            // obj() wraps the Entitlement fields in an object.
            ProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.entitlement)
        }
    }

    object PurchaseProductAdapter : Adapter<PurchaseVODProduct> {
        val RESPONSE_NAMES = listOf("product")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseVODProduct {
            var product: Product? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unlike the entitlement, product is read without nullable(), and the !! below
                    // rejects a response that lacks the product key.
                    0 -> product = EntitlementAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PurchaseVODProduct(product = product!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseVODProduct) {
            writer.name("product")
            EntitlementAdapter.obj().toJson(writer, customScalarAdapters, value.product)
        }
    }

    object PurchaseVodProductAdapter : Adapter<Data> {
        val RESPONSE_NAMES = listOf("purchaseVODProduct")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var purchaseVODProduct: PurchaseVODProduct? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> purchaseVODProduct = PurchaseProductAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This is the root of the response. A body missing purchaseVODProduct fails here with
            // NullPointerException before any nested value is used.
            return Data(purchaseVODProduct = purchaseVODProduct!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("purchaseVODProduct")
            PurchaseProductAdapter.obj().toJson(writer, customScalarAdapters, value.purchaseVODProduct)
        }
    }
}
