package adapters

import app.graphql.types.ContentDeliveryKind
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2

object CodeValueAdapter : b_2<ContentDeliveryKind> {
    /**
     * The value must be a non-null string, or !! throws NullPointerException. The raw value
     * round-trips unchanged.
     */
    override fun a(reader: JsonReader, customScalarAdapters: d0_2): ContentDeliveryKind {
        return ContentDeliveryKind.fromRawValue(reader.nextString()!!)
    }

    override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: ContentDeliveryKind) {
        writer.value(value.rawValue)
    }
}
