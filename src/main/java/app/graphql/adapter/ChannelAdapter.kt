/*
 * Serializes the variables of GetEventsForChannelQuery as seven JSON name/value pairs, each
 * written with the adapter for that field's type, and refuses to read them back. toJson writes
 * only the names and values, never beginObject or endObject. The caller must therefore open the
 * enclosing JSON object before the call and close it afterwards.
 */
package app.graphql.adapter

import adapters.DeviceTypeAdapter
import com.apollographql.apollo3.adapter.DateAdapter
import app.vod.GetEventsForChannelQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChannelAdapter : Adapter<GetEventsForChannelQuery> {

    // Variables are only ever serialized, never read back.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * The order of the calls below fixes the key order in the output. Every value goes through a
     * non-nullable adapter, so all seven properties must hold a value.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetEventsForChannelQuery
    ) {
        writer.name("channelId")
        StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
        writer.name("timeslotStartTime")
        DateAdapter.toJson(writer, customScalarAdapters, value.timeslotStartTime)
        writer.name("timeslotDurations")
        IntAdapter.toJson(writer, customScalarAdapters, value.timeslotDurations)
        writer.name("thumbnailHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.thumbnailHeight)
        writer.name("channelLogoWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoWidth)
        writer.name("channelLogoHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoHeight)
        // channelLogoFlavour is written by DeviceTypeAdapter rather than a built-in scalar
        // adapter, so its JSON form is defined there.
        writer.name("channelLogoFlavour")
        DeviceTypeAdapter.toJson(writer, customScalarAdapters, value.channelLogoFlavour)
    }

}
