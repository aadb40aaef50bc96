/*
 * Turns a JSON array of genre objects into an id-to-title map and back. Reading walks each
 * object's fields and keeps its id and title strings. Writing emits one object with "id" and
 * "title" per map entry, in map order.
 */
package tv.caldelio.threeready.data.config.generic.adapters

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class GenresToMapAdapter {

    @NonNull
    @FromJson
    @GenresToMap
    fun fromJson(@NonNull reader: JsonReader): Map<String, String> {
        val tagsMap = mutableMapOf<String, String>()

        reader.beginArray()
        while (reader.hasNext()) {
            reader.beginObject()
            var id: String? = null
            var title: String? = null
            while (reader.hasNext()) {
                // Names are lowercased, so "ID" or "Title" also match. All other fields are
                // skipped.
                when (reader.nextName().lowercase()) {
                    "id" -> id = reader.nextString()
                    "title" -> title = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            // An object missing its id or its title is dropped. A repeated id overwrites the
            // earlier title, so [{id:"1",title:"A"},{id:"1",title:"B"}] gives {"1"="B"}.
            if (id != null && title != null) {
                tagsMap[id] = title
            }
            reader.endObject()
        }
        reader.endArray()
        return tagsMap
    }

    @ToJson
    fun toJson(@NonNull writer: JsonWriter, @GenresToMap @Nullable map: Map<String, String>?) {
        // A null map writes a JSON null; an empty map writes an empty array.
        if (map == null) { writer.nullValue(); return }

        writer.beginArray()
        for (entry in map.entries) {
            writer.beginObject()
            writer.name("id")
            writer.value(entry.key)
            writer.name("title")
            writer.value(entry.value)
            writer.endObject()
        }
        writer.endArray()
    }
}
