/*
 * Writes a ChangeChannelListNameInput as two required string fields, channelListId then name,
 * inside a JSON object the caller has already begun. Both use the non-null string adapter, so
 * neither key is ever omitted.
 */
package adapters

import app.graphql.types.ChangeChannelListNameInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChannelNameInputAdapter : Adapter<ChangeChannelListNameInput> {
    /**
     * Throws IllegalStateException through error() on any call, because this input type is never
     * parsed from a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeChannelListNameInput {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeChannelListNameInput) {
        writer.name("channelListId")
        StringAdapter.toJson(writer, customScalarAdapters, value.channelListId)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

}
