/*
 * Converts the initial channel list query response between JSON and Kotlin objects.
 * InitialChannelListAdapter handles the top-level data and hands the nested object to
 * ChannelAdapter through obj().nullable(), so a JSON null there becomes a null channel list
 * instead of an error. Both readers work the same way: selectName gives the index of a known field
 * name, each index fills one local variable, and the loop ends at the first result with no
 * matching branch, after which the locals are assembled into the result.
 */
package app.graphql.adapter

import adapters.StringValueAdapter
import com.apollographql.apollo3.adapter.DateAdapter
import app.graphql.types.ChannelListKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetInitialChannelListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Date

internal object ChannelAdapters2 {
    object InitialChannelListAdapter : Adapter<GetInitialChannelListQuery.Data>{
        val RESPONSE_NAMES = listOf("initialChannelList")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetInitialChannelListQuery.Data {
            var initialChannelList: GetInitialChannelListQuery.InitialChannelList? = null
            loop@while (true){
                when(reader.selectName(RESPONSE_NAMES)){
                    // obj() opens and closes the nested JSON object around ChannelAdapter, which
                    // reads only the fields inside it; nullable() returns null for a JSON null
                    // without calling ChannelAdapter at all.
                    0 -> initialChannelList = ChannelAdapter.obj().nullable().fromJson(reader,customScalarAdapters)

                    else -> break@loop
                }
            }

            // If the key never appears, initialChannelList stays null and the Data object is still
            // built, because this field is the only one not forced with !!.
            return GetInitialChannelListQuery.Data(
            initialChannelList = initialChannelList
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetInitialChannelListQuery.Data
        ) {
            writer.name("initialChannelList")
            ChannelAdapter.obj().nullable().toJson(writer,customScalarAdapters,value.initialChannelList)

        }

    }

    object ChannelAdapter : Adapter<GetInitialChannelListQuery.InitialChannelList>{
        /**
         * The positions in this list must match the when branches below: a selectName result of 1
         * means expiry and 3 means kind. Reordering the list without the branches would put values
         * into the wrong fields.
         */
        val RESPONSE_NAMES = listOf("id","expiry","name","kind")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetInitialChannelListQuery.InitialChannelList {
            var id : String? = null
            var expiry : Date? = null
            var name : String? = null
            var kind : ChannelListKind? = null
            loop@while (true){
                when(reader.selectName(RESPONSE_NAMES)){
                    0 -> id = StringAdapter.fromJson(reader,customScalarAdapters)

                    1 -> expiry = DateAdapter.fromJson(reader,customScalarAdapters)

                    2 -> name = StringAdapter.fromJson(reader,customScalarAdapters)

                    3 -> kind = StringValueAdapter.fromJson(reader,customScalarAdapters)

                    else -> break@loop
                }
            }

            // Every field is required. If an object holds id, name and kind but no expiry,
            // expiry!! throws a NullPointerException and no channel list is returned.
            return GetInitialChannelListQuery.InitialChannelList(
                id = id!!,
                expiry = expiry!!,
                name = name!!,
                kind = kind!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetInitialChannelListQuery.InitialChannelList
        ) {
            // Writes the four fields in list order without beginObject or endObject; the obj()
            // wrapper used by the caller writes the surrounding braces.
            writer.name("id")
            StringAdapter.toJson(writer,customScalarAdapters,value.id)

            writer.name("expiry")
            DateAdapter.toJson(writer,customScalarAdapters,value.expiry)

            writer.name("name")
            StringAdapter.toJson(writer,customScalarAdapters,value.name)

            writer.name("kind")
            StringValueAdapter.toJson(writer,customScalarAdapters,value.kind)
        }
    }
}
