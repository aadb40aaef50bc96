/*
 * Writes the variables of the foreign-device delete mutation as JSON, nesting the input value as
 * an object under an "input" key.
 */
package app.graphql.adapter

import adapters.DeviceIdAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.DeleteForeignDeviceMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object InputAdapter3 : Adapter<DeleteForeignDeviceMutation> {
    /**
     * Reading is not supported here, and this always throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteForeignDeviceMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteForeignDeviceMutation) {
        writer.name("input")
        // obj() supplies the braces around DeviceIdAdapter's fields.
        DeviceIdAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
