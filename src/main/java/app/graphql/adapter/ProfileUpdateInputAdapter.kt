/*
 * Writes the stop-playback mutation's variables, a single "input" object serialized by
 * StreamSessionInputAdapter inside obj(). fromJson throws IllegalStateException because these
 * variables are only sent, never parsed.
 */
package app.graphql.adapter

import adapters.StreamSessionInputAdapter
import app.vod.StopPlaybackMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ProfileUpdateInputAdapter : Adapter<StopPlaybackMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StopPlaybackMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StopPlaybackMutation) {
    // The caller supplies the surrounding object; this writes only the one name-value pair.
    writer.name("input")
    StreamSessionInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
