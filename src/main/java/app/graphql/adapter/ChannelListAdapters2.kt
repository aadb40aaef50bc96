/*
 * Converts the response of the initial-channel-list change mutation between JSON and its Kotlin
 * model, using three nested adapters. ChangeInitialChannelListAdapter handles the data root and
 * passes the "changeInitialChannelList" object to ChannelListAdapter, which passes "channelList"
 * on to ChannelSummaryAdapter. Each inner adapter is wrapped by obj(), which opens and closes the
 * JSON object around it. Every reader collects fields by index from selectName until it returns no
 * listed index, then builds the model, where `!!` turns a missing required field into a
 * NullPointerException. The writers emit the same fields in a fixed order.
 */
package app.graphql.adapter

import app.vod.ChangeInitialChannelListMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ChannelListAdapters2 {
    object ChannelListAdapter : Adapter<ChangeInitialChannelListMutation.ChangeInitialChannelList> {
        /**
         * Indices in this list are the branch numbers of the when below, so any added or reordered
         * name must be matched there: index 0 is "channelList" and 1 is "__typename".
         */
        val RESPONSE_NAMES = listOf("channelList", "__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeInitialChannelListMutation.ChangeInitialChannelList {
            var channelList: ChangeInitialChannelListMutation.ChannelList? = null
            var typename: String? = null
            while (true) {
                // Fields may arrive in any order, and a repeated name overwrites the earlier
                // value.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> channelList = ChannelSummaryAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required, so a response lacking either one throws here instead of
            // producing a partial model.
            return ChangeInitialChannelListMutation.ChangeInitialChannelList(channelList!!, typename!!)

        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeInitialChannelListMutation.ChangeInitialChannelList) {
            // There is no beginObject here because the enclosing obj() wrapper writes the braces;
            // called alone, this method would emit bare name/value pairs.
            writer.name("channelList")
            ChannelSummaryAdapter.obj().toJson(writer, customScalarAdapters, value.channelList)

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
    
    object ChannelSummaryAdapter: Adapter<ChangeInitialChannelListMutation.ChannelList> {
        val RESPONSE_NAMES = listOf("id", "__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeInitialChannelListMutation.ChannelList {
            var id: String? = null
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // As in the outer reader, a missing "id" or "__typename" makes the `!!` throw.
            return ChangeInitialChannelListMutation.ChannelList(id!!, typename!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeInitialChannelListMutation.ChannelList) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

    }

    object ChangeInitialChannelListAdapter : Adapter<ChangeInitialChannelListMutation.Data> {
        val RESPONSE_NAMES = listOf("changeInitialChannelList")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeInitialChannelListMutation.Data {
            var changeInitialChannelList: ChangeInitialChannelListMutation.ChangeInitialChannelList? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> changeInitialChannelList = ChannelListAdapter.obj()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The root has only this one field, so if it is absent the `!!` rejects the whole
            // response.
            return ChangeInitialChannelListMutation.Data(changeInitialChannelList!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeInitialChannelListMutation.Data) {
            writer.name("changeInitialChannelList")
            ChannelListAdapter.obj().toJson(writer, customScalarAdapters, value.changeInitialChannelList)
        }
    }
}
