/*
 * Writes the variables of PlayRecordingMutation into an object the caller has already opened:
 * "input" as a nested object, then "profileId" as a string. Reading is not supported and throws
 * IllegalStateException through error().
 */
package app.graphql.adapter

import adapters.RecordingStreamInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.vod.PlayRecordingMutation

object ProfileInputAdapter : Adapter<PlayRecordingMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayRecordingMutation {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayRecordingMutation) {
        writer.name("input")
        // obj() writes the braces of the nested object around the fields that
        // RecordingStreamInputAdapter emits.
        RecordingStreamInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
    }
}
