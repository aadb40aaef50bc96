/*
 * Serializes a DeleteDeviceInput as one required "id" string field inside an object the caller has
 * opened; it has no read path, so fromJson throws.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.types.DeleteDeviceInput

object IdAdapter : Adapter<DeleteDeviceInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDeviceInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteDeviceInput) {
        run {
            writer.name("id")
            // The plain StringAdapter is used because id is passed as a non-null String and is
            // written on every call.
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
