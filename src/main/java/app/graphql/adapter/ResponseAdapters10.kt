/*
 * Converts the GraphQL response JSON for FavouriteItemMutation.Data to and from its Kotlin model
 * objects, with one adapter object per model class. Reading starts at FavouriteDataAdapter, which
 * hands the nested object to FavouriteItemAdapter, which hands its item to ItemAdapter.
 * ItemAdapter reads only __typename first, then rewinds the buffered reader and lets each fragment
 * adapter whose type matches read the same object again. The fragment adapters in turn use four
 * small info adapters, each holding a favourited flag and a __typename. Writing walks the same
 * tree, and each fromJson relies on its RESPONSE_NAMES order matching its when branches.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.FavouriteItemMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds only stateless adapter objects: each call keeps its partial values in locals, and the only
 * fields are read-only name lists.
 */
object ResponseAdapters10 {
    /**
     * Reads the top-level data object, whose only selected field is favouriteItem; this adapter
     * never begins or ends an object itself, so the reader must already be inside it.
     */
    object FavouriteDataAdapter : Adapter<FavouriteItemMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouriteItemMutation.Data {
            var _favouriteItem: FavouriteItemMutation.FavouriteItem? = null
            // selectName gives the position of the next field name in RESPONSE_NAMES, and any
            // other result ends the loop, so list order and branch numbers must stay in step.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the nested adapter so that it enters and leaves the
                    // favouriteItem JSON object around the field reads.
                    0 -> _favouriteItem = FavouriteItemAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If favouriteItem never appeared, the !! throws NullPointerException instead of
            // returning a partial model.
            return FavouriteItemMutation.Data(
                favouriteItem = _favouriteItem!!
            )
        }

        /**
         * Writes only the field name and the nested object; the braces around the data object are
         * not written here, which mirrors fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouriteItemMutation.Data) {
            writer.name("favouriteItem")
            FavouriteItemAdapter.obj().toJson(writer, customScalarAdapters, value.favouriteItem)
        }

        val RESPONSE_NAMES: List<String> = listOf("favouriteItem")
    }

    /**
     * Reads the favouriteItem object, which holds the polymorphic item plus its own __typename;
     * both fields are required.
     */
    object FavouriteItemAdapter : Adapter<FavouriteItemMutation.FavouriteItem> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouriteItemMutation.FavouriteItem {
            var _item: FavouriteItemMutation.Item? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole item object before ItemAdapter runs, which is
                    // what lets ItemAdapter call rewind() and read that object several times; a
                    // plain obj() would stream it only once.
                    0 -> _item = ItemAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing field makes the matching !! throw; for example, a response with item but
            // no __typename fails here.
            return FavouriteItemMutation.FavouriteItem(
                item = _item!!,
                __typename = __typename!!
            )
        }

        /**
         * Writes item before __typename, the same order as RESPONSE_NAMES, using the same buffered
         * wrapper as fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouriteItemMutation.FavouriteItem) {
            writer.name("item")
            ItemAdapter.obj(true).toJson(writer, customScalarAdapters, value.item)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename )
        }

        val RESPONSE_NAMES: List<String> = listOf("item", "__typename")
    }

    /**
     * Reads an item whose concrete type decides which of four fragment models get filled: a first
     * pass takes only __typename, then each fragment whose type condition matches reads the object
     * again.
     */
    object ItemAdapter : Adapter<FavouriteItemMutation.Item> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouriteItemMutation.Item {
            var __typename: String? = null
            // This pass keeps only __typename; the fields that the fragments need are read later
            // by the fragment adapters after rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Unlike the plain !! used elsewhere, a missing __typename fails here with
            // IllegalStateException and a message before any fragment is tried, since every type
            // test below needs it.
            check(__typename != null) {
                "__typename was not found"
            }

            // Each matching fragment reads the same object again from its start
            var _onVODAsset: FavouriteItemMutation.OnVODAsset? = null
            // evaluate is true only when __typename equals VODAsset; for __typename "Event" this
            // branch is skipped and _onVODAsset stays null.
            if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // rewind() returns to the start of the buffered object; without it, the fragment
                // adapter would start where the first pass stopped and miss fields.
                reader.rewind()
                _onVODAsset = PersonalVodAdapter.fromJson(reader, customScalarAdapters)
            }

