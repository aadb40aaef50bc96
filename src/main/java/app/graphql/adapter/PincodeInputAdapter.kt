/*
 * Writes the variables of the delete device mutation by placing its input under the key input
 * through IdAdapter wrapped in obj(). Reading them back always throws.
 */
package app.graphql.adapter

import adapters.IdAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.DeleteDeviceMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

internal object PincodeInputAdapter : Adapter<DeleteDeviceMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DeleteDeviceMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeleteDeviceMutation
    ) {
        writer.name("input")
        // obj() writes the object braces around whatever fields IdAdapter writes.
        IdAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
