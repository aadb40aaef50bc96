/*
 * Writes a ChangeLanguageInput as a single required "id" string field inside an object the caller
 * has opened. Reading this input from JSON is not supported and fails with error().
 */
package adapters

import app.graphql.types.ChangeLanguageInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

object IdInputAdapter : Adapter<ChangeLanguageInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeLanguageInput {
        error("Input type used in output position")
        
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeLanguageInput) {
        writer.name("id")
        // id is non-optional, so the key is always emitted.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
