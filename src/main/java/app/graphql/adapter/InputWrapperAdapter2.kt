/*
 * Serialises the arguments of DeleteEpisodesOfNetworkSeriesRecordingMutation as a single input
 * field, and only in the writing direction.
 */
package app.graphql.adapter

import adapters.ProfileEventAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.DeleteEpisodesOfNetworkSeriesRecordingMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import java.io.IOException

object InputWrapperAdapter2 : Adapter<DeleteEpisodesOfNetworkSeriesRecordingMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteEpisodesOfNetworkSeriesRecordingMutation {
        // Any attempt to read this type from JSON fails immediately with IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteEpisodesOfNetworkSeriesRecordingMutation) {
        writer.name("input")
        // The input value is written as a nested object by ProfileEventAdapter, which is wrapped
        // in obj().
        ProfileEventAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }

}
