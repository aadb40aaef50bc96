/*
 * Converts the response of the channel-list rename mutation between JSON and its Kotlin result
 * classes, three levels deep. ChangeChannelListNameAdapter reads the top field
 * changeChannelListName and hands that object to ChannelListAdapter. ChannelListAdapter reads
 * channelList and hands that object to ChannelAdapter, which reads id, name and kind; toJson walks
 * the same chain in the same order. Each nested step goes through obj(), which opens and closes
 * the JSON object around the inner adapter, so the adapters themselves only read or write field
 * names and values. Every field is required: a field that never arrives leaves its local null, and
 * the final !! throws NullPointerException.
 */
package app.graphql.adapter

import adapters.StringValueAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.types.ChannelListKind
import app.vod.ChangeChannelListNameMutation

object ChannelListAdapters {
    object ChannelListAdapter : Adapter<ChangeChannelListNameMutation.ChannelListResult> {
        val responseNames: List<String> = listOf("channelList")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ChangeChannelListNameMutation.ChannelListResult {
            var channelList: ChangeChannelListNameMutation.ChannelListItem? = null
            // The loop keeps going only while selectName returns 0, meaning the next name is
            // channelList; any other result ends it. If channelList appears more than once, the
            // last value read is kept.
            while (reader.selectName(responseNames) == 0) {
                channelList = ChannelAdapter.obj().fromJson(reader, customScalarAdapters)
            }
            return ChangeChannelListNameMutation.ChannelListResult(
                channelList = channelList!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeChannelListNameMutation.ChannelListResult,
        ) {
            writer.name("channelList")
            // obj() writes the braces around the item's fields, so this line produces
            // "channelList": { ... }.
            ChannelAdapter.obj().toJson(writer, customScalarAdapters, value.getChannelList())
        }
    }

    object ChannelAdapter : Adapter<ChangeChannelListNameMutation.ChannelListItem> {
        val responseNames: List<String> = listOf("id", "name", "kind")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ChangeChannelListNameMutation.ChannelListItem {
            var stringId: String? = null
            var name: String? = null
            var kind: ChannelListKind? = null
            while (true) {
                // Worked example: for {"id":"7","name":"News","kind":…}, selectName yields 0, then
                // 1, then 2, and then an unlisted result at the end of the object. That result
                // takes the else branch and leaves the loop with all three locals set.
                when (reader.selectName(responseNames)) {
                    0 -> stringId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // kind is read through StringValueAdapter, which yields a ChannelListKind
                    // rather than a plain String.
                    2 -> kind = StringValueAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ChangeChannelListNameMutation.ChannelListItem(
                id = stringId!!,
                name = name!!,
                kind = kind!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeChannelListNameMutation.ChannelListItem,
        ) {
            // Fields are written in the order id, name, kind, which matches the order of
            // responseNames that fromJson matches against.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.getId())
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.getName())
            writer.name("kind")
            StringValueAdapter.toJson(writer, customScalarAdapters, value.getKind())
        }
    }

    object ChangeChannelListNameAdapter : Adapter<ChangeChannelListNameMutation.ChangeChannelListNameResult> {
        val responseNames: List<String> = listOf("changeChannelListName")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ChangeChannelListNameMutation.ChangeChannelListNameResult {
            var changeChannelListName: ChangeChannelListNameMutation.ChannelListResult? = null
            // This is the same single-field loop as in ChannelListAdapter: only index 0 keeps
            // reading, and the nested object is parsed by ChannelListAdapter wrapped in obj().
            while (reader.selectName(responseNames) == 0) {
                changeChannelListName =
                    ChannelListAdapter.obj().fromJson(reader, customScalarAdapters)
            }
            return ChangeChannelListNameMutation.ChangeChannelListNameResult(
                changeChannelListName = changeChannelListName!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeChannelListNameMutation.ChangeChannelListNameResult,
        ) {
            writer.name("changeChannelListName")
            ChannelListAdapter.obj().toJson(writer, customScalarAdapters, value.getChangeChannelListName())
        }
    }
}
