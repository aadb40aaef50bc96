package adapters

import app.graphql.types.ChannelListKind
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2

object StringValueAdapter : b_2<ChannelListKind> {
    override fun a(reader: JsonReader, customScalarAdapters: d0_2): ChannelListKind {
        // A JSON null here makes !! throw NullPointerException before fromRawValue is reached.
        return ChannelListKind.fromRawValue(reader.nextString()!!)
    }

    /**
     * Writes rawValue, the same string that a reads back.
     */
    override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: ChannelListKind) {
        writer.value(value.rawValue)
    }
}
