/*
 * Converts the ChannelKind enum to and from its raw JSON string form through one shared instance.
 */
package adapters

import app.graphql.types.ChannelKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import java.io.IOException

class LanguageEnumAdapter private constructor () : Adapter<ChannelKind> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelKind {
        // The !! throws if the reader yields null, and fromRawValue decides which ChannelKind the
        // string maps to.
        return ChannelKind.fromRawValue(reader.nextString()!!);
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelKind) {
        writer.value(value.rawValue)
    }

    companion object {
        /**
         * The private constructor leaves this field as the only way to get the adapter.
         */
        val instance : LanguageEnumAdapter = LanguageEnumAdapter()
    }
}
