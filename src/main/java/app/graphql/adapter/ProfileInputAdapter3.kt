/*
 * Writes the two variables of UnfavouriteItemMutation, the item input and profileId, into an
 * already open JSON object, and refuses to read them back.
 */
package app.graphql.adapter

import adapters.ItemKindInputAdapter
import app.vod.UnfavouriteItemMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * [Adapter] to convert the variables of [UnfavouriteItemMutation] into JSON.
 */
object ProfileInputAdapter3 : Adapter<UnfavouriteItemMutation> {
    /**
     * Always throws, because mutation variables are only serialized.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfavouriteItemMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfavouriteItemMutation) {
        // input goes first, nested in its own object by obj(false), followed by the profileId
        // string.
        writer.name("input")
        ItemKindInputAdapter.obj(false).toJson(writer, customScalarAdapters, value.input)

        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
    }
}
