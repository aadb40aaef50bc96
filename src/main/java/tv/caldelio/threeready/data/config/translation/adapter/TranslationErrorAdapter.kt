/*
 * Reads and writes the error part of a translation response, an object whose only field is msg. On
 * reading it is lenient: a value that is not an object is skipped and an Error with a null message
 * is returned. So TranslationsAdapter gets a non-null Error even when err is null or a plain
 * string, and other names inside the object are ignored.
 */
package tv.caldelio.threeready.data.config.translation.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import tv.caldelio.threeready.data.config.translation.model.ConfigTranslationResponse

class TranslationErrorAdapter : JsonAdapter<ConfigTranslationResponse.Error>() {

    @FromJson
    override fun fromJson(reader: JsonReader): ConfigTranslationResponse.Error {
        var message: String? = null

        if (reader.hasNext() && reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "msg" -> message = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.nextNull<String>()
                    } else {
                        reader.nextString()
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        } else if (reader.hasNext()) {
            reader.skipValue()
        }

        return ConfigTranslationResponse.Error(message = message)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ConfigTranslationResponse.Error?) {
        if (value == null) {
            throw NullPointerException("ConfigTranslationResponse.Error value is null!")
        }

        writer.beginObject()
        writer.name("msg").value(value.message)
        writer.endObject()
    }
}
