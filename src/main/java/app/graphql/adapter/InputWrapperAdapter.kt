/*
 * Writes the change-initial-channel-list mutation's variables as one field, "input", whose value
 * is a nested object written by ChannelListInputAdapter2; reading such a value from JSON is
 * refused with an exception.
 */
package app.graphql.adapter

import adapters.ChannelListInputAdapter2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChangeInitialChannelListMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

/**
 * List input adapter
 */
object InputWrapperAdapter : Adapter<ChangeInitialChannelListMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeInitialChannelListMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeInitialChannelListMutation) {
        writer.name("input")
        // obj() opens and closes the nested JSON object around whatever fields
        // ChannelListInputAdapter2 writes.
        ChannelListInputAdapter2.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
