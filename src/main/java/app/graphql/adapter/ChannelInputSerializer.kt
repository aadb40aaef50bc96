/*
 * Serializes the variables of CancelVODTransactionMutation by writing its single "input" argument,
 * and refuses the reverse direction.
 */
package app.graphql.adapter

import adapters.VodEntitlementInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.CancelVODTransactionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object ChannelInputSerializer : Adapter<CancelVODTransactionMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelVODTransactionMutation {
        // Reading this type back from JSON is not supported, so every fromJson call fails with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelVODTransactionMutation) {
        writer.name("input")
        // obj() makes VodEntitlementInputAdapter write the input as a nested JSON object under the
        // "input" name.
        VodEntitlementInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
