/*
 * Serializes a FavouriteItemInput: an optional profileId, the required itemId string, and itemKind
 * written through StringScalarAdapterFour. Only the field pairs are emitted; the caller opens the
 * surrounding object.
 */
package adapters

import app.graphql.types.FavouriteItemInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object ItemInputAdapter : Adapter<FavouriteItemInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouriteItemInput {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouriteItemInput) {
        // When profileId is absent, the key is left out entirely; a present null is still written
        // as JSON null.
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.profileId as Optional.Present<String?>)
        }
        writer.name("itemId")
        StringAdapter.toJson(writer, customScalarAdapters, value.itemId)
        writer.name("itemKind")
        // The kind is written as the rawValue string of the FavouritableItemKind value, not as a
        // nested object.
        StringScalarAdapterFour.toJson(writer, customScalarAdapters, value.itemKind)
    }

}
