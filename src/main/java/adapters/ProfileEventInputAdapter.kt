/*
 * Serializes a CancelNetworkSeriesRecordingInput into the body of a JSON object that is already
 * open: profileId only when it was set, then the required eventId. Deserializing is refused,
 * because the type is input-only.
 */
package adapters

import app.graphql.types.CancelNetworkSeriesRecordingInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object ProfileEventInputAdapter : Adapter<CancelNetworkSeriesRecordingInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelNetworkSeriesRecordingInput {
        // Raises IllegalStateException through error() whenever it is called.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelNetworkSeriesRecordingInput) {
        // Absent skips the key entirely, while Present(null) writes an explicit null. With
        // profileId absent and eventId "e1", the output is just "eventId":"e1".
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("eventId")
        StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
    }

}
