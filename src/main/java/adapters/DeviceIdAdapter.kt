/*
 * Serializes a DeleteForeignDeviceInput as its single required clientGeneratedDeviceId string
 * field. It writes into an object the caller has already opened, and it has no read path.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.types.DeleteForeignDeviceInput

object DeviceIdAdapter : Adapter<DeleteForeignDeviceInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteForeignDeviceInput {
        // Parsing this type is not supported, so any call fails at once with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteForeignDeviceInput) {
        run {
            writer.name("clientGeneratedDeviceId")
            StringAdapter.toJson(writer, customScalarAdapters, value.clientGeneratedDeviceId)
        }
    }
}
