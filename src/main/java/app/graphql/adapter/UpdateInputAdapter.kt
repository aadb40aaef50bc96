/*
 * Writes the complete-VOD-transaction mutation's variables as one "input" object, passed to
 * EntitlementInputAdapter via obj(). Any attempt to read them is rejected with
 * IllegalStateException.
 */
package app.graphql.adapter

import adapters.EntitlementInputAdapter
import app.vod.CompleteVODTransactionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object UpdateInputAdapter : Adapter<CompleteVODTransactionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteVODTransactionMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteVODTransactionMutation) {
    // The name is written before the value, as the writer expects key then value inside an object,
    // and the enclosing object must already be open.
    writer.name("input")
    EntitlementInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
