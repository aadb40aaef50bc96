/*
 * Reads ChannelListKind from a JSON string through safeValueOf and writes it back as rawValue. The
 * !! makes a JSON null fail with a NullPointerException.
 */
package adapters

import app.graphql.types.ChannelListKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object StringValueAdapter : Adapter<ChannelListKind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelListKind {
        return ChannelListKind.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelListKind) {
        // Only a bare string value is written here, so the caller must write any field name first.
        writer.value(value.rawValue)
    }
}
