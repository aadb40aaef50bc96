/*
 * Reads and writes the eight buffering values of CcBufferingBranovexSettings as one flat JSON
 * object, using shared Int, Boolean and Long adapters from Moshi. fromJson collects the recognised
 * keys into local variables and builds the object at the end. toJson takes the values from the
 * interface getters and writes them under the JSON key names. Each getter returns the property
 * that was read from the matching key, so a parsed object written back keeps every value under the
 * same key.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CcBufferingBranovexSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CcBufferingBranovexSettings>() {
  /**
   * The position of each key is the number matched in fromJson, 0 for bufferSizeBytes through 7
   * for backBufferDuration, so inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bufferSizeBytes", "lowMediaTime",
      "highMediaTime", "minPlaybackStart", "minRebufferStart", "prioritizeTimeOverSizeThresholds",
      "drainWhileCharging", "backBufferDuration")

  /**
   * This single Int adapter is reused for all five Int fields, and the Boolean adapter serves both
   * Boolean fields.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "bufferSizeBytes")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "prioritizeTimeOverSizeThresholds")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "backBufferDuration")

  override fun fromJson(reader: JsonReader): CcBufferingBranovexSettings {
    var bufferSizeBytes: Int? = null
    var lowMediaTime: Int? = null
    var highMediaTime: Int? = null
    var minPlaybackStart: Int? = null
    var minRebufferStart: Int? = null
    var prioritizeTimeOverSizeThresholds: Boolean? = null
    var drainWhileCharging: Boolean? = null
    var backBufferDuration: Long? = null
    reader.beginObject()
    // Missing keys leave their field null, and a repeated key keeps the value read last.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bufferSizeBytes = intAdapter.fromJson(reader)
        1 -> lowMediaTime = intAdapter.fromJson(reader)
        2 -> highMediaTime = intAdapter.fromJson(reader)
        3 -> minPlaybackStart = intAdapter.fromJson(reader)
        4 -> minRebufferStart = intAdapter.fromJson(reader)
        5 -> prioritizeTimeOverSizeThresholds = booleanAdapter.fromJson(reader)
        6 -> drainWhileCharging = booleanAdapter.fromJson(reader)
        7 -> backBufferDuration = longAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CcBufferingBranovexSettings(
        bufferSizeBytes = bufferSizeBytes,
        lowMediaTime = lowMediaTime,
        highMediaTime = highMediaTime,
        minPlaybackStart = minPlaybackStart,
        minRebufferStart = minRebufferStart,
        prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds,
        drainWhileCharging = drainWhileCharging,
        backBufferDuration = backBufferDuration
    )
  }

  override fun toJson(writer: JsonWriter, value_: CcBufferingBranovexSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bufferSizeBytes")
    intAdapter.toJson(writer, value_.minBuffer)
    writer.name("lowMediaTime")
    // minRetries returns lowMediaTime, so its value goes back under lowMediaTime; in the same way
    // maxRetries goes back under minPlaybackStart and maxBuffer under minRebufferStart.
    intAdapter.toJson(writer, value_.minRetries)
    writer.name("highMediaTime")
    intAdapter.toJson(writer, value_.targetBuffer)
    writer.name("minPlaybackStart")
    intAdapter.toJson(writer, value_.maxRetries)
    writer.name("minRebufferStart")
    intAdapter.toJson(writer, value_.maxBuffer)
    writer.name("prioritizeTimeOverSizeThresholds")
    booleanAdapter.toJson(writer, value_.isRetryOnError())
    writer.name("drainWhileCharging")
    booleanAdapter.toJson(writer, value_.isPreload())
    writer.name("backBufferDuration")
    longAdapter.toJson(writer, value_.timeoutMs)
    writer.endObject()
  }

  /**
   * The capacity 49 is exactly the length of GeneratedJsonAdapter(CcBufferingBranovexSettings).
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CcBufferingBranovexSettings").append(')') }
}
