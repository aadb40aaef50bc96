/*
 * Converts the delete-channel-list mutation's response between JSON and its Kotlin classes.
 * DeleteChannelListAdapter reads the top field deleteChannelList and delegates that object to
 * DeleteChannelListDataAdapter. DeleteChannelListDataAdapter reads id, __typename and an items
 * array; each element of the array goes to TypedChannelAdapter, which reads id, name, kind and
 * __typename. Nested objects pass through obj(), so these adapters handle only field names and
 * values, and toJson follows the same chain and field order as fromJson. Every field must be
 * present: a missing one leaves its local null, and the closing !! throws NullPointerException.
 */
package app.graphql.adapter

import adapters.StringValueAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.types.ChannelListKind
import app.vod.DeleteChannelListMutation

object DeleteChannelListAdapters {
    object DeleteChannelListAdapter : Adapter<DeleteChannelListMutation.Data> {
        val responseNames: List<String> = listOf("deleteChannelList")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): DeleteChannelListMutation.Data {
            var deleteChannelList: DeleteChannelListMutation.DeleteChannelList? = null
            // Only index 0 keeps the loop going, so a repeated deleteChannelList would overwrite
            // the value read before it.
            while (reader.selectName(responseNames) == 0) {
                deleteChannelList =
                    DeleteChannelListDataAdapter.obj().fromJson(reader, customScalarAdapters)
            }
            return DeleteChannelListMutation.Data(
                deleteChannelList = deleteChannelList!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteChannelListMutation.Data,
        ) {
            writer.name("deleteChannelList")
            DeleteChannelListDataAdapter.obj().toJson(writer, customScalarAdapters, value.deleteChannelList)
        }
    }

    object DeleteChannelListDataAdapter : Adapter<DeleteChannelListMutation.DeleteChannelList> {
        /**
         * The positions in this list are the indices matched by the when below: 0 is id, 1 is
         * items and 2 is __typename.
         */
        val responseNames: List<String> = listOf("id", "items", "__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): DeleteChannelListMutation.DeleteChannelList {
            var id: String? = null
            var items: List<DeleteChannelListMutation.Item?>? = null
            var typename: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The adapter chain works from the inside out: obj() parses one object with
                    // TypedChannelAdapter, nullable() lets a JSON null element through as null,
                    // and list() applies both to every array element, giving List<Item?>. Example:
                    // [{…}, null] becomes a two-element list whose second entry is null.
                    1 -> items =
                        TypedChannelAdapter.obj().nullable().list().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                    2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // items!! fails only when the items field never arrived; null elements inside the
            // array are kept as they are.
            return DeleteChannelListMutation.DeleteChannelList(
                id = id!!,
                items = items!!,
                __typename = typename!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteChannelListMutation.DeleteChannelList,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("items")
            // Writing uses the same chain, so null entries in value.items come out as JSON null
            // and each non-null entry comes out as an object.
            TypedChannelAdapter.obj().nullable().list().toJson(
                writer,
                customScalarAdapters,
                value.items,
            )
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object TypedChannelAdapter : Adapter<DeleteChannelListMutation.Item> {
        /**
         * __typename is read and written like any other field, so it is preserved when an Item
         * goes through fromJson and then toJson.
         */
        val responseNames: List<String> = listOf("id", "name", "kind", "__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): DeleteChannelListMutation.Item {
            var id: String? = null
            var name: String? = null
            var kind: ChannelListKind? = null
            var typename: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> kind = StringValueAdapter.fromJson(reader, customScalarAdapters)
                    3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Because of the four !! checks, a missing id, name, kind or __typename throws before
            // an Item is built.
            return DeleteChannelListMutation.Item(
                id = id!!,
                name = name!!,
                kind = kind!!,
                __typename = typename!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteChannelListMutation.Item,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("kind")
            StringValueAdapter.toJson(writer, customScalarAdapters, value.kind)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
