/*
 * Converts SearchContentType values to and from their JSON string form: reading takes a string and
 * maps it through fromRawValue, and writing emits the value's rawValue string.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.types.SearchContentType

object ContentTypeAdapter : Adapter<SearchContentType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchContentType {
        // The !! throws when the JSON holds null, so any field that may be null must use this
        // adapter wrapped with nullable().
        val rawValue = reader.nextString()!!
        return SearchContentType.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchContentType) {
        writer.value(value.rawValue)
    }
}
