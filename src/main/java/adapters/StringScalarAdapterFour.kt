package adapters

import app.graphql.types.FavouritableItemKind
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

object StringScalarAdapterFour : Adapter<FavouritableItemKind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouritableItemKind {
        // A JSON null fails at the !! with NullPointerException before safeValueOf runs.
        return FavouritableItemKind.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouritableItemKind) {
        // Used by ItemInputAdapter for the itemKind field.
        writer.value(value.rawValue)
    }
}
