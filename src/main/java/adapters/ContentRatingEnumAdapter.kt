/*
 * Converts the ProductKind enum to and from its raw JSON string form through one shared instance.
 */
package adapters

import app.graphql.types.ProductKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import java.io.IOException

class ContentRatingEnumAdapter private constructor() : Adapter<ProductKind> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductKind {
        // The !! throws if the reader yields null, and fromRawValue decides which ProductKind the
        // string maps to.
        return ProductKind.fromRawValue(reader.nextString()!!);
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductKind) {
        writer.value(value.rawValue)
    }

    companion object {
        /**
         * The private constructor leaves this field as the only way to get the adapter.
         */
        val instance : ContentRatingEnumAdapter = ContentRatingEnumAdapter()
    }
}
