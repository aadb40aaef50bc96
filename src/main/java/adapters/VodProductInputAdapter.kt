package adapters

import app.graphql.types.PurchaseVODProductInput
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2
import com.apollographql.apollo3.api.n1_2

object VodProductInputAdapter : b_2<PurchaseVODProductInput> {
    /**
     * Write-only: calling a always throws IllegalStateException.
     */
    override fun a(reader: JsonReader, customScalarAdapters: d0_2): PurchaseVODProductInput = error("Input type used in output position")

    override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: PurchaseVODProductInput) {
        // profileId and coupon are written only when their value is an n1_2.c_2. Otherwise the key
        // is left out entirely.
        if (value.profileId is n1_2.c_2) {
            writer.name("profileId")
            com.apollographql.apollo3.api.d_2.f(com.apollographql.apollo3.api.d_2.i).b(writer, customScalarAdapters, value.profileId)
        }
        // vodProductId and priceId are unconditional and always written between the two optional
        // keys.
        writer.name("vodProductId")
        com.apollographql.apollo3.api.d_2.a.b(writer, customScalarAdapters, value.vodProductId)
        writer.name("priceId")
        com.apollographql.apollo3.api.d_2.a.b(writer, customScalarAdapters, value.priceId)
        if (value.coupon is n1_2.c_2) {
            writer.name("coupon")
            com.apollographql.apollo3.api.d_2.f(com.apollographql.apollo3.api.d_2.i).b(writer, customScalarAdapters, value.coupon)
        }
    }
}
