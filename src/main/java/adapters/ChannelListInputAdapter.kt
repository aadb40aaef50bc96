/*
 * Serializes a SetChannelListChannelsInput as field name and value pairs only, so the caller must
 * already have opened the enclosing JSON object. Reading is refused, because the type only travels
 * from client to server.
 */
package adapters

import app.graphql.types.SetChannelListChannelsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object ChannelListInputAdapter : Adapter<SetChannelListChannelsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetChannelListChannelsInput {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetChannelListChannelsInput) {
        writer.name("channelListId")
        StringAdapter.toJson(writer, customScalarAdapters, value.channelListId)
        writer.name("channels")
        // Each list element goes through the nullable string adapter, so a null entry is written
        // as JSON null rather than dropped.
        NullableStringAdapter.list()
            .toJson(writer, customScalarAdapters, value.channels)
    }

}
