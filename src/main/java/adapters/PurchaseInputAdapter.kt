/*
 * Writes a StartVODTransactionInput as GraphQL variable fields, and fromJson throws because this
 * input type is never read back. Three required strings, vodProductId, vodAssetId and priceId, are
 * always emitted in that order. An optional profileId comes before them and an optional coupon
 * after, all written into an object the caller has opened.
 */
package adapters

import app.graphql.types.StartVODTransactionInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object PurchaseInputAdapter : Adapter<StartVODTransactionInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartVODTransactionInput {
        error("Input type used in output position")
        
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartVODTransactionInput) {
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("vodProductId")
        StringAdapter.toJson(writer, customScalarAdapters, value.vodProductId)
        writer.name("vodAssetId")
        StringAdapter.toJson(writer, customScalarAdapters, value.vodAssetId)
        writer.name("priceId")
        StringAdapter.toJson(writer, customScalarAdapters, value.priceId)
        // coupon is left out when Absent, while Present(null) sends an explicit "coupon": null, so
        // the two produce different JSON.
        if (value.coupon is Optional.Present) {
            writer.name("coupon")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.coupon)
        }
    }
}
