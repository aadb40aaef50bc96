/*
 * Writes the channel-list rename mutation's variables as a single "input" field, whose value is
 * produced by ChannelNameInputAdapter; reading is refused with an exception.
 */
package app.graphql.adapter

import adapters.ChannelNameInputAdapter
import app.vod.ChangeChannelListNameMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object InputObjectAdapter : Adapter<ChangeChannelListNameMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeChannelListNameMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeChannelListNameMutation) {
        writer.name("input")
        // obj(false) opens and closes a nested JSON object around the input fields without
        // buffering, since writing never needs to rewind.
        ChannelNameInputAdapter.obj(
            false
        ).toJson(writer, customScalarAdapters, value.getInput())
    }
}
