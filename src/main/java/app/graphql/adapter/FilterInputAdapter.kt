/*
 * Writes the single input variable of CreateChannelListMutation into an already open JSON object
 * by delegating to ChannelsInputAdapter, and refuses to read.
 */
package app.graphql.adapter

import adapters.ChannelsInputAdapter
import app.vod.CreateChannelListMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * [Adapter] to convert the variables of [CreateChannelListMutation] into JSON.
 */
object FilterInputAdapter : Adapter<CreateChannelListMutation> {
    /**
     * Always throws, because mutation variables are only serialized, never parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateChannelListMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateChannelListMutation) {
        writer.name("input")
        // obj(false) wraps the input in its own nested JSON object begin and end.
        ChannelsInputAdapter.obj(false).toJson(writer, customScalarAdapters, value.input)
    }
}
