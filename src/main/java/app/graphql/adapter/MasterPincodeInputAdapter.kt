/*
 * Serialises only the variables of the change master pincode mutation, writing its input under the
 * key input through an adapter from the adapters package wrapped in obj().
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChangeMasterPincodeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

internal object MasterPincodeInputAdapter : Adapter<ChangeMasterPincodeMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChangeMasterPincodeMutation {
        // Variables are never parsed back from JSON, so reading always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeMasterPincodeMutation
    ) {
        writer.name("input")
        // The package-qualified name is needed because, inside this object, the bare name would
        // resolve to this object itself.
        adapters.MasterPincodeInputAdapter.instance.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
