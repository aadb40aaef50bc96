/*
 * Converts the JSON response of the unfavourite-item mutation into UnfavouriteItemMutation model
 * objects and back, using Apollo's Adapter interface. Parsing starts at UnfavouriteDataAdapter. It
 * hands the "unfavouriteItem" object to UnfavouriteItemAdapter, which hands its "item" to
 * ItemUnionAdapter through a buffered object reader. ItemUnionAdapter reads "__typename" first. It
 * then rewinds and re-reads the same object once for each type condition the typename satisfies,
 * and NetworkRecordingAdapter repeats this pattern one level down. The leaf adapters read a
 * required "favourited" flag and "__typename", wrapped by fragment adapters that add an optional
 * or required info object.
 */
package app.graphql.adapter

import app.vod.UnfavouriteItemMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Groups the adapters as nested singletons; none holds mutable state, so one instance serves every
 * call.
 */
object FavouriteAdapters {

    /**
     * Parses the polymorphic "item" field: the result always carries the typename, and each of the
     * four fragment wrappers is non-null only when the typename satisfies that wrapper's type
     * condition.
     */
    object ItemUnionAdapter : Adapter<UnfavouriteItemMutation.Item> {

        /**
         * Only the typename is selected here; the fragment fields are read later by the fragment
         * adapters after a rewind.
         */
        val responseNames: List<String> = listOf("__typename")

        /**
         * Needs a reader that can rewind to the start of the current object;
         * UnfavouriteItemAdapter provides one by wrapping this adapter with obj(true), the
         * buffered form.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfavouriteItemMutation.Item {

            var opperationScopeTypename: kotlin.String? = null
            var onVODAsset: UnfavouriteItemMutation.OnVODAsset? = null
            var onRecording: UnfavouriteItemMutation.OnRecording? = null
            var onEvent: UnfavouriteItemMutation.OnEvent? = null
            var onVODProduct: UnfavouriteItemMutation.OnVODProduct? = null

            // Collects the typename; any selectName result other than index 0 ends the scan,
            // leaving the remaining fields for the fragment adapters.
            while (true) {
                when (reader.selectName(ItemUnionAdapter.responseNames)) {
                    0 -> opperationScopeTypename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing "__typename" fails the parse with IllegalStateException, since no type
            // condition can be evaluated without it.
            check(opperationScopeTypename != null) {
                "__typename was not found".toString()
            }

            // Each matching type condition re-reads the same object from the start
            if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), opperationScopeTypename, customScalarAdapters.adapterContext, null)) {
                // Rewinding returns the reader to the start of the item object, so the fragment
                // adapter sees every field, including those passed while looking for the typename.
                reader.rewind()
                onVODAsset = PersonalVodInfoAdapter.fromJson(reader, customScalarAdapters)
            }

            // Conditions are checked independently, not as else-if, so a typename in several
            // possible-type sets would fill several wrappers; with these single-name sets, a
            // typename of "NetworkRecording" fills only onRecording.
            if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), opperationScopeTypename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onRecording = NetworkRecordingAdapter.fromJson(reader, customScalarAdapters)
            }

            // Example: typename "Event" fails the VODAsset and NetworkRecording checks and passes
            // here, so onEvent is parsed after a rewind while onVODAsset, onRecording and
            // onVODProduct stay null.
            if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), opperationScopeTypename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onEvent = PersonalEventInfoAdapter.fromJson(reader, customScalarAdapters)
            }

            // A typename matching none of the four conditions still parses successfully, with all
            // four wrappers null.
            if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), opperationScopeTypename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onVODProduct = PersonalProductInfoAdapter.fromJson(reader, customScalarAdapters)
            }

            // Arguments are positional, so their order must follow the Item constructor: typename,
            // then the VODAsset, recording, event and product wrappers.
            return UnfavouriteItemMutation.Item(opperationScopeTypename, onVODAsset, onRecording, onEvent, onVODProduct)
        }

        /**
         * Writes the typename, then lets each present wrapper write its own fields into the same
         * object, mirroring how fromJson reads the fragments from one object; the caller's obj
         * wrapper supplies the surrounding object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfavouriteItemMutation.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Null wrappers write nothing, so only the fragments that were parsed are emitted.
            value.onVODAsset?.let { PersonalVodInfoAdapter.toJson(writer, customScalarAdapters, it) }
            value.onRecording?.let { NetworkRecordingAdapter.toJson(writer, customScalarAdapters, it) }
            value.onEvent?.let { PersonalEventInfoAdapter.toJson(writer, customScalarAdapters, it) }
            value.onVODProduct?.let { PersonalProductInfoAdapter.toJson(writer, customScalarAdapters, it) }
        }


    }

    /**
     * Parses the mutation's result object, which holds the polymorphic item and its own typename.
     */
    object UnfavouriteItemAdapter : Adapter<UnfavouriteItemMutation.UnfavouriteItem> {

