/*
 * Converts CcBranovexSettings to and from a JSON object with the keys abr, buffering and
 * liveConfig, handing each value to the Moshi adapter for its nested type. Reading collects the
 * values in local variables and builds the object only once the whole JSON object is consumed.
 * Writing takes the values through the BranovexSettings getters.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CcBranovexSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CcBranovexSettings>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the branch
   * numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("abr", "buffering", "liveConfig")

  private val abrAdapter: JsonAdapter<CcAbrBranovexSettings?> =
      moshi.adapter(CcAbrBranovexSettings::class.java, emptySet(), "abr")

  private val bufferingAdapter: JsonAdapter<CcBufferingBranovexSettings?> =
      moshi.adapter(CcBufferingBranovexSettings::class.java, emptySet(), "buffering")

  private val liveConfigAdapter: JsonAdapter<CcLiveConfigBranovexSettings?> =
      moshi.adapter(CcLiveConfigBranovexSettings::class.java, emptySet(), "liveConfig")

  override fun fromJson(reader: JsonReader): CcBranovexSettings {
    var abr: CcAbrBranovexSettings? = null
    var buffering: CcBufferingBranovexSettings? = null
    var liveConfig: CcLiveConfigBranovexSettings? = null
    reader.beginObject()
    // Keys that are absent leave their variable null, and a key that appears twice keeps the value
    // read last.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> abr = abrAdapter.fromJson(reader)
        1 -> buffering = bufferingAdapter.fromJson(reader)
        2 -> liveConfig = liveConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CcBranovexSettings(
        abr = abr,
        buffering = buffering,
        liveConfig = liveConfig
    )
  }

  override fun toJson(writer: JsonWriter, value_: CcBranovexSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("abr")
    abrAdapter.toJson(writer, value_.abrSettings)
    writer.name("buffering")
    bufferingAdapter.toJson(writer, value_.bufferingSettings)
    writer.name("liveConfig")
    liveConfigAdapter.toJson(writer, value_.liveConfigSettings)
    writer.endObject()
  }

  /**
   * The capacity 40 is exactly the length of GeneratedJsonAdapter(CcBranovexSettings).
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CcBranovexSettings").append(')') }
}
