/*
 * Serializes a CatchupEventInput. eventId is always written, while replaceSessionId and
 * streamingNetworkIpAddress are written only when the caller set them. Keys appear in the output
 * in the order of these statements.
 */
package adapters

import app.graphql.types.CatchupEventInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object EventInputAdapter : Adapter<CatchupEventInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatchupEventInput {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CatchupEventInput) {
        writer.name("eventId")
        StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
        // Optional.Absent skips both the name and the value, so the server sees no key at all.
        // Optional.Present(null) still writes the key with an explicit JSON null.
        if (value.replaceSessionId is Optional.Present) {
            writer.name("replaceSessionId")
            // present() unwraps the Optional.Present before the nullable string adapter writes the
            // inner value; for example, Present("abc") gives "replaceSessionId":"abc".
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.replaceSessionId)
        }
        if (value.streamingNetworkIpAddress is Optional.Present) {
            writer.name("streamingNetworkIpAddress")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.streamingNetworkIpAddress)
        }
    }

}
