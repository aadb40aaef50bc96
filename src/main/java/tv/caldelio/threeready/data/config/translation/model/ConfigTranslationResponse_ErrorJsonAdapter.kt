/*
 * Moshi adapter for ConfigTranslationResponse.Error. It reads an object, keeps the value of msg
 * through a String adapter from Moshi and skips every other name. A missing msg leaves message
 * null. The input must be an object, since beginObject runs unconditionally.
 */
package tv.caldelio.threeready.data.config.translation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigTranslationResponse_ErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigTranslationResponse.Error>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msg")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  public override fun fromJson(reader: JsonReader): ConfigTranslationResponse.Error {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = messageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfigTranslationResponse.Error(
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value: ConfigTranslationResponse.Error?) {
    // Null values are rejected here; a caller that needs to write a null Error must wrap this
    // adapter with nullSafe, as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    messageAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ConfigTranslationResponse.Error").append(')') }
}
