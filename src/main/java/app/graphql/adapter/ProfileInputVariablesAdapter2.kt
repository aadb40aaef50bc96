/*
 * Serializes PlayChannelMutation variables: an object-typed "input" followed by the required
 * string profileId. Reading them throws.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.PlayChannelMutation
import adapters.ChannelStreamInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

object ProfileInputVariablesAdapter2 : Adapter<PlayChannelMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PlayChannelMutation {
        // Only the write direction applies to variables, so parsing is rejected.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayChannelMutation
    ) {
        writer.name("input")
        // obj() emits the braces of the nested input object, so the result has the form {"input":
        // {...}, "profileId": "..."}.
        ChannelStreamInputAdapter.obj()
            .toJson(writer, customScalarAdapters, value.input)
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
    }
}
