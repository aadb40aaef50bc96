package adapters

import app.graphql.types.StopPlaybackInput
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object StreamSessionInputAdapter : Adapter<StopPlaybackInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StopPlaybackInput {
        // Input types are only serialised; fromJson always throws.
        error("Input type used in output position")
        
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StopPlaybackInput) {
        // sessionId is required and always written first.
        writer.name("sessionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.sessionIdValue)
        // The IP address key is left out when Absent and written as null for Present(null).
        if (value.streamingNetworkIpAddressValue is Optional.Present) {
            writer.name("streamingNetworkIpAddress")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.streamingNetworkIpAddressValue)
        }
    }
}
