/*
 * Reads and writes SearchPaidOrIncludedContent as a JSON string. Parsing goes through safeValueOf
 * rather than the fromRawValue used by the sibling scalar adapters, and writing emits rawValue.
 */
package adapters

import app.graphql.types.SearchPaidOrIncludedContent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringScalarAdapterTwo : Adapter<SearchPaidOrIncludedContent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPaidOrIncludedContent {
        // A null from nextString() throws NullPointerException at the !! before safeValueOf runs.
        return SearchPaidOrIncludedContent.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchPaidOrIncludedContent) {
        writer.value(value.rawValue)
    }

}
