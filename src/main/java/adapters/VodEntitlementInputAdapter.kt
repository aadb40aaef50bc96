/*
 * Serializes a CancelVODTransactionInput into an object the caller has opened: profileId only when
 * it is set, then the required vodAssetEntitlementId string. Parsing throws, because this type
 * only goes to the server.
 */
package adapters

import app.graphql.types.CancelVODTransactionInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object VodEntitlementInputAdapter : Adapter<CancelVODTransactionInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelVODTransactionInput {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelVODTransactionInput) {
        // Absent leaves out the key, and Present(null) writes "profileId":null. With profileId
        // absent, the whole body is just the vodAssetEntitlementId pair.
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("vodAssetEntitlementId")
        StringAdapter.toJson(writer, customScalarAdapters, value.vodAssetEntitlementId)
    }

}
