/*
 * Writes the variables of PurchaseVODProductMutation as JSON by handing the input value to
 * VodProductInputAdapter. Reading is never supported, and fromJson always throws
 * IllegalStateException.
 */
package app.graphql.adapter

import adapters.VodProductInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.PurchaseVODProductMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object InputAdapter : Adapter<PurchaseVODProductMutation> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseVODProductMutation {
		throw IllegalStateException("Input type used in output position")
	}

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseVODProductMutation) {
        writer.name("input")
        // obj() wraps the nested adapter in its own begin and end object calls, so the input value
        // appears as a nested JSON object under the input key.
        VodProductInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
