/*
 * Writes PurchaseVODProductInput into a JSON object that the caller has opened, and throws if
 * asked to parse one. The order is fixed: profileId when present, vodProductId, priceId, then
 * coupon when present. With both optionals Present, four keys are written; with both Absent, only
 * vodProductId and priceId are written.
 */
package adapters

import app.graphql.types.PurchaseVODProductInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object VodProductInputAdapter : Adapter<PurchaseVODProductInput> {
    /**
     * Write-only: calling fromJson always throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseVODProductInput = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseVODProductInput) {
        // profileId and coupon are written only when their value is an Optional.Present. Otherwise the key
        // is left out entirely.
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            // present() unwraps the Optional, so Present(null) becomes an explicit JSON null
            // instead of a missing key.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("vodProductId")
        StringAdapter.toJson(writer, customScalarAdapters, value.vodProductId)
        writer.name("priceId")
        StringAdapter.toJson(writer, customScalarAdapters, value.priceId)
        // No endObject follows coupon; the caller closes the object after this method returns.
        if (value.coupon is Optional.Present) {
            writer.name("coupon")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.coupon)
        }
    }
}
