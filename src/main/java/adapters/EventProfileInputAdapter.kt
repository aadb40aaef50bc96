/*
 * Writes CreateNetworkRecordingInput as the body of a JSON object that the caller has opened: an
 * optional profileId followed by the required eventId. Reading this type back is not supported.
 */
package adapters

import app.graphql.types.CreateNetworkRecordingInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object EventProfileInputAdapter : Adapter<CreateNetworkRecordingInput> {
    /**
     * Kotlin's error() throws IllegalStateException here, so using this type in a response fails
     * immediately.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNetworkRecordingInput = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNetworkRecordingInput) {
        // profileId is written only when its value is an Optional.Present. Otherwise the key is omitted.
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("eventId")
        // eventId is not optional and is always written, even when profileId was skipped.
        StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
    }
}
