/*
 * Serializes the single input variable of the upsell purchase mutation into a variables object the
 * caller has opened, nesting it as its own JSON object via obj(); reading is rejected.
 */
package app.graphql.adapter

import app.vod.PurchaseUpsellProductMutation
import adapters.PurchaseInputAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ItemInputAdapter : Adapter<PurchaseUpsellProductMutation> {
    /**
     * Always fails through error(), as variables are never parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseUpsellProductMutation) {
        writer.name("input")
        PurchaseInputAdapter2.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
