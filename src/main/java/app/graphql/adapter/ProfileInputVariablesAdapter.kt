/*
 * Writes the variables of SetRecordingBookmarkMutation: input as a nested object, followed by
 * profileId as a string. Parsing is rejected with IllegalStateException.
 */
package app.graphql.adapter

import adapters.RecordingPositionInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.SetRecordingBookmarkMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

object ProfileInputVariablesAdapter : Adapter<SetRecordingBookmarkMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetRecordingBookmarkMutation = 
    error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetRecordingBookmarkMutation
  ) {
    writer.name("input")
    RecordingPositionInputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
    // profileId follows input in the same object the caller opened. Both are written
    // unconditionally, so neither may be left out.
    writer.name("profileId")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
  }
}
