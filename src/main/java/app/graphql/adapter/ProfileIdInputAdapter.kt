/*
 * Serializes the play-start-over mutation's variables as an "input" object followed by a
 * "profileId" string. Reading them back is not supported and throws IllegalStateException.
 */
package app.graphql.adapter

import adapters.EventAdapter
import app.vod.PlayStartOverMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ProfileIdInputAdapter : Adapter<PlayStartOverMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayStartOverMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayStartOverMutation) {
    // No beginObject is written here, so the caller must already have opened the variables object
    // before calling toJson.
    writer.name("input")
    EventAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    writer.name("profileId")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
  }
}
