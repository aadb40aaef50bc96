/*
 * Maps ContentFolderKind to its raw JSON string and back through safeValueOf. A JSON null makes
 * the !! throw a NullPointerException before safeValueOf is reached.
 */
package adapters

import app.graphql.types.ContentFolderKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object IdValueAdapter : Adapter<ContentFolderKind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentFolderKind {
        return ContentFolderKind.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentFolderKind) {
        writer.value(value.rawValue)
    }
}
