package adapters

import app.graphql.types.ProfileConsentInput
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2

object TypeAcceptedInputAdapter : b_2<ProfileConsentInput> {
    /**
     * Write-only: calling a always throws IllegalStateException.
     */
    override fun a(reader: JsonReader, customScalarAdapters: d0_2): ProfileConsentInput = error("Input type used in output position")

    override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: ProfileConsentInput) {
        // Both keys are always written, and each name is followed by exactly one value.
        writer.name("type")
        com.apollographql.apollo3.api.d_2.g.b(writer, customScalarAdapters, value.typeValue)
        writer.name("accepted")
        com.apollographql.apollo3.api.d_2.f.b(writer, customScalarAdapters, value.acceptedValue)
    }
}
