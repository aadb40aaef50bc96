/*
 * Serializes the variables of CreateNetworkSeriesRecordingMutation as a single input key whose
 * object value is written by EventInputAdapter2, and refuses to read them back. As in
 * ChannelAdapter, only the name/value pair is written, so the caller opens and closes the
 * surrounding object.
 */
package app.graphql.adapter

import adapters.EventInputAdapter2
import app.vod.CreateNetworkSeriesRecordingMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object InputTypeAdapter : Adapter<CreateNetworkSeriesRecordingMutation> {

    // Variables are only ever serialized, never read back.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNetworkSeriesRecordingMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNetworkSeriesRecordingMutation) {
        writer.name("input")
        EventInputAdapter2.obj().toJson(writer, customScalarAdapters, value.input)
    }

}
