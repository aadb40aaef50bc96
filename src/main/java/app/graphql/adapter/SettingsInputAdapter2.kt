/*
 * Writes the single input variable of PlayTrailerMutation into an already open JSON object through
 * the instance held by TrailerInputAdapter, and refuses to read.
 */
package app.graphql.adapter

import adapters.TrailerInputAdapter
import app.vod.PlayTrailerMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * [Adapter] to convert the variables of [PlayTrailerMutation] into JSON.
 */
object SettingsInputAdapter2 : Adapter<PlayTrailerMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayTrailerMutation {
        // Always throws, because mutation variables are only serialized, never parsed.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayTrailerMutation) {
        writer.name("input")
        // obj(false) wraps the input in its own nested JSON object begin and end.
        TrailerInputAdapter.instance.obj(false).toJson(writer, customScalarAdapters, value.input)
    }
}
