package adapters

import app.graphql.types.CreateNetworkRecordingInput
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2
import com.apollographql.apollo3.api.n1_2

object EventProfileInputAdapter : b_2<CreateNetworkRecordingInput> {
    /**
     * Write-only: reading this input type always throws IllegalStateException.
     */
    override fun a(reader: JsonReader, customScalarAdapters: d0_2): CreateNetworkRecordingInput = error("Input type used in output position")

    override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: CreateNetworkRecordingInput) {
        // profileId is written only when its value is an n1_2.c_2. Otherwise the key is omitted.
        if (value.profileId is n1_2.c_2) {
            writer.name("profileId")
            com.apollographql.apollo3.api.d_2.f(com.apollographql.apollo3.api.d_2.i).b(writer, customScalarAdapters, value.profileId)
        }
        // eventId is always written.
        writer.name("eventId")
        com.apollographql.apollo3.api.d_2.a.b(writer, customScalarAdapters, value.eventId)
    }
}
