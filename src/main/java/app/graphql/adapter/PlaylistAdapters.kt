/*
 * Converts the response of a channel lists query between JSON and its data classes.
 * ChannelListsAdapter reads the top-level data and passes a possibly null channelLists object to
 * PlaylistAdapter. PlaylistAdapter then reads its items array one element at a time through
 * ChannelAdapter. Strings and ints go through Apollo's built-in adapters, dates through
 * DateAdapter and the list kind through StringValueAdapter. Each fromJson loops over selectName
 * against a name list whose order fixes the when indices, then enforces required fields with !!.
 * Each toJson writes the same fields in that same order.
 */
package app.graphql.adapter

import app.graphql.types.ChannelListKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChannelListsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.adapter.DateAdapter
import adapters.StringValueAdapter
import java.util.Date

object PlaylistAdapters {

    object PlaylistAdapter : Adapter<ChannelListsQuery.ChannelLists> {
        /**
         * The order here must match the when branches below, for example __typename is 0 and items
         * is 4.
         */
        val responseNames = listOf("__typename", "id", "expiry", "itemCount", "items")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelListsQuery.ChannelLists {
            var typename: String? = null
            var id: String? = null
            var expiry: Date? = null
            var itemCount: Int? = null
            var items: List<ChannelListsQuery.Item?>? = null
            while (true) {
                val index = reader.selectName(responseNames)
                when (index) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> itemCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // The array itself must be present, but its elements may be null. For example,
                    // [{...}, null] is read as a two-element list whose second item is null.
                    4 -> items = ChannelAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every field here is required, so a missing expiry or itemCount throws
            // NullPointerException at its !!. The itemCount value is kept as sent and is not
            // compared with the size of items.
            return ChannelListsQuery.ChannelLists(
                __typename = typename!!,
                id = id!!,
                expiry = expiry!!,
                itemCount = itemCount!!,
                items = items!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelListsQuery.ChannelLists) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("expiry")
            DateAdapter.toJson(writer, customScalarAdapters, value.expiry)

            writer.name("itemCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.itemCount)

            writer.name("items")
            ChannelAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    object ChannelListsAdapter : Adapter<ChannelListsQuery.Data> {
        val responseNames = listOf("channelLists")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelListsQuery.Data {
            var channelLists: ChannelListsQuery.ChannelLists? = null
            while (true) {
                val index = reader.selectName(responseNames)
                when (index) {
                    // Because of nullable(), a JSON null here gives a null channelLists without
                    // calling PlaylistAdapter.
                    0 -> channelLists = PlaylistAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The channel lists may be absent from the response
            return ChannelListsQuery.Data(channelLists = channelLists)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelListsQuery.Data) {
            writer.name("channelLists")
            // A null channelLists is written as JSON null rather than being left out.
            PlaylistAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelLists)
        }
    }

    object ChannelAdapter : Adapter<ChannelListsQuery.Item> {
        /**
         * Here __typename comes last, unlike in PlaylistAdapter, so index 4 maps to it.
         */
        val responseNames = listOf("id", "expiry", "name", "kind", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelListsQuery.Item {
            var id: String? = null
            var expiry: Date? = null
            var name: String? = null
            var kind: ChannelListKind? = null
            var typename: String? = null
            while (true) {
                val index = reader.selectName(responseNames)
                when (index) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // StringValueAdapter decodes kind into a ChannelListKind, and toJson encodes
                    // it back with the same adapter.
                    3 -> kind = StringValueAdapter.fromJson(reader, customScalarAdapters)
                    4 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All five fields are required, so an item that is present but lacks any of them
            // throws. A null item is handled by nullable() in PlaylistAdapter before it reaches
            // this adapter.
            return ChannelListsQuery.Item(
                id = id!!,
                expiry = expiry!!,
                name = name!!,
                kind = kind!!,
                __typename = typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelListsQuery.Item) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("expiry")
            DateAdapter.toJson(writer, customScalarAdapters, value.expiry)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("kind")
            StringValueAdapter.toJson(writer, customScalarAdapters, value.kind)

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
