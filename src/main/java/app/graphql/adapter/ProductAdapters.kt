/*
 * Converts the JSON response of GetProductsForVodAssetQuery to and from its Kotlin result classes,
 * with one Adapter object for each nested level. Reading starts at UpsellProductsAdapter, which
 * passes the upsellProducts object to ItemsAdapter. ItemsAdapter reads a list of items through
 * TypenameAdapter, which reads the same item again with VodProductAdapter when its type name is
 * VODProduct. VodProductAdapter uses PriceAdapter and AvailableUntilAdapter for its nested
 * objects. Each fromJson collects fields by name in any order and builds its result after the
 * loop, while each toJson writes fields in one fixed order; the obj() wrappers at each call site
 * open and close the JSON objects.
 */
package app.graphql.adapter

import adapters.ContentRatingEnumAdapter
import adapters.StringEnumAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.adapter.DateAdapter
import app.graphql.types.ProductKind
import app.graphql.types.VideoQuality
import app.vod.GetProductsForVodAssetQuery
import java.util.Date

object ProductAdapters {

    object UpsellProductsAdapter : Adapter<GetProductsForVodAssetQuery.Data> {
        /**
         * The position of each name is the index selectName returns, so this list must line up
         * with the when branches below.
         */
        val responseNames = listOf("upsellProducts")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsForVodAssetQuery.Data {
            var upsellProducts: GetProductsForVodAssetQuery.UpsellProducts? = null
            // Fields are matched by name, so their order in the JSON does not matter; any result
            // other than 0 ends the loop.
            while (true) {
                when (reader.selectName(responseNames)) {
                    // A null value or a missing key leaves upsellProducts null, and Data is built
                    // with that null.
                    0 -> upsellProducts = ItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetProductsForVodAssetQuery.Data(upsellProducts)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsForVodAssetQuery.Data) {
            writer.name("upsellProducts")
            ItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.upsellProducts)
        }
    }

    object AvailableUntilAdapter : Adapter<GetProductsForVodAssetQuery.Entitlement> {
        val responseNames = listOf("availableUntil")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsForVodAssetQuery.Entitlement {
            var availableUntil: Date? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    // The value is decoded by DateAdapter into a java.util.Date; a JSON null stays
                    // null.
                    0 -> availableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetProductsForVodAssetQuery.Entitlement(availableUntil)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsForVodAssetQuery.Entitlement) {
            writer.name("availableUntil")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.availableUntil)
        }
    }

    object TypenameAdapter : Adapter<GetProductsForVodAssetQuery.Item> {
        val responseNames = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsForVodAssetQuery.Item {
            var typename: String? = null

            var onVodProduct: GetProductsForVodAssetQuery.OnVODProduct? = null

            // This first pass looks only for __typename, which decides whether the VODProduct
            // fields are read at all.
            loop@ while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Without a type name no branch can be chosen, so the item fails with
            // IllegalStateException instead of being returned half-built.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // For example, typename "VODProduct" makes this true and onVodProduct is filled; any
            // other type name leaves onVodProduct null, so the Item carries only its name.
            if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
                // read the buffered object again for the VODProduct fields
                reader.rewind()
                // The rewind works only because ItemsAdapter wraps this adapter with obj(true),
                // which buffers each item; VodProductAdapter then picks its own keys from the
                // start of that same object.
                onVodProduct = VodProductAdapter.fromJson(reader, customScalarAdapters)
            }
            return GetProductsForVodAssetQuery.Item(typename, onVodProduct)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsForVodAssetQuery.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The VODProduct fields go into the same JSON object as __typename, mirroring how
            // fromJson read both from one object; when onVODProduct is null, only __typename is
            // written.
            if (value.onVODProduct != null) {
                VodProductAdapter.toJson(writer, customScalarAdapters, value.onVODProduct)
            }
        }

    }

    object VodProductAdapter : Adapter<GetProductsForVodAssetQuery.OnVODProduct> {
        /**
         * Indices 0 to 6 of this list drive the when below; reordering the list without changing
         * the branches would store values in the wrong variables.
         */
        val responseNames = listOf("id", "kind", "videoQuality", "title", "price", "entitlement", "packageProduct")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsForVodAssetQuery.OnVODProduct {
            var packageProduct: Boolean? = null
            var id: String? = null
            var kind: ProductKind? = null
            var entitlement: GetProductsForVodAssetQuery.Entitlement? = null
            var title: String? = null
            var price: GetProductsForVodAssetQuery.Price? = null
            var videoQuality: VideoQuality? = null
            loop@ while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> kind = ContentRatingEnumAdapter.instance.fromJson(reader, customScalarAdapters)
                    // videoQuality, price and entitlement go through nullable() and accept JSON
                    // null, while id, kind, title and packageProduct use adapters without that
                    // wrapper.
                    2 -> videoQuality = StringEnumAdapter.instance.nullable().fromJson(reader, customScalarAdapters)
                    3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> price = PriceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> entitlement = AvailableUntilAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> packageProduct = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The !! operators turn a missing id, kind, title or packageProduct into a
            // NullPointerException; videoQuality, price and entitlement may stay null.
            return GetProductsForVodAssetQuery.OnVODProduct(id!!, kind!!, videoQuality, title!!, price, entitlement, packageProduct!!)
        }

        /**
         * All seven keys are written in list order, and the nullable wrappers write an explicit
         * null instead of leaving a key out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsForVodAssetQuery.OnVODProduct) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("kind")
            ContentRatingEnumAdapter.instance.toJson(writer, customScalarAdapters, value.kind)
            writer.name("videoQuality")
            StringEnumAdapter.instance.nullable().toJson(writer, customScalarAdapters, value.videoQuality)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("price")
            PriceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.price)
            writer.name("entitlement")
            AvailableUntilAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.entitlement)
            writer.name("packageProduct")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.packageProduct)
        }
    }

    object PriceAdapter : Adapter<GetProductsForVodAssetQuery.Price> {
        val responseNames = listOf("id", "amount", "currency", "hasCoupon")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsForVodAssetQuery.Price {
            var id: String? = null
            var amount: Double? = null
            var hasCoupon: Boolean? = null
            var currency: String? = null
            loop@ while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // amount is read as a Double, so a value such as 4.99 keeps its fraction;
                    // hasCoupon is the only field here that is read through a nullable adapter.
                    1 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> hasCoupon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing id, amount or currency fails here with a NullPointerException through !!,
            // while a missing hasCoupon passes as null.
            return GetProductsForVodAssetQuery.Price(id!!, amount!!, currency!!, hasCoupon)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsForVodAssetQuery.Price) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("amount")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
            writer.name("currency")
            StringAdapter.toJson(writer, customScalarAdapters, value.currency)
            writer.name("hasCoupon")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasCoupon)
        }
    }

    object ItemsAdapter : Adapter<GetProductsForVodAssetQuery.UpsellProducts> {
        val responseNames = listOf("items")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsForVodAssetQuery.UpsellProducts {
            var items: List<GetProductsForVodAssetQuery.Item?>? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    // The chain reads a JSON array, allows null entries, and buffers each entry's
                    // object through obj(true) so TypenameAdapter can rewind it.
                    0 -> items = TypenameAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The list itself is required: a missing items key throws through !!, while an empty
            // array gives an empty list.
            return GetProductsForVodAssetQuery.UpsellProducts(items!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsForVodAssetQuery.UpsellProducts) {
            writer.name("items")
            // Writing uses the same chain, so each entry, null or not, becomes one array element
            // and a non-null entry becomes an object written by TypenameAdapter.
            TypenameAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
        }
    }

}
