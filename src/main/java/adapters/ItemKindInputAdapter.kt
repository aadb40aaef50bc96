/*
 * Serializes an UnfavouriteItemInput into GraphQL variable fields, and fromJson throws because the
 * input is write-only. The optional profileId comes first and is skipped when absent. itemId and
 * itemKind are then always written, into an object the caller must already have opened.
 */
package adapters

import app.graphql.types.UnfavouriteItemInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object ItemKindInputAdapter : Adapter<UnfavouriteItemInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfavouriteItemInput {
        error("Input type used in output position")
        
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfavouriteItemInput) {
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("itemId")
        StringAdapter.toJson(writer, customScalarAdapters, value.itemId)
        writer.name("itemKind")
        // itemKind goes through StringScalarAdapterFour instead of StringAdapter, so its JSON form
        // is whatever that adapter produces for the value.
        StringScalarAdapterFour.toJson(writer, customScalarAdapters, value.itemKind)
    }
}
