/*
 * Writes PurchaseUpsellProductInput into the fields of a JSON object that the caller has already
 * opened, and parsing one always throws. The keys come out in a fixed order: profileId if present,
 * productId, priceId, then coupon if present. For example, with profileId Absent and coupon
 * Present(null), the fields written are productId, priceId and "coupon": null.
 */
package adapters

import app.graphql.types.PurchaseUpsellProductInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object PurchaseInputAdapter2 : Adapter<PurchaseUpsellProductInput> {
    /**
     * Write-only: calling fromJson always throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseUpsellProductInput = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseUpsellProductInput) {
        // profileId and coupon appear only when their value is an Optional.Present. Otherwise the key is
        // omitted rather than written with a value.
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("productId")
        StringAdapter.toJson(writer, customScalarAdapters, value.productId)
        writer.name("priceId")
        StringAdapter.toJson(writer, customScalarAdapters, value.priceId)
        // coupon goes through the same Present check as profileId, so when coupon is Absent the
        // last key written is priceId.
        if (value.coupon is Optional.Present) {
            writer.name("coupon")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.coupon)
        }
    }
}
