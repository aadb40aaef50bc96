/*
 * Writes a RestartEventInput as JSON fields: eventId on every call, then each optional field only
 * if it was set, so the server can tell an unset field from an explicit null. Like the other input
 * adapters here, it writes names and values into an object the caller has opened.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.types.RestartEventInput

object EventAdapter : Adapter<RestartEventInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RestartEventInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RestartEventInput) {
        run {
            writer.name("eventId")
            StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
        }
        // Optional fields are only written when a value is present
        if (value.replaceSessionId is Optional.Present) {
            writer.name("replaceSessionId")
            // present() unwraps the Optional, and NullableStringAdapter writes either the string
            // or JSON null.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.replaceSessionId)
        }
        if (value.streamingNetworkIpAddress is Optional.Present) {
            writer.name("streamingNetworkIpAddress")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.streamingNetworkIpAddress)
        }
    }
}
