/*
 * Writes the CreateDeviceMutation variables as one "input" field, whose value DeviceInputAdapter
 * writes inside a JSON object; reading is not supported.
 */
package app.graphql.adapter

import adapters.DeviceInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.CreateDeviceMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object ChannelInputAdapter : Adapter<CreateDeviceMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateDeviceMutation {
        // This adapter only writes, so any attempt to parse throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateDeviceMutation
    ) {
        // Only a name/value pair is written, so the caller must already have opened the enclosing
        // JSON object.
        writer.name("input")
        DeviceInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }


}
