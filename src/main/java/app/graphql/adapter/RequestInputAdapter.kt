/*
 * Writes the variables of a cancel-series-recording mutation as a single input field, whose value
 * ProfileEventInputAdapter writes as a nested object. fromJson always throws, so this adapter
 * works only for writing.
 */
package app.graphql.adapter

import adapters.ProfileEventInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.CancelNetworkSeriesRecordingMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object RequestInputAdapter : Adapter<CancelNetworkSeriesRecordingMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelNetworkSeriesRecordingMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelNetworkSeriesRecordingMutation) {
        writer.name("input")
        // component1() is the first primary-constructor property of the mutation, and its value is
        // written under the name input.
        ProfileEventInputAdapter.obj().toJson(writer, customScalarAdapters, value.component1())
    }
}
