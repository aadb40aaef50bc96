/*
 * Writes FavouriteItemMutation's variables as an "input" object produced by ItemInputAdapter,
 * followed by a required "profileId" string. Reading variables is not supported, and fromJson
 * always throws.
 */
package app.graphql.adapter

import adapters.ItemInputAdapter
import app.vod.FavouriteItemMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import java.io.IOException

object ProfileSelectionInputAdapter : com.apollographql.apollo3.api.Adapter<FavouriteItemMutation> {

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): FavouriteItemMutation {
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouriteItemMutation) {
        writer.name("input")
        // No beginObject is written here, so the caller owns the outer braces while obj() wraps
        // only the nested item input.
        ItemInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)

        writer.name("profileId")
        // The value passes through StringAdapter, which takes a non-null String, so profileId is
        // never written as null.
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
    }
}
