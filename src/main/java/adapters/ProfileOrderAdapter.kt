/*
 * Writes a SearchContext as up to two optional fields, profileId and orderContentType, each only
 * when it is set. With both absent, nothing is written into the caller's open object. Reading is
 * not supported.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import app.graphql.types.SearchContext

object ProfileOrderAdapter : Adapter<SearchContext> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchContext {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchContext) {
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
        if (value.orderContentType is Optional.Present) {
            writer.name("orderContentType")
            // nullable() lets an explicit null pass through as JSON null, while a non-null value
            // is written by ContentTypeAdapter as its rawValue string.
            ContentTypeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.orderContentType)
        }
    }
}
