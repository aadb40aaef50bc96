/*
 * Reads and writes the favourites query response, whose items are polymorphic: each item carries a
 * __typename and, depending on it, the id of an event, network recording, VOD asset or VOD
 * product. Data flows from FavouritesAdapter to ItemsAdapter, which reads a list of nullable items
 * through FeedItemAdapter, and from there to one of four id adapters. FeedItemAdapter needs a
 * reader it can rewind, so ItemsAdapter wraps it with obj(true), which buffers each item object
 * before it is parsed. On output, the fragment's id is written into the same JSON object as
 * __typename rather than into a nested one.
 */
package app.graphql.adapter

import app.vod.GetFavoritesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object ChannelsQueryAdapters {
    object FavouritesAdapter: Adapter<GetFavoritesQuery.Data> {
        val RESPONSE_NAMES = listOf("favourites")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritesQuery.Data {
            var favourites: GetFavoritesQuery.Favourites? = null

            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // favourites is nullable in the model, so both a JSON null and a missing field
                    // leave it null without an error, unlike the required fields elsewhere in this
                    // file.
                    0 -> favourites = ItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetFavoritesQuery.Data(favourites)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Data) {
            writer.name("favourites")
            ItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.favourites)
        }

    }

    object ItemsAdapter: Adapter<GetFavoritesQuery.Favourites> {
        val RESPONSE_NAMES = listOf("items")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritesQuery.Favourites {
            var items: List<GetFavoritesQuery.Item?>? = null

            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each item so FeedItemAdapter can rewind over it. list()
                    // reads a JSON array and nullable() allows individual entries to be null, so
                    // [null, {...}] yields a list whose first element is null.
                    0 -> items = FeedItemAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The items array is required even though its entries may be null, so a missing
            // "items" throws here.
            return GetFavoritesQuery.Favourites(items!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Favourites) {
            writer.name("items")
            FeedItemAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
        }

    }

    object FeedItemAdapter: Adapter<GetFavoritesQuery.Item> {
        val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritesQuery.Item {
            var typename: String? = null

            // This first pass looks only for __typename; the item's other fields are left for the
            // fragment pass.
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The type name decides which fragment is parsed, so an item without it cannot be
            // interpreted and is rejected.
            if (typename == null) {
                throw IllegalStateException("__typename was not found".toString())
            }

            // The object is read again from the start for every fragment whose type matches
            var onEvent: GetFavoritesQuery.OnEvent? = null
            // evaluate returns true when typename is one of the listed types. Each check lists one
            // distinct type, so at most one fragment is filled, and an unlisted name leaves all
            // four null while still returning an Item.
            if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
                // rewind moves back to the start of the buffered object. Without it, the id
                // adapter would resume after the fields already consumed and could miss "id".
                reader.rewind()
                onEvent = EventIdAdapter.fromJson(reader, customScalarAdapters)
            }

            var onNetworkRecording: GetFavoritesQuery.OnNetworkRecording? = null
            if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onNetworkRecording = NetworkRecordingIdAdapter.fromJson(reader, customScalarAdapters)
            }

            var onVODAsset: GetFavoritesQuery.OnVODAsset? = null
            if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onVODAsset = VodAssetIdAdapter.fromJson(reader, customScalarAdapters)
            }

            var onVODProduct: GetFavoritesQuery.OnVODProduct? = null
            if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onVODProduct = VodProductIdAdapter.fromJson(reader, customScalarAdapters)
            }

            // Example: {"__typename":"VODAsset","id":"a1"} yields an Item with __typename
            // "VODAsset", onVODAsset holding id "a1", and the other three fragments null.
            return GetFavoritesQuery.Item(
                __typename = typename,
                onEvent = onEvent,
                onNetworkRecording = onNetworkRecording,
                onVODAsset = onVODAsset,
                onVODProduct = onVODProduct
            )
        }

        /**
         * Writes into the object already opened by the obj() wrapper. The fragment adapters below
         * add their "id" next to __typename, so the example above is written back as the same flat
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Null fragments are skipped, so an item of an unlisted type is written with
            // __typename only.
            if (value.onEvent != null) {
                EventIdAdapter.toJson(writer, customScalarAdapters, value.onEvent)
            }

            if (value.onNetworkRecording != null) {
                NetworkRecordingIdAdapter.toJson(writer, customScalarAdapters, value.onNetworkRecording)
            }

            if (value.onVODAsset != null) {
                VodAssetIdAdapter.toJson(writer, customScalarAdapters, value.onVODAsset)
            }

            if (value.onVODProduct != null) {
                VodProductIdAdapter.toJson(writer, customScalarAdapters, value.onVODProduct)
            }
        }
    }

    /**
     * The four id adapters here share one shape: each reads only "id" and requires it, so a
     * matched fragment without an id throws at its `!!`.
     */
    object EventIdAdapter: Adapter<GetFavoritesQuery.OnEvent> {
        val RESPONSE_NAMES = listOf("id")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritesQuery.OnEvent {
            var id: String? = null

            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetFavoritesQuery.OnEvent(id!!)
        }

        /**
         * These writers emit a bare "id" pair with no braces of their own, which forms valid JSON
         * only because FeedItemAdapter calls them inside its own object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.OnEvent) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

    }

    object NetworkRecordingIdAdapter: Adapter<GetFavoritesQuery.OnNetworkRecording> {
        val RESPONSE_NAMES = listOf("id")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritesQuery.OnNetworkRecording {
            var id: String? = null

            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetFavoritesQuery.OnNetworkRecording(id!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.OnNetworkRecording) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

    }

    object VodAssetIdAdapter: Adapter<GetFavoritesQuery.OnVODAsset> {
        val RESPONSE_NAMES = listOf("id")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritesQuery.OnVODAsset {
            var id: String? = null

            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetFavoritesQuery.OnVODAsset(id!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.OnVODAsset) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

    }

    object VodProductIdAdapter: Adapter<GetFavoritesQuery.OnVODProduct> {
        val RESPONSE_NAMES = listOf("id")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritesQuery.OnVODProduct {
            var id: String? = null

            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // As with the other three, a VODProduct item whose object lacks "id" fails here rather
            // than producing a fragment with no id.
            return GetFavoritesQuery.OnVODProduct(id!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.OnVODProduct) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

    }
}
