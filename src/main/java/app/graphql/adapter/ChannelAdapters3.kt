/*
 * Converts the JSON response of the channel-list move mutation to MoveChannelListMutation objects
 * and back. MoveChannelListAdapter reads the top-level data and hands the moveChannelList object
 * to ChannelListAdapter. ChannelListAdapter in turn reads each element of its items array through
 * ChannelAdapter. Each fromJson collects fields in whatever order they arrive and builds its
 * result only when the reader reports no further listed field. Each toJson writes fields in a
 * fixed order and leaves the enclosing braces to the obj() wrapper or the caller.
 */
package app.graphql.adapter

import adapters.StringValueAdapter
import app.graphql.types.ChannelListKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.MoveChannelListMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ChannelAdapters3 {

    object MoveChannelListAdapter : Adapter<MoveChannelListMutation.Data> {
        private val RESPONSE_NAMES: List<String> = listOf("moveChannelList")

        val responseNames: List<String>
            get() = RESPONSE_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoveChannelListMutation.Data {
            var moveChannelList: MoveChannelListMutation.MoveChannelList? = null

            // Loops only while the next name is "moveChannelList", and any other result ends the
            // loop; if the field repeats, the last value read is kept.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // obj() wraps the adapter so that the nested JSON object is opened before
                // ChannelListAdapter's field loop and closed after it.
                moveChannelList = ChannelListAdapter.obj().fromJson(reader, customScalarAdapters)
            }

            // If the response had no moveChannelList field, the variable is still null here and !!
            // throws NullPointerException rather than returning partial data.
            return MoveChannelListMutation.Data(moveChannelList!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MoveChannelListMutation.Data) {
            // Only the field name and its value are written here; the braces of the surrounding
            // data object come from whoever calls this adapter.
            writer.name("moveChannelList")
            ChannelListAdapter.obj().toJson(writer, customScalarAdapters, value.moveChannelList)
        }
    }

    object ChannelAdapter : Adapter<MoveChannelListMutation.Item> {
        /**
         * The position of each name is the branch number used in fromJson, so "kind" at index 2 is
         * read by branch 2; reordering this list without the branches would send values into the
         * wrong variables.
         */
        private val RESPONSE_NAMES: List<String> = listOf("id", "name", "kind", "__typename")

        val responseNames: List<String>
            get() = RESPONSE_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoveChannelListMutation.Item {
            var id_: String? = null
            var name_: String? = null
            var kind_: ChannelListKind? = null
            var __typename: String? = null

            // Fields may arrive in any order; each branch stores its value, and the loop continues
            // until selectName gives a result outside 0..3.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        id_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        name_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    2 -> {
                        kind_ = StringValueAdapter.fromJson(reader, customScalarAdapters)
                    }

                    3 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> {
                        // This branch is reached when no listed field remains; all four fields
                        // must have been seen by now, otherwise the matching !! throws
                        // NullPointerException.
                        return MoveChannelListMutation.Item(
                            id_!!,
                            name_!!,
                            kind_!!,
                            __typename!!
                        )
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MoveChannelListMutation.Item) {
            // Fields are written in the same order as RESPONSE_NAMES.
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

    object ChannelListAdapter : Adapter<MoveChannelListMutation.MoveChannelList> {
        private val RESPONSE_NAMES: List<String> = listOf("id", "items", "__typename")

        val responseNames: List<String>
            get() = RESPONSE_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoveChannelListMutation.MoveChannelList {
            var id_: String? = null
            var items: List<MoveChannelListMutation.Item?>? = null
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        id_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        // Read the wrappers from the inside out: each element is an object, an
                        // element may be JSON null, and the whole value is an array. So [{...},
                        // null] yields a two-entry list whose second entry is null.
                        items = ChannelAdapter
                            .obj()
                            .nullable()
                            .list()
                            .fromJson(reader, customScalarAdapters)
                    }

                    2 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> {
                        // items itself must have been present, while null entries inside it are
                        // kept as they are.
                        return MoveChannelListMutation.MoveChannelList(id_!!, items!!, __typename!!)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MoveChannelListMutation.MoveChannelList) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("items")
            // Uses the same wrapper chain as fromJson, so null elements are written back as JSON
            // null inside the array.
            ChannelAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
