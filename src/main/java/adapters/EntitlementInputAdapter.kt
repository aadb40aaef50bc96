/*
 * Writes CompleteVODTransactionInput into the fields of a JSON object that the caller has already
 * opened, and cannot read one back. toJson writes an optional profileId and then the required
 * vodAssetEntitlementId. It never calls beginObject or endObject, so the caller must make those
 * calls around it.
 */
package adapters

import app.graphql.types.CompleteVODTransactionInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object EntitlementInputAdapter : Adapter<CompleteVODTransactionInput> {
    /**
     * Kotlin's error() throws IllegalStateException here, so parsing a response into this type
     * fails at once.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteVODTransactionInput = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteVODTransactionInput) {
        // profileId is written only when its value is an Optional.Present. Otherwise the key is left out
        // of the object entirely.
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            // The adapter from present() writes the wrapped value, so Optional.Present(null)
            // writes an explicit JSON null.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("vodAssetEntitlementId")
        StringAdapter.toJson(writer, customScalarAdapters, value.vodAssetEntitlementId)
    }
}
