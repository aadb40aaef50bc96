package adapters

import app.graphql.types.CompleteVODTransactionInput
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2
import com.apollographql.apollo3.api.n1_2

object EntitlementInputAdapter : b_2<CompleteVODTransactionInput> {
    /**
     * Write-only: reading this input type always throws IllegalStateException.
     */
    override fun a(reader: JsonReader, customScalarAdapters: d0_2): CompleteVODTransactionInput = error("Input type used in output position")

    override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: CompleteVODTransactionInput) {
        // profileId is written only when its value is an n1_2.c_2. Otherwise the key is left out
        // of the object entirely.
        if (value.profileIdValue is n1_2.c_2) {
            writer.name("profileId")
            com.apollographql.apollo3.api.d_2.f(com.apollographql.apollo3.api.d_2.i).b(writer, customScalarAdapters, value.profileIdValue)
        }
        // There is no such check here, so this key is always written.
        writer.name("vodAssetEntitlementId")
        com.apollographql.apollo3.api.d_2.a.b(writer, customScalarAdapters, value.vodAssetEntitlementIdValue)
    }
}
