/*
 * Writes the input of a DeleteRecordingMutation as one nested JSON object named "input". fromJson
 * throws IllegalStateException, because this type is written but never parsed here.
 */
package app.graphql.adapter

import adapters.RecordingAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.DeleteRecordingMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object InputVariablesAdapter : Adapter<DeleteRecordingMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRecordingMutation = 
    error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteRecordingMutation
  ) {
    writer.name("input")
    // obj() wraps RecordingAdapter so the value gets its own begin/end object pair inside the
    // caller's object.
    RecordingAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
