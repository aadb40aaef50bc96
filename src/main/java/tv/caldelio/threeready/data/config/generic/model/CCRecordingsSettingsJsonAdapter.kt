/*
 * Converts CCRecordingsSettings to and from a JSON object with the single key
 * is_series_recordings_allowed. It uses a nullable Boolean adapter, so null passes through in both
 * directions. Unknown keys are skipped, and toJson reads the value back through isRecordingEnabled
 * because the field is private.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CCRecordingsSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<CCRecordingsSettings>() {
  private val options: Options = Options.of("is_series_recordings_allowed")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSeriesRecordingAllowed")

  override fun fromJson(reader: JsonReader): CCRecordingsSettings = reader.run {
    var isSeriesRecordingAllowed: Boolean? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          skipName()
          skipValue()
        }
        // The value stays null if the key is absent or its value is null, and a repeated key keeps
        // the last value.
        0 -> isSeriesRecordingAllowed = booleanAdapter.fromJson(this)
      }
    }
    endObject()
    return CCRecordingsSettings(
        isSeriesRecordingAllowed = isSeriesRecordingAllowed
    )
  }

  override fun toJson(writer: JsonWriter, value: CCRecordingsSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_series_recordings_allowed")
    booleanAdapter.toJson(writer, value.isRecordingEnabled)
    writer.endObject()
  }

  /**
   * 42 is the exact length of GeneratedJsonAdapter(CCRecordingsSettings): 21 plus 20 plus 1
   * characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CCRecordingsSettings").append(')')
  }
}