        /**
         * The order of this list fixes the index selectName returns: 0 for "item", 1 for
         * "__typename".
         */
        val responseNames: List<String> = listOf("item", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfavouriteItemMutation.UnfavouriteItem {

            var item: UnfavouriteItemMutation.Item? = null
            var opperationScopeTypename: kotlin.String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    // obj(true) buffers the item object so ItemUnionAdapter can rewind over it,
                    // and obj handles the object's opening and closing.
                    0 -> item = ItemUnionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> opperationScopeTypename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required; if either is absent from the JSON, the !! throws
            // NullPointerException.
            return UnfavouriteItemMutation.UnfavouriteItem(item!!, opperationScopeTypename!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfavouriteItemMutation.UnfavouriteItem) {
            writer.name("item")
            // Writes the item as a nested object through the same wrapper used for reading.
            ItemUnionAdapter.obj(true).toJson(writer, customScalarAdapters, value.item)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

    }

    /**
     * Top-level adapter for the mutation's data, holding the single required "unfavouriteItem"
     * object.
     */
    object UnfavouriteDataAdapter : Adapter<UnfavouriteItemMutation.Data> {

        val responseNames: List<String> = listOf("unfavouriteItem")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfavouriteItemMutation.Data {
            var unfavouriteItem: UnfavouriteItemMutation.UnfavouriteItem? = null

            while (true) {

                when (reader.selectName(responseNames)) {
                    // Plain obj() is enough here because UnfavouriteItemAdapter reads its fields
                    // in one pass without rewinding.
                    0 -> unfavouriteItem = UnfavouriteItemAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Throws NullPointerException when "unfavouriteItem" never appeared in the data
            // object.
            return UnfavouriteItemMutation.Data(unfavouriteItem!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfavouriteItemMutation.Data) {
            writer.name("unfavouriteItem")
            UnfavouriteItemAdapter.obj().toJson(writer, customScalarAdapters, value.unfavouriteItem)
        }
    }

    /**
     * Reads the VOD favourite flag. This adapter and the next three share one shape, a required
     * Boolean "favourited" plus the typename, and differ only in the model type they build.
     */
    object VodInfoFavouriteAdapter : Adapter<UnfavouriteItemMutation.PersonalVODInfo> {

        val responseNames: List<String> = listOf("favourited", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfavouriteItemMutation.PersonalVODInfo {
            var favourited: kotlin.Boolean? = null
            var opperationScopeTypename: kotlin.String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> opperationScopeTypename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both values are required; a missing "favourited" or "__typename" throws
            // NullPointerException rather than yielding a default.
            return UnfavouriteItemMutation.PersonalVODInfo(
              favourited = favourited!!,
              __typename = opperationScopeTypename!!
            )
        }

        /**
         * Writes the fields in the same order as responseNames, "favourited" then "__typename".
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfavouriteItemMutation.PersonalVODInfo) {
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Same shape as VodInfoFavouriteAdapter, building PersonalRecordingInfo;
     * PersonalRecordingInfoAdapter uses it without a nullable() wrapper, unlike the VOD, event and
     * product info.
     */
    object RecordingInfoFavouriteAdapter : Adapter<UnfavouriteItemMutation.PersonalRecordingInfo> {

        val responseNames: List<String> = listOf("favourited", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfavouriteItemMutation.PersonalRecordingInfo {
            var favourited: kotlin.Boolean? = null
            var opperationScopeTypename: kotlin.String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> opperationScopeTypename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return UnfavouriteItemMutation.PersonalRecordingInfo(
              favourited = favourited!!,
              __typename = opperationScopeTypename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfavouriteItemMutation.PersonalRecordingInfo) {
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Same shape again, building PersonalProductInfo for the VODProduct fragment.
     */
    object ProductInfoFavouriteAdapter : Adapter<UnfavouriteItemMutation.PersonalProductInfo> {

        val responseNames: List<String> = listOf("favourited", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfavouriteItemMutation.PersonalProductInfo {
            var favourited: kotlin.Boolean? = null
            var opperationScopeTypename: kotlin.String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> opperationScopeTypename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return UnfavouriteItemMutation.PersonalProductInfo(
              favourited = favourited!!,
              __typename = opperationScopeTypename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfavouriteItemMutation.PersonalProductInfo) {
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Same shape, building PersonalEventInfo for the Event fragment.
     */
    object EventInfoFavouriteAdapter : Adapter<UnfavouriteItemMutation.PersonalEventInfo> {

        val responseNames: List<String> = listOf("favourited", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfavouriteItemMutation.PersonalEventInfo {
            var favourited: kotlin.Boolean? = null
            var opperationScopeTypename: kotlin.String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> opperationScopeTypename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return UnfavouriteItemMutation.PersonalEventInfo(
              favourited = favourited!!,
              __typename = opperationScopeTypename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfavouriteItemMutation.PersonalEventInfo) {
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

    }

    /**
     * Reads the VODAsset fragment fields from the item object: an optional personalVODInfo object
     * and the typename.
     */
    object PersonalVodInfoAdapter : Adapter<UnfavouriteItemMutation.OnVODAsset> {

        val responseNames: List<String> = listOf("personalVODInfo", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfavouriteItemMutation.OnVODAsset {
            var personalVODInfo: UnfavouriteItemMutation.PersonalVODInfo? = null
            var opperationScopeTypename: kotlin.String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // nullable() turns a JSON null into a Kotlin null, so personalVODInfo may be
                    // null in the model while the typename stays required.
                    0 -> personalVODInfo = VodInfoFavouriteAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> opperationScopeTypename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only the typename is forced with !!; a missing or null personalVODInfo leaves the
            // property null.
            return UnfavouriteItemMutation.OnVODAsset(
              personalVODInfo = personalVODInfo,
              __typename = opperationScopeTypename!!
            )
        }

        /**
         * The name is written first, so a null personalVODInfo is emitted as JSON null rather than
         * omitted.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfavouriteItemMutation.OnVODAsset) {
            writer.name("personalVODInfo")
            VodInfoFavouriteAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalVODInfo)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }


    /**
     * Reads the VODProduct fragment: an optional personalProductInfo object and the typename, with
     * the same null handling as PersonalVodInfoAdapter.
     */
    object PersonalProductInfoAdapter : Adapter<UnfavouriteItemMutation.OnVODProduct> {

        val responseNames: List<String> = listOf("personalProductInfo", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfavouriteItemMutation.OnVODProduct {
            var personalProductInfo: UnfavouriteItemMutation.PersonalProductInfo? = null
            var opperationScopeTypename: kotlin.String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> personalProductInfo = ProductInfoFavouriteAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> opperationScopeTypename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return UnfavouriteItemMutation.OnVODProduct(
              personalProductInfo = personalProductInfo,
              __typename = opperationScopeTypename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfavouriteItemMutation.OnVODProduct) {
            writer.name("personalProductInfo")
            ProductInfoFavouriteAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalProductInfo)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Reads the fragment selected under the NetworkRecording condition, itself a union step: it
     * reads the typename and then rewinds for a nested NetworkRecording condition.
     */
    object NetworkRecordingAdapter : Adapter<UnfavouriteItemMutation.OnRecording> {

        val responseNames: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfavouriteItemMutation.OnRecording {

            var opperationScopeTypename: kotlin.String? = null
            var onNetworkRecording: UnfavouriteItemMutation.OnNetworkRecording? = null

            while (true) {
                // Called by ItemUnionAdapter right after a rewind, so this scan restarts at the
                // item object's first field; the buffered item reader is what allows the second
                // rewind below.
                when (reader.selectName(NetworkRecordingAdapter.responseNames)) {
                    0 -> opperationScopeTypename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Same guard as in ItemUnionAdapter: without a typename, the parse fails with
            // IllegalStateException.
            check(opperationScopeTypename != null) {
                "__typename was not found".toString()
            }

            // Example: typename "NetworkRecording" passes this check and the outer one in
            // ItemUnionAdapter, so the item's fields are read a third time to build
            // onNetworkRecording.
            if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), opperationScopeTypename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onNetworkRecording = PersonalRecordingInfoAdapter.fromJson(reader, customScalarAdapters)
            }

            // Positional arguments: the typename first, then the nested wrapper, which is null
            // when the condition failed.
            return UnfavouriteItemMutation.OnRecording(opperationScopeTypename, onNetworkRecording)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfavouriteItemMutation.OnRecording) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Flattened like ItemUnionAdapter.toJson: the nested wrapper's fields go into the same
            // object after the typename.
            value.onNetworkRecording?.let { PersonalRecordingInfoAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }


    /**
     * Reads the NetworkRecording fields: a required personalRecordingInfo object and the typename.
     */
    object PersonalRecordingInfoAdapter : Adapter<UnfavouriteItemMutation.OnNetworkRecording> {

        val responseNames: List<String> = listOf("personalRecordingInfo", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfavouriteItemMutation.OnNetworkRecording {
            var personalRecordingInfo: UnfavouriteItemMutation.PersonalRecordingInfo? = null
            var opperationScopeTypename: kotlin.String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // There is no nullable() here, so this field must be a JSON object; together
                    // with the !! below, a null or missing personalRecordingInfo fails the whole
                    // item parse.
                    0 -> personalRecordingInfo = RecordingInfoFavouriteAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> opperationScopeTypename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return UnfavouriteItemMutation.OnNetworkRecording(
              personalRecordingInfo = personalRecordingInfo!!,
              __typename = opperationScopeTypename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfavouriteItemMutation.OnNetworkRecording) {
            writer.name("personalRecordingInfo")
            RecordingInfoFavouriteAdapter.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }


    /**
     * Reads the Event fragment: an optional personalEventInfo object and the typename, handled
     * like the VOD and product fragments.
     */
    object PersonalEventInfoAdapter : Adapter<UnfavouriteItemMutation.OnEvent> {

        val responseNames: List<String> = listOf("personalEventInfo", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfavouriteItemMutation.OnEvent {
            var personalEventInfo: UnfavouriteItemMutation.PersonalEventInfo? = null
            var opperationScopeTypename: kotlin.String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // A JSON null or absent "personalEventInfo" leaves the property null; only a
                    // present object is parsed by EventInfoFavouriteAdapter.
                    0 -> personalEventInfo = EventInfoFavouriteAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> opperationScopeTypename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return UnfavouriteItemMutation.OnEvent(
              personalEventInfo = personalEventInfo,
              __typename = opperationScopeTypename!!
            )
        }

        /**
         * Writes personalEventInfo first, as JSON null when absent, then the typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfavouriteItemMutation.OnEvent) {
            writer.name("personalEventInfo")
            EventInfoFavouriteAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

}
