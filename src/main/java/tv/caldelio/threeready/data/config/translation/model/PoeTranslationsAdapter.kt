/*
 * Converts between a JSON array of term and definition objects and a TranslationsMap keyed by
 * term. Field names match in any letter case and terms are upper-cased, so
 * [{"Term":"hi","definition":"Hello"}] gives HI mapped to Hello. An object that lacks either
 * field, or has it null, adds nothing. toJson writes each stored entry back as an object, and a
 * null map comes out as an empty array.
 */
package tv.caldelio.threeready.data.config.translation.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import translations.TranslationsMap

/**
 * A TranslationAdapter which transforms the POE translations to map with key-value strings.
 */

class PoeTranslationsAdapter : JsonAdapter<TranslationsMap>() {

    @FromJson
    override fun fromJson(reader: JsonReader): TranslationsMap {
        val translations = TranslationsMap()
        reader.beginArray()
        while (reader.hasNext()) {
            reader.beginObject()
            var term: String? = null
            var definition: String? = null
            while (reader.hasNext()) {
                val name = reader.nextName()
                // Null values are skipped before the switch because nextString would throw on
                // them; the field stays null, so that object is dropped.
                if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                    continue
                }
                when (name.lowercase()) {
                    "term" -> term = reader.nextString().uppercase()
                    "definition" -> definition = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            if (term != null && definition != null) {
                translations[term] = definition
            }
        }
        reader.endArray()
        return translations
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: TranslationsMap?) {
        writer.beginArray()
        value?.forEach { (key, value) ->
            writer.beginObject()
            writer.name("term")
            writer.value(key)
            writer.name("definition")
            writer.value(value)
            writer.endObject()
        }
        writer.endArray()
    }
}
