/*
 * Serializes a StopPlaybackInput as a required sessionId followed by an optional
 * streamingNetworkIpAddress, into an object the caller has already opened. Deserializing the input
 * is rejected with error().
 */
package adapters

import app.graphql.types.StopPlaybackInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object StreamSessionInputAdapter : Adapter<StopPlaybackInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StopPlaybackInput {
        error("Input type used in output position")
        
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StopPlaybackInput) {
        writer.name("sessionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
        // When the address is Absent, only the sessionId key is written. A Present value, even
        // null, adds the second key.
        if (value.streamingNetworkIpAddress is Optional.Present) {
            writer.name("streamingNetworkIpAddress")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.streamingNetworkIpAddress)
        }
    }
}
