package adapters

import app.graphql.types.QuotaKind
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2

/**
 * A JSON null fails at !!. Writing emits rawValue, the string read here.
 */
object TokenValueAdapter : b_2<QuotaKind> {
    override fun a(reader: JsonReader, customScalarAdapters: d0_2): QuotaKind {
        return QuotaKind.fromRawValue(reader.nextString()!!)
    }

    override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: QuotaKind) {
        writer.value(value.rawValue)
    }
}
