/*
 * Writes the variables of UpdateChannelListChannelsMutation as one "input" entry whose object body
 * comes from ChannelListInputAdapter. Reading them back always throws, because this adapter only
 * writes.
 */
package app.graphql.adapter

import adapters.ChannelListInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.UpdateChannelListChannelsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object ChannelListMutationVariablesAdapter : Adapter<UpdateChannelListChannelsMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateChannelListChannelsMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateChannelListChannelsMutation
    ) {
        // No beginObject here: the caller must already have opened the variables object, and this
        // adapter only adds one name/value pair to it.
        writer.name("input")
        ChannelListInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
