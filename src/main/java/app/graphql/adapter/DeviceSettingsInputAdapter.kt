/*
 * Writes the ChangeDeviceLanguageMutation variables as one "input" field, which IdInputAdapter
 * writes inside a JSON object; parsing is refused.
 */
package app.graphql.adapter

import adapters.IdInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChangeDeviceLanguageMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object DeviceSettingsInputAdapter : Adapter<ChangeDeviceLanguageMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeDeviceLanguageMutation {
        // There is no parsing path, so every call throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeDeviceLanguageMutation) {
        // Only the name/value pair is added, so the writer must already be inside the variables
        // object.
        writer.name("input")
        IdInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
