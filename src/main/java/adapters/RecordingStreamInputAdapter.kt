/*
 * Turns a PlayRecordingInput into GraphQL variable fields: recordingId is always written, and
 * replaceSessionId and streamingNetworkIpAddress only when they are Optional.Present. fromJson
 * fails with an IllegalStateException. toJson writes no braces, so the caller must open the JSON
 * object before calling it.
 */
package adapters

import app.graphql.types.PlayRecordingInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object RecordingStreamInputAdapter : Adapter<PlayRecordingInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayRecordingInput {
        error("Input type used in output position")
        
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayRecordingInput) {
        writer.name("recordingId")
        StringAdapter.toJson(writer, customScalarAdapters, value.recordingId)
        if (value.replaceSessionId is Optional.Present) {
            writer.name("replaceSessionId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.replaceSessionId)
        }
        // Same rule as replaceSessionId: Absent omits the key, Present(value) writes that string,
        // and Present(null) writes null.
        if (value.streamingNetworkIpAddress is Optional.Present) {
            writer.name("streamingNetworkIpAddress")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.streamingNetworkIpAddress)
        }
    }
}
