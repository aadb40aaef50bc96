package adapters

import app.graphql.types.CreateNetworkSeriesRecordingInput
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2
import com.apollographql.apollo3.api.n1_2

object EventInputAdapter2 : b_2<CreateNetworkSeriesRecordingInput> {
    /**
     * Write-only: calling a always throws IllegalStateException.
     */
    override fun a(reader: JsonReader, customScalarAdapters: d0_2): CreateNetworkSeriesRecordingInput = error("Input type used in output position")

    override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: CreateNetworkSeriesRecordingInput) {
        // The key stays "profileId" though the property is readProfileId. It is included only when
        // that value is an n1_2.c_2.
        if (value.readProfileId is n1_2.c_2) {
            writer.name("profileId")
            com.apollographql.apollo3.api.d_2.f(com.apollographql.apollo3.api.d_2.i).b(writer, customScalarAdapters, value.readProfileId)
        }
        // eventId is always written, taken from readEventId.
        writer.name("eventId")
        com.apollographql.apollo3.api.d_2.a.b(writer, customScalarAdapters, value.readEventId)
    }
}
