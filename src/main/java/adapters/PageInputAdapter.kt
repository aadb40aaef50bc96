/*
 * Serializes FullPaginationParams, whose four fields are all optional, writing each field only
 * when it was set. With first set to Present(20) and the others absent, the output is "first":20
 * and nothing else; with nothing set, the object body stays empty.
 */
package adapters

import app.graphql.types.FullPaginationParams
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object PageInputAdapter : Adapter<FullPaginationParams> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullPaginationParams {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullPaginationParams) {
        // first and last are nullable ints, and after and before are nullable strings. Each check
        // keeps an unset field from reaching the server, while Present(null) sends an explicit
        // null.
        if (value.first is Optional.Present) {
            writer.name("first")
            NullableIntAdapter.present()
                .toJson(writer, customScalarAdapters, value.first)
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.after)
        }
        if (value.last is Optional.Present) {
            writer.name("last")
            NullableIntAdapter.present()
                .toJson(writer, customScalarAdapters, value.last)
        }
        // before is the last field written; the order of these blocks sets the key order in the
        // JSON.
        if (value.before is Optional.Present) {
            writer.name("before")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.before)
        }
    }

}