            var _onRecording: FavouriteItemMutation.OnRecording? = null
            // Example: __typename "NetworkRecording" sets only _onRecording here, and
            // NetworkRecordingAdapter then tests the same type again to fill its own nested
            // fragment.
            if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onRecording = NetworkRecordingAdapter.fromJson(reader, customScalarAdapters)
            }

            var _onEvent: FavouriteItemMutation.OnEvent? = null
            // Matches only __typename "Event"; EventAdapter then reads personalEventInfo and
            // __typename from the rewound object.
            if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onEvent = EventAdapter.fromJson(reader, customScalarAdapters)
            }

            var _onVODProduct: FavouriteItemMutation.OnVODProduct? = null
            // Matches only __typename "VODProduct", and PersonalProductAdapter reads its product
            // info from the start of the object.
            if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onVODProduct = PersonalProductAdapter.fromJson(reader, customScalarAdapters)
            }

            // The four type names differ, so at most one fragment is non-null for a given
            // __typename; an unknown type gives a model with all four fragments null rather than
            // an error.
            return FavouriteItemMutation.Item(
                __typename = __typename!!,
                onVODAsset = _onVODAsset,
                onRecording = _onRecording,
                onEvent = _onEvent,
                onVODProduct = _onVODProduct
            )
        }

        /**
         * Writes __typename and then each present fragment's fields straight into the same object,
         * with no name or braces of their own, so the output is one flat object like the JSON that
         * was read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouriteItemMutation.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename )
            value.onVODAsset?.let { PersonalVodAdapter.toJson(writer, customScalarAdapters, it) }
            value.onRecording?.let { NetworkRecordingAdapter.toJson(writer, customScalarAdapters, it) }
            value.onEvent?.let { EventAdapter.toJson(writer, customScalarAdapters, it) }
            value.onVODProduct?.let { PersonalProductAdapter.toJson(writer, customScalarAdapters, it) }
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Reads the Event fragment: personalEventInfo may be JSON null, which nullable() turns into a
     * Kotlin null, while __typename is required.
     */
    object EventAdapter : Adapter<FavouriteItemMutation.OnEvent> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouriteItemMutation.OnEvent {
            var _personalEventInfo: FavouriteItemMutation.PersonalEventInfo? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() checks for JSON null before obj() would try to enter an object,
                    // so a null value here is accepted.
                    0 -> _personalEventInfo = EventInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FavouriteItemMutation.OnEvent(
                personalEventInfo = _personalEventInfo,
                __typename = __typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouriteItemMutation.OnEvent) {
            writer.name("personalEventInfo")
            EventInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename )
        }

        val RESPONSE_NAMES: List<String> = listOf("personalEventInfo", "__typename")
    }

    /**
     * Reads the NetworkRecording fragment nested inside OnRecording; unlike the event, VOD and
     * product fragments, its personalRecordingInfo is read without nullable() and is required, so
     * an absent value throws at !!.
     */
    object PersonalRecordingAdapter : Adapter<FavouriteItemMutation.OnNetworkRecording> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouriteItemMutation.OnNetworkRecording {
            var _personalRecordingInfo: FavouriteItemMutation.PersonalRecordingInfo? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _personalRecordingInfo = RecordingInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FavouriteItemMutation.OnNetworkRecording(
                personalRecordingInfo = _personalRecordingInfo!!,
                __typename = __typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouriteItemMutation.OnNetworkRecording) {
            writer.name("personalRecordingInfo")
            RecordingInfoAdapter.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename )
        }

        val RESPONSE_NAMES: List<String> = listOf("personalRecordingInfo", "__typename")
    }

    /**
     * Reads OnRecording the same way ItemAdapter reads an item: __typename first, then a rewound
     * second pass into PersonalRecordingAdapter when the type matches. rewind() works here because
     * ItemAdapter passes along the reader it got from obj(true).
     */
    object NetworkRecordingAdapter : Adapter<FavouriteItemMutation.OnRecording> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouriteItemMutation.OnRecording {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Fails with a message when __typename is absent, before the type test below needs it.
            check(__typename != null) {
                "__typename was not found"
            }

            var _onNetworkRecording: FavouriteItemMutation.OnNetworkRecording? = null
            if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Rewinds to the same object start that ItemAdapter used, so this pass also sees
                // every field, including personalRecordingInfo.
                reader.rewind()
                _onNetworkRecording = PersonalRecordingAdapter.fromJson(reader, customScalarAdapters)
            }

            // Any __typename other than NetworkRecording leaves onNetworkRecording null.
            return FavouriteItemMutation.OnRecording(
                __typename = __typename!!,
                onNetworkRecording = _onNetworkRecording
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouriteItemMutation.OnRecording) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename )
            // As in ItemAdapter, the fragment's fields are written into the current object rather
            // than into a nested one.
            value.onNetworkRecording?.let { PersonalRecordingAdapter.toJson(writer, customScalarAdapters, it) }
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Reads the VODAsset fragment; personalVODInfo may be JSON null and then stays null, while
     * __typename must be present.
     */
    object PersonalVodAdapter : Adapter<FavouriteItemMutation.OnVODAsset> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouriteItemMutation.OnVODAsset {
            var _personalVODInfo: FavouriteItemMutation.PersonalVODInfo? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets a JSON null through as null instead of handing it to obj(),
                    // which expects an object.
                    0 -> _personalVODInfo = VodInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FavouriteItemMutation.OnVODAsset(
                personalVODInfo = _personalVODInfo,
                __typename = __typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouriteItemMutation.OnVODAsset) {
            writer.name("personalVODInfo")
            VodInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalVODInfo)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename )
        }

        val RESPONSE_NAMES: List<String> = listOf("personalVODInfo", "__typename")
    }

    /**
     * Reads the VODProduct fragment with the same shape as the VOD and event fragments: optional
     * product info, required __typename.
     */
    object PersonalProductAdapter : Adapter<FavouriteItemMutation.OnVODProduct> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouriteItemMutation.OnVODProduct {
            var _personalProductInfo: FavouriteItemMutation.PersonalProductInfo? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _personalProductInfo = ProductInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FavouriteItemMutation.OnVODProduct(
                personalProductInfo = _personalProductInfo,
                __typename = __typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouriteItemMutation.OnVODProduct) {
            writer.name("personalProductInfo")
            ProductInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalProductInfo)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename )
        }

        val RESPONSE_NAMES: List<String> = listOf("personalProductInfo", "__typename")
    }

    /**
     * Reads personal event info. Both fields are required: for example, {"favourited": true,
     * "__typename": "PersonalEventInfo"} gives favourited = true, and dropping either key makes
     * its !! throw.
     */
    object EventInfoAdapter : Adapter<FavouriteItemMutation.PersonalEventInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouriteItemMutation.PersonalEventInfo {
            var _favourited: Boolean? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FavouriteItemMutation.PersonalEventInfo(
                favourited = _favourited!!,
                __typename = __typename!!
            )
        }

        /**
         * Writes favourited and then __typename, the order of RESPONSE_NAMES, although reading
         * accepts the fields in any order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouriteItemMutation.PersonalEventInfo) {
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename )
        }

        val RESPONSE_NAMES: List<String> = listOf("favourited", "__typename")
    }

    /**
     * Reads personal product info with the same two required fields, favourited and __typename, as
     * the other info adapters.
     */
    object ProductInfoAdapter : Adapter<FavouriteItemMutation.PersonalProductInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouriteItemMutation.PersonalProductInfo {
            var _favourited: Boolean? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing favourited or __typename makes the matching !! throw NullPointerException.
            return FavouriteItemMutation.PersonalProductInfo(
                favourited = _favourited!!,
                __typename = __typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouriteItemMutation.PersonalProductInfo) {
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename )
        }

        val RESPONSE_NAMES: List<String> = listOf("favourited", "__typename")
    }

    /**
     * Reads personal recording info; it is reached only through PersonalRecordingAdapter, where
     * the object itself is also required.
     */
    object RecordingInfoAdapter : Adapter<FavouriteItemMutation.PersonalRecordingInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouriteItemMutation.PersonalRecordingInfo {
            var _favourited: Boolean? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FavouriteItemMutation.PersonalRecordingInfo(
                favourited = _favourited!!,
                __typename = __typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouriteItemMutation.PersonalRecordingInfo) {
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename )
        }

        val RESPONSE_NAMES: List<String> = listOf("favourited", "__typename")
    }

    /**
     * Reads personal VOD info with the same required favourited flag and __typename, reached
     * through PersonalVodAdapter's nullable wrapper.
     */
    object VodInfoAdapter : Adapter<FavouriteItemMutation.PersonalVODInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouriteItemMutation.PersonalVODInfo {
            var _favourited: Boolean? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FavouriteItemMutation.PersonalVODInfo(
                favourited = _favourited!!,
                __typename = __typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouriteItemMutation.PersonalVODInfo) {
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename )
        }

        val RESPONSE_NAMES: List<String> = listOf("favourited", "__typename")
    }
}
