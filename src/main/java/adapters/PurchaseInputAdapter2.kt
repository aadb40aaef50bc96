package adapters

import app.graphql.types.PurchaseUpsellProductInput
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2
import com.apollographql.apollo3.api.n1_2

object PurchaseInputAdapter2 : b_2<PurchaseUpsellProductInput> {
    /**
     * Write-only: calling a always throws IllegalStateException.
     */
    override fun a(reader: JsonReader, customScalarAdapters: d0_2): PurchaseUpsellProductInput = error("Input type used in output position")

    override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: PurchaseUpsellProductInput) {
        // profileId and coupon appear only when their value is an n1_2.c_2. Otherwise the key is
        // omitted rather than written with a value.
        if (value.profileIdValue is n1_2.c_2) {
            writer.name("profileId")
            com.apollographql.apollo3.api.d_2.f(com.apollographql.apollo3.api.d_2.i).b(writer, customScalarAdapters, value.profileIdValue)
        }
        // productId and priceId are always written, in this order.
        writer.name("productId")
        com.apollographql.apollo3.api.d_2.a.b(writer, customScalarAdapters, value.productIdValue)
        writer.name("priceId")
        com.apollographql.apollo3.api.d_2.a.b(writer, customScalarAdapters, value.priceIdValue)
        if (value.couponValue is n1_2.c_2) {
            writer.name("coupon")
            com.apollographql.apollo3.api.d_2.f(com.apollographql.apollo3.api.d_2.i).b(writer, customScalarAdapters, value.couponValue)
        }
    }
}
