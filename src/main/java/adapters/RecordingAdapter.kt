/*
 * Writes a DeleteRecordingInput as JSON, with an optional profileId followed by the required
 * recordingId, into an object the caller has opened. It has no read path.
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
import app.graphql.types.DeleteRecordingInput

object RecordingAdapter : Adapter<DeleteRecordingInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRecordingInput {
        // Parsing this type is not supported, so any call fails with IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteRecordingInput) {
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
        // recordingId is written on every call and after profileId, so a value with profileId
        // absent yields only the recordingId field.
        run {
            writer.name("recordingId")
            StringAdapter.toJson(writer, customScalarAdapters, value.recordingId)
        }
    }
}
