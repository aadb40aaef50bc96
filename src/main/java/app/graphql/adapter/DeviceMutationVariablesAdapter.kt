/*
 * Writes the variables of ChangeChannelPreferencesMutation as one "input" entry, with
 * ChannelPreferencesInputAdapter supplying the object body. fromJson always throws because this
 * adapter only writes.
 */
package app.graphql.adapter

import adapters.ChannelPreferencesInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChangeChannelPreferencesMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object DeviceMutationVariablesAdapter : Adapter<ChangeChannelPreferencesMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChangeChannelPreferencesMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeChannelPreferencesMutation
    ) {
        // The caller must already have opened the variables object; only the name/value pair is
        // added here.
        writer.name("input")
        ChannelPreferencesInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
