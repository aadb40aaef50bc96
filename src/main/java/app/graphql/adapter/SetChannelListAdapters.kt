/*
 * Parses and writes the response data of UpdateChannelListChannelsMutation across three nested
 * levels. DataAdapter reads setChannelListChannels, SetChannelListChannelsAdapter reads
 * channelList and __typename, and ChannelListAdapter reads the list's id, expiry, name, kind and
 * __typename. Each level delegates its nested object through obj(), so the braces are handled by
 * the wrapper rather than by the inner adapter. Every fromJson collects its fields in any order
 * and requires all of them once the object ends.
 */
package app.graphql.adapter

import adapters.StringValueAdapter
import app.graphql.types.ChannelListKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.UpdateChannelListChannelsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.adapter.DateAdapter
import java.util.Date

object SetChannelListAdapters {
    object ChannelListAdapter : Adapter<UpdateChannelListChannelsMutation.ChannelList> {
        /**
         * Indices 0..4 from selectName map to these names in order, so inserting a name means
         * renumbering the when branches below.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "expiry", "name", "kind", "__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): UpdateChannelListChannelsMutation.ChannelList {
            var id: String? = null
            var expiry: Date? = null
            var name: String? = null
            var kind: ChannelListKind? = null
            var typename: String? = null
            loop@while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // expiry becomes a java.util.Date through DateAdapter, and kind becomes a
                    // ChannelListKind through StringValueAdapter.
                    1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> kind = StringValueAdapter.fromJson(reader, customScalarAdapters)
                    4 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // All five fields are mandatory. If, say, expiry never appeared, expiry!! throws a
            // NullPointerException and no ChannelList is returned.
            return UpdateChannelListChannelsMutation.ChannelList(
                id = id!!,
                expiry = expiry!!,
                name = name!!,
                kind = kind!!,
                __typename = typename!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateChannelListChannelsMutation.ChannelList
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("expiry")
            // Writing mirrors reading, so expiry and kind are written by the same adapters that
            // parse them.
            DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("kind")
            StringValueAdapter.toJson(writer, customScalarAdapters, value.kind)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object DataAdapter : Adapter<UpdateChannelListChannelsMutation.Data> {
        /**
         * Only one top-level field is expected, and its object is parsed by
         * SetChannelListChannelsAdapter, declared further down in this object.
         */
        val RESPONSE_NAMES: List<String> = listOf("setChannelListChannels")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): UpdateChannelListChannelsMutation.Data {
            var setChannelListChannels: UpdateChannelListChannelsMutation.SetChannelListChannels? = null
            loop@while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> setChannelListChannels = SetChannelListChannelsAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A response lacking setChannelListChannels throws here instead of returning Data with
            // no payload.
            return UpdateChannelListChannelsMutation.Data(setChannelListChannels = setChannelListChannels!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateChannelListChannelsMutation.Data
        ) {
            writer.name("setChannelListChannels")
            SetChannelListChannelsAdapter.obj().toJson(writer, customScalarAdapters, value.setChannelListChannels)
        }
    }

    object SetChannelListChannelsAdapter : Adapter<UpdateChannelListChannelsMutation.SetChannelListChannels> {
        /**
         * selectName index 0 is channelList and 1 is __typename, matching the branches below.
         */
        val RESPONSE_NAMES: List<String> = listOf("channelList", "__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): UpdateChannelListChannelsMutation.SetChannelListChannels {
            var channelList: UpdateChannelListChannelsMutation.ChannelList? = null
            var typename: String? = null
            loop@while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens the nested channelList object, lets ChannelListAdapter read its
                    // five fields, then closes it before the loop continues.
                    0 -> channelList = ChannelListAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both fields are required, so a payload with channelList but no __typename fails with
            // a NullPointerException.
            return UpdateChannelListChannelsMutation.SetChannelListChannels(
                channelList = channelList!!,
                __typename = typename!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateChannelListChannelsMutation.SetChannelListChannels
        ) {
            writer.name("channelList")
            // The nested list is written before __typename, the same order as RESPONSE_NAMES.
            ChannelListAdapter.obj().toJson(writer, customScalarAdapters, value.channelList)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
