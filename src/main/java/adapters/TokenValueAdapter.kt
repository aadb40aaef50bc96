/*
 * Converts QuotaKind to and from a JSON string, reading through fromRawValue and writing through
 * getRawValue(). The !! turns a JSON null into a NullPointerException.
 */
package adapters

import app.graphql.types.QuotaKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object TokenValueAdapter : Adapter<QuotaKind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuotaKind {
        return QuotaKind.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuotaKind) {
        writer.value(value.getRawValue())
    }
}
