/*
 * Writes a PlayTrailerInput into an already-open JSON object. trailerId is always written, and the
 * session and IP-address fields are written only when Optional.Present. Reading throws.
 */
package adapters

import app.graphql.types.PlayTrailerInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import java.io.IOException

class TrailerInputAdapter private constructor() : Adapter<PlayTrailerInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayTrailerInput {
        // Reading this input type is not supported, and any call throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayTrailerInput) {
        // trailerId is required, so it is always written first through the non-null StringAdapter.
        writer.name("trailerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.trailerId)
        // Absent leaves replaceSessionId out, while Present(null) writes "replaceSessionId": null,
        // so the server sees two different requests.
        if (value.replaceSessionId is Optional.Present) {
            writer.name("replaceSessionId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.replaceSessionId as Optional.Present<String?>)
        }
        if (value.streamingNetworkIpAddress is Optional.Present) {
            writer.name("streamingNetworkIpAddress")
            // The address is passed through as a nullable string with no format check in this
            // code.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.streamingNetworkIpAddress as Optional.Present<String?>)
        }
    }

    companion object {
        val instance: TrailerInputAdapter = TrailerInputAdapter()
    }
}
