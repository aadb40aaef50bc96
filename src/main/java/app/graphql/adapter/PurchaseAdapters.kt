/*
 * Reads and writes the PurchaseUpsellProductMutation response data, which is nested four levels
 * deep. PurchaseUpsellAdapter handles "purchaseUpsellProduct", ProductAdapter handles its
 * "product", EntitlementAdapter handles that object's "entitlement", and
 * ProductAvailabilityAdapter handles "id" and "availableUntil". The adapter names are shifted one
 * level from the types they build; for example, EntitlementAdapter builds a Product, so go by the
 * type parameters. Each fromJson collects fields until selectName returns -1, applies !! only to
 * required fields, and uses obj() to handle the braces of nested objects.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.adapter.DateAdapter
import app.vod.PurchaseUpsellProductMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Date

object PurchaseAdapters {

    object ProductAvailabilityAdapter : Adapter<PurchaseUpsellProductMutation.Entitlement> {
        /**
         * The list positions match the when branches and the RESPONSE_NAMES indices used in
         * toJson.
         */
        val RESPONSE_NAMES = listOf("id", "availableUntil")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PurchaseUpsellProductMutation.Entitlement {
            var id: String? = null
            var availableUntil: Date? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // availableUntil is nullable, so a JSON null and a missing key both leave it
                    // null, and no !! is applied to it.
                    1 -> availableUntil =
                        DateAdapter.nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // Only id is required. For example, {"availableUntil":null} without an id makes id!!
            // throw NullPointerException.
            return PurchaseUpsellProductMutation.Entitlement(
                id = id!!,
                availableUntil = availableUntil
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PurchaseUpsellProductMutation.Entitlement
        ) {
            writer.name(RESPONSE_NAMES[0])
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name(RESPONSE_NAMES[1])
            // When availableUntil is null, nullable() writes a JSON null instead of passing it to
            // DateAdapter.
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.availableUntil)
        }

    }

    object EntitlementAdapter : Adapter<PurchaseUpsellProductMutation.Product> {
        val RESPONSE_NAMES = listOf("entitlement")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PurchaseUpsellProductMutation.Product {
            var entitlement: PurchaseUpsellProductMutation.Entitlement? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj().nullable() checks for a JSON null before it expects an object, so
                    // "entitlement":null gives a null Entitlement rather than an error.
                    0 -> entitlement =
                        ProductAvailabilityAdapter.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )

                    else -> break
                }
            }

            // entitlement is not forced with !!, so a Product without an entitlement field is
            // still built.
            return PurchaseUpsellProductMutation.Product(
                entitlement = entitlement
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PurchaseUpsellProductMutation.Product
        ) {
            writer.name(RESPONSE_NAMES[0])
            // The same wrapper writes null when value.entitlement is null and otherwise writes the
            // nested object.
            ProductAvailabilityAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.entitlement
            )
        }
    }

    object ProductAdapter : Adapter<PurchaseUpsellProductMutation.PurchaseUpsellProduct> {
        val RESPONSE_NAMES = listOf("product")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PurchaseUpsellProductMutation.PurchaseUpsellProduct {
            var product: PurchaseUpsellProductMutation.Product? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> product = EntitlementAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // product is required, so if it is missing, product!! throws.
            return PurchaseUpsellProductMutation.PurchaseUpsellProduct(
                product = product!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PurchaseUpsellProductMutation.PurchaseUpsellProduct
        ) {
            // This uses a literal name instead of RESPONSE_NAMES[0], and the two must stay equal
            // for written data to read back.
            writer.name("product")
            EntitlementAdapter.obj().toJson(writer, customScalarAdapters, value.product)
        }

    }

    object PurchaseUpsellAdapter : Adapter<PurchaseUpsellProductMutation.Data> {
        val RESPONSE_NAMES = listOf("purchaseUpsellProduct")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PurchaseUpsellProductMutation.Data {
            var purchaseUpsellProduct: PurchaseUpsellProductMutation.PurchaseUpsellProduct? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> purchaseUpsellProduct = ProductAdapter.obj().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // purchaseUpsellProduct!! throws if the top-level field is missing.
            return PurchaseUpsellProductMutation.Data(
                purchaseUpsellProduct = purchaseUpsellProduct!!,
            )

        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PurchaseUpsellProductMutation.Data
        ) {
            // This literal must also match RESPONSE_NAMES, and only the pair is written, so the
            // caller owns the surrounding object.
            writer.name("purchaseUpsellProduct")
            ProductAdapter.obj().toJson(writer, customScalarAdapters, value.purchaseUpsellProduct)
        }

    }

}
