/*
 * Serializes the channelListId and position of a MoveChannelListMutation as two named JSON fields
 * for sending. Reading one back is not supported and fails at once with IllegalStateException.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.MoveChannelListMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

object ChannelListVariablesAdapter : Adapter<MoveChannelListMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoveChannelListMutation = 
    error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MoveChannelListMutation
  ) {
    // Only name/value pairs are written here, so the caller must already have opened the enclosing
    // JSON object on the writer.
    writer.name("channelListId")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelListId)
    writer.name("position")
    IntAdapter.toJson(writer, customScalarAdapters, value.position)
  }
}
