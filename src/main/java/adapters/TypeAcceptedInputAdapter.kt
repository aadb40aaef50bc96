/*
 * Writes ProfileConsentInput as two fields, type and accepted, into a JSON object that the caller
 * has opened. Both keys are always written, and reading this type throws IllegalStateException.
 */
package adapters

import app.graphql.types.ProfileConsentInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter

object TypeAcceptedInputAdapter : Adapter<ProfileConsentInput> {
    /**
     * Write-only: calling fromJson always throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileConsentInput = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileConsentInput) {
        writer.name("type")
        // AnyAdapter writes whatever value type holds and picks the JSON form from its runtime
        // type. accepted instead goes through the fixed-type BooleanAdapter.
        AnyAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("accepted")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.accepted)
    }
}
