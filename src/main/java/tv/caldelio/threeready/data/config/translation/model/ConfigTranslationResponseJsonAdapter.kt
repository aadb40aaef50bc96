/*
 * Moshi adapter for ConfigTranslationResponse. It matches the names success, err and data through
 * a precomputed Options table and hands each value to an adapter obtained from the Moshi instance.
 * fromJson records in a bit mask which of the three fields appeared. When all three appear it
 * calls the plain constructor; otherwise it calls the default-arguments constructor, so absent
 * fields take their declared defaults. toJson always writes all three names in that order.
 */
package tv.caldelio.threeready.data.config.translation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigTranslationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigTranslationResponse>() {
  /**
   * The order matters: selectName returns 0, 1 or 2 for these names, matching the branches in
   * fromJson, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "err", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSuccessful")

  private val nullableErrorAdapter: JsonAdapter<ConfigTranslationResponse.Error?> =
      moshi.adapter(ConfigTranslationResponse.Error::class.java, emptySet(), "error")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "translations")

  /**
   * Looked up by reflection on the first read that lacks a field and reused afterwards; Volatile
   * lets other threads see the cached value.
   */
  @Volatile
  private var constructorRef: Constructor<ConfigTranslationResponse>? = null

  public override fun fromJson(reader: JsonReader): ConfigTranslationResponse {
    var isSuccessful: Boolean = false
    var error: ConfigTranslationResponse.Error? = null
    var translations: Map<String, String>? = null
    // Each bit marks a constructor parameter that was not present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isSuccessful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccessful",
              "success", reader)
          // Clearing bit 0 marks success as present; err and data clear bits 1 and 2 in the same
          // way.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          error = nullableErrorAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          translations = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with the low three bits cleared, which means all three fields were read. If only
    // success is present the mask is -2, and it is passed on so that err and data use their
    // defaults.
    if (mask0 == -8) {
      return ConfigTranslationResponse(
          isSuccessful = isSuccessful,
          error = error,
          translations = translations
      )
    } else {
      // Missing parameters fall back to their defaults through the synthetic constructor.
      val localConstructor: Constructor<ConfigTranslationResponse> = this.constructorRef
          ?: ConfigTranslationResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          ConfigTranslationResponse.Error::class.java, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          isSuccessful,
          error,
          translations,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ConfigTranslationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.isSuccessful)
    writer.name("err")
    nullableErrorAdapter.toJson(writer, value.error)
    writer.name("data")
    nullableMapOfStringStringAdapter.toJson(writer, value.translations)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ConfigTranslationResponse").append(')') }
}
