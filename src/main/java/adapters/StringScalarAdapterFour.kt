/*
 * Maps FavouritableItemKind to and from its raw JSON string; ItemInputAdapter uses it to write the
 * itemKind field.
 */
package adapters

import app.graphql.types.FavouritableItemKind
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringScalarAdapterFour : Adapter<FavouritableItemKind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavouritableItemKind {
        // A null string from the reader throws NullPointerException at the !! rather than being
        // passed on to fromRawValue.
        return FavouritableItemKind.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavouritableItemKind) {
        writer.value(value.rawValue)
    }
}
