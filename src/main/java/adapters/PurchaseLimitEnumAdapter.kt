package adapters

import app.graphql.types.ProductPurchaseStatus
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import java.io.IOException

/**
 * Stateless; the private constructor forces callers to use the shared instance.
 */
class PurchaseLimitEnumAdapter private constructor() : Adapter<ProductPurchaseStatus> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPurchaseStatus {
        // The !! throws on a JSON null, so a nullable field needs this adapter wrapped with
        // nullable().
        return app.graphql.types.ProductPurchaseStatus.fromRawValue(reader.nextString()!!);
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPurchaseStatus) {
        // Writes rawValue rather than the Kotlin constant name.
        writer.value(value.rawValue)
    }

    companion object {
        val instance : PurchaseLimitEnumAdapter = PurchaseLimitEnumAdapter()
    }
}
