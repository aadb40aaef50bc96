/*
 * Parses a whole translation response by hand into ConfigTranslationResponse. It reads success as
 * a boolean, passes err on to TranslationErrorAdapter and flattens the data object into a string
 * map. Unlike the model's default, translations here is never null: it starts as an empty HashMap
 * and is filled in place, and a later duplicate key overwrites an earlier one.
 */
package tv.caldelio.threeready.data.config.translation.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import tv.caldelio.threeready.data.config.translation.model.ConfigTranslationResponse
import java.util.HashMap

class TranslationsAdapter : JsonAdapter<ConfigTranslationResponse>() {

    @FromJson
    override fun fromJson(reader: JsonReader): ConfigTranslationResponse {
        var error: ConfigTranslationResponse.Error? = null
        var isSuccessful = false
        val translations = HashMap<String, String>()

        // If the input is not an object, nothing is read and the result keeps its defaults:
        // isSuccessful false, error null and an empty translations map.
        if (reader.hasNext() && reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                }

                when (reader.nextName()) {
                    "success" -> isSuccessful = reader.nextBoolean()
                    "err" -> error = TranslationErrorAdapter().fromJson(reader)
                    "data" -> {
                        if (reader.hasNext() && reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                            reader.beginObject()
                            while (reader.hasNext()) {
                                val key = reader.nextName()

                                // Null and nested-object values are dropped with their key, and
                                // any other value goes through nextString, which returns numbers
                                // as text. So {"a":"x","b":1,"c":null} gives a=x and b=1.
                                if (reader.peek() == JsonReader.Token.NULL || reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                                    reader.skipValue()
                                    continue
                                }

                                translations[key] = reader.nextString()
                            }
                            reader.endObject()
                        } else {
                            reader.skipValue()
                        }
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        return ConfigTranslationResponse(isSuccessful = isSuccessful, error = error, translations = translations)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ConfigTranslationResponse?) {
        throw UnsupportedOperationException("Not yet implemented")
    }

}
