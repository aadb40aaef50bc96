/*
 * Writes the single "input" variable of StartVODTransactionMutation as a nested object, into an
 * object the caller has already opened. fromJson throws IllegalStateException through error().
 */
package app.graphql.adapter

import adapters.PurchaseInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.vod.StartVODTransactionMutation

object SettingsInputAdapter : Adapter<StartVODTransactionMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartVODTransactionMutation {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartVODTransactionMutation) {
        writer.name("input")
        // PurchaseInputAdapter supplies the fields, and obj() wraps them in braces.
        PurchaseInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
