/*
 * Converts the JSON response of the startVODTransaction mutation into nested
 * StartVODTransactionMutation objects, and back. Parsing goes down from data to
 * startVODTransaction, then entitlement, then product, and from product into price and
 * product.entitlement. Each level has its own adapter object, reached through obj(), which opens
 * and closes the nested JSON object around that adapter's field reads and writes. Each fromJson
 * keeps one local per field and fills it as selectName matches names from its responseNames list.
 * It stops at the first result with no branch, then asserts the required fields with !!. Each
 * toJson writes every field in responseNames order, nulls included.
 */
package app.graphql.adapter

import adapters.ContentRatingEnumAdapter
import adapters.StringEnumAdapter
import com.apollographql.apollo3.adapter.DateAdapter
import app.graphql.types.ProductKind
import app.vod.StartVODTransactionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Date

/**
 * Apollo adapters for the startVODTransaction mutation response.
 */
object VodTransactionAdapters {

    /**
     * Adapter for startVODTransaction mutation response.
     */
    object StartVodTransactionAdapter : Adapter<StartVODTransactionMutation.Data> {
        /**
         * The position of each name in this list is the branch number that the when in fromJson
         * matches. Reordering the list without renumbering the branches would put values into the
         * wrong fields.
         */
        val responseNames = listOf("startVODTransaction")

        /**
         * Reads fields straight from the reader. This top level is not wrapped in obj() here, so
         * the caller must already have opened the object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartVODTransactionMutation.Data {
            var startVODTransaction: StartVODTransactionMutation.StartVODTransaction? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> startVODTransaction = EntitlementWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // startVODTransaction is required: if the response lacks it, !! throws and no Data is
            // built.
            return StartVODTransactionMutation.Data(startVODTransaction!!)
        }

        /**
         * Writes only the name and value pair; the enclosing object comes from whoever calls this.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartVODTransactionMutation.Data) {
            writer.name("startVODTransaction")
            EntitlementWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.startVODTransaction)
        }
    }

    /**
     * Adapter for StartVODTransaction (entitlement wrapper).
     */
    object EntitlementWrapperAdapter : Adapter<StartVODTransactionMutation.StartVODTransaction> {
        val responseNames = listOf("entitlement")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartVODTransactionMutation.StartVODTransaction {
            var entitlement: StartVODTransactionMutation.Entitlement? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> entitlement = EntitlementAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws if the wrapper object has no entitlement field.
            return StartVODTransactionMutation.StartVODTransaction(entitlement!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartVODTransactionMutation.StartVODTransaction) {
            writer.name("entitlement")
            EntitlementAdapter.obj().toJson(writer, customScalarAdapters, value.entitlement)
        }
    }

    /**
     * Adapter for Entitlement.
     */
    object EntitlementAdapter : Adapter<StartVODTransactionMutation.Entitlement> {
        /**
         * Example: a field named "temporary" makes selectName return 3, so its BooleanAdapter
         * value lands in temporary wherever the field appears in the object.
         */
        val responseNames = listOf("id", "expiry", "playback", "temporary", "playbackAvailableUntil", "product")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartVODTransactionMutation.Entitlement {
            var id: String? = null
            var expiry: Date? = null
            var playback: Boolean? = null
            var temporary: Boolean? = null
            var playbackAvailableUntil: Date? = null
            var product: StartVODTransactionMutation.Product? = null

            // If a name appears twice, the later value overwrites the earlier one.
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> temporary = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // playbackAvailableUntil and product may be null or absent; they stay null and
                    // pass straight to the constructor.
                    4 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    5 -> product = ProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, expiry, playback and temporary are required: if any one is missing, its !!
            // throws and no Entitlement is built.
            return StartVODTransactionMutation.Entitlement(id!!, expiry!!, playback!!, temporary!!, playbackAvailableUntil, product)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartVODTransactionMutation.Entitlement) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("expiry")
            DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
            writer.name("playback")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
            writer.name("temporary")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.temporary)
            writer.name("playbackAvailableUntil")
            // nullable() writes a JSON null for a null value, so the key is always present in the
            // output.
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
            writer.name("product")
            ProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
        }
    }

    /**
     * Adapter for Product (entitlement variant).
     */
    object ProductAdapter : Adapter<StartVODTransactionMutation.Product> {
        /**
         * entitlement here has the Entitlement1 shape, which holds only availableUntil and not the
         * outer Entitlement, so parsing does not recurse back into EntitlementAdapter.
         */
        val responseNames = listOf("entitlement", "id", "videoQuality", "kind", "title", "price")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartVODTransactionMutation.Product {
            var entitlement: StartVODTransactionMutation.Entitlement1? = null
            var id: String? = null
            var videoQuality: app.graphql.types.VideoQuality? = null
            var kind: ProductKind? = null
            var title: String? = null
            var price: StartVODTransactionMutation.Price? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> entitlement = AvailableUntilAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // videoQuality goes through StringEnumAdapter.instance wrapped in nullable(),
                    // so it may be absent or null. kind uses ContentRatingEnumAdapter.instance
                    // without nullable() and must be present.
                    2 -> videoQuality = StringEnumAdapter.instance.nullable().fromJson(reader, customScalarAdapters)
                    3 -> kind = ContentRatingEnumAdapter.instance.fromJson(reader, customScalarAdapters)
                    4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> price = PriceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, kind and title are required here; entitlement, videoQuality and price may be
            // null.
            return StartVODTransactionMutation.Product(entitlement, id!!, videoQuality, kind!!, title!!, price)
        }

        /**
         * Writes all six keys in responseNames order, including the ones whose values are null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartVODTransactionMutation.Product) {
            writer.name("entitlement")
            AvailableUntilAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.entitlement)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("videoQuality")
            StringEnumAdapter.instance.nullable().toJson(writer, customScalarAdapters, value.videoQuality)
            writer.name("kind")
            ContentRatingEnumAdapter.instance.toJson(writer, customScalarAdapters, value.kind)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("price")
            PriceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.price)
        }
    }

    /**
     * Adapter for Price (entitlement variant).
     */
    object PriceAdapter : Adapter<StartVODTransactionMutation.Price> {
        val responseNames = listOf("id", "amount", "currency", "hasCoupon")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartVODTransactionMutation.Price {
            var id: String? = null
            var amount: Double? = null
            var currency: String? = null
            var hasCoupon: Boolean? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // amount uses DoubleAdapter, so a JSON integer such as 4 is read as 4.0.
                    1 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
                    // hasCoupon uses NullableBooleanAdapter, so a JSON null is stored as null,
                    // unlike the required Boolean fields in EntitlementAdapter.
                    3 -> hasCoupon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Example: {"id":"p1","amount":4,"currency":"EUR"} gives Price("p1", 4.0, "EUR",
            // null). If currency were dropped, currency!! would throw.
            return StartVODTransactionMutation.Price(id!!, amount!!, currency!!, hasCoupon)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartVODTransactionMutation.Price) {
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

    /**
     * Adapter for ProductEntitlement (availableUntil).
     */
    object AvailableUntilAdapter : Adapter<StartVODTransactionMutation.Entitlement1> {
        val responseNames = listOf("availableUntil")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartVODTransactionMutation.Entitlement1 {
            var availableUntil: Date? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    // availableUntil accepts null. An empty object {} also gives
                    // Entitlement1(null), because the loop ends on its first call to selectName.
                    0 -> availableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return StartVODTransactionMutation.Entitlement1(availableUntil)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartVODTransactionMutation.Entitlement1) {
            writer.name("availableUntil")
            // Always writes the availableUntil key, with a JSON null when there is no date.
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.availableUntil)
        }
    }
}
