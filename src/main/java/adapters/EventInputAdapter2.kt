/*
 * Writes CreateNetworkSeriesRecordingInput into a JSON object that the caller has already opened,
 * and rejects any attempt to read one. toJson writes profileId only when it is present, then
 * always writes eventId. It writes only names and values, with no beginObject or endObject, so the
 * caller must open and close the object.
 */
package adapters

import app.graphql.types.CreateNetworkSeriesRecordingInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object EventInputAdapter2 : Adapter<CreateNetworkSeriesRecordingInput> {
    /**
     * Write-only: calling fromJson always throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNetworkSeriesRecordingInput = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNetworkSeriesRecordingInput) {
        // The key stays "profileId" though the property is readProfileId. It is included only when
        // that value is an Optional.Present.
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            // The adapter from present() writes the wrapped value, so Optional.Present(null)
            // produces "profileId": null, which is not the same as leaving the key out.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("eventId")
        StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
    }
}
