/*
 * Converts ContentDeliveryKind to and from a JSON string. fromJson reads the string and maps it
 * through fromRawValue, and toJson writes rawValue. A JSON null fails at the !! with a
 * NullPointerException.
 */
package adapters

import app.graphql.types.ContentDeliveryKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object CodeValueAdapter : Adapter<ContentDeliveryKind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentDeliveryKind {
        return ContentDeliveryKind.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentDeliveryKind) {
        writer.value(value.rawValue)
    }
}
