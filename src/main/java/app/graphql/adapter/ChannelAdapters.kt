/*
 * Maps the JSON response of CreateChannelListMutation to its Kotlin data classes and back, with
 * one Adapter object per level of nesting. PersonalChannelListAdapter handles the root and hands
 * the "createPersonalChannelList" object to ChannelListAdapter. ChannelListAdapter in turn hands
 * "channelList" to ChannelEntryAdapter. Each parent wraps its child with obj(), so the child only
 * deals with the fields inside its own JSON object. The adapters hold no mutable state, and both
 * reading and writing follow the field order of each RESPONSE_NAMES list.
 */
package app.graphql.adapter

import adapters.StringValueAdapter
import app.graphql.types.ChannelListKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.CreateChannelListMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.adapter.DateAdapter
import java.util.Date

object ChannelAdapters {

    object PersonalChannelListAdapter : Adapter<CreateChannelListMutation.Data> {
        private val RESPONSE_NAMES = listOf("createPersonalChannelList")
        /**
         * responseNames exposes the same list that selectName matches against, so reordering it
         * changes which when branch each field reaches.
         */
        val responseNames get() = RESPONSE_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateChannelListMutation.Data {
            var createPersonalChannelList: CreateChannelListMutation.CreatePersonalChannelList? = null
            // selectName gives the position of the current field name within RESPONSE_NAMES, so
            // branch 0 means "createPersonalChannelList"; any other result ends the loop and
            // building the result begins.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> createPersonalChannelList =
                        ChannelListAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If the response lacks createPersonalChannelList, the variable stays null and the !!
            // throws a NullPointerException instead of returning partial data.
            return CreateChannelListMutation.Data(createPersonalChannelList!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateChannelListMutation.Data) {
            writer.name("createPersonalChannelList")
            // obj() makes the child adapter open and close the nested JSON object around the
            // fields that ChannelListAdapter writes.
            ChannelListAdapter.obj().toJson(writer, customScalarAdapters, value.createPersonalChannelList)
        }
    }

    object ChannelListAdapter : Adapter<CreateChannelListMutation.CreatePersonalChannelList> {
        private val RESPONSE_NAMES = listOf("channelList", "__typename")
        val responseNames get() = RESPONSE_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateChannelListMutation.CreatePersonalChannelList {
            var channelList: CreateChannelListMutation.ChannelList? = null
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> channelList = ChannelEntryAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both channelList and __typename are required; if either is absent, its !! throws
            // before any object is built.
            return CreateChannelListMutation.CreatePersonalChannelList(channelList!!, typename!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateChannelListMutation.CreatePersonalChannelList) {
            writer.name("channelList")
            ChannelEntryAdapter.obj().toJson(writer, customScalarAdapters, value.channelList)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object ChannelEntryAdapter : Adapter<CreateChannelListMutation.ChannelList> {
        /**
         * Positions here drive the when branches in fromJson: id is 0, expiry 1, name 2, kind 3
         * and __typename 4.
         */
        private val RESPONSE_NAMES = listOf("id", "expiry", "name", "kind", "__typename")
        val responseNames get() = RESPONSE_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateChannelListMutation.ChannelList {
            var id: String? = null
            var expiry: Date? = null
            var name: String? = null
            var kind: ChannelListKind? = null
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // expiry goes through Apollo's DateAdapter into a java.util.Date, while kind
                    // is produced by StringValueAdapter as a ChannelListKind.
                    1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> kind = StringValueAdapter.fromJson(reader, customScalarAdapters)
                    4 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // All five fields are required, and any one missing from the JSON makes its !! throw a
            // NullPointerException. A field that may be absent would need to be passed without !!
            // to a nullable property.
            return CreateChannelListMutation.ChannelList(
                id!!,
                expiry!!,
                name!!,
                kind!!,
                typename!!
            )
        }

        /**
         * Fields are written in the same order as RESPONSE_NAMES, and the obj() wrapper in
         * ChannelListAdapter supplies the surrounding object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateChannelListMutation.ChannelList) {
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
