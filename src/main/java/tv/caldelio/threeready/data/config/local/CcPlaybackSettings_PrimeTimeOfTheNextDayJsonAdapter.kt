/*
 * Serializes PrimeTimeOfTheNextDay as a two-key object, "default" and "PST", with the same
 * nullable String adapter handling both. While reading, each key found clears its own bit in mask0
 * and unknown keys are skipped. Afterwards, both bits clear selects the plain constructor call.
 * Any bit left set selects a reflective constructor, looked up once and cached, that fills the
 * missing values from Kotlin defaults.
 */
package tv.caldelio.threeready.data.config.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import tv.caldelio.threeready.data.config.local.CcPlaybackSettings.PrimeTimeOfTheNextDay

/**
 * Generated JSON adapter for [PrimeTimeOfTheNextDay].
 */
public class CcPlaybackSettings_PrimeTimeOfTheNextDayJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrimeTimeOfTheNextDay>() {
  private val options: JsonReader.Options = JsonReader.Options.of("default", "PST")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "defaultTime")

  @Volatile
  private var constructorRef: Constructor<PrimeTimeOfTheNextDay>? = null

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("CcPlaybackSettings.PrimeTimeOfTheNextDay").append(')')
      }

  /**
   * A repeated key overwrites the earlier value; a null value still counts as present and becomes
   * null rather than the default.
   */
  override fun fromJson(reader: JsonReader): PrimeTimeOfTheNextDay {
    var defaultTime: String? = null
    var PST: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          defaultTime = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          PST = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PrimeTimeOfTheNextDay(
          defaultTime,
          PST)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PrimeTimeOfTheNextDay> = this.constructorRef ?:
          PrimeTimeOfTheNextDay::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing arguments are the mask, with bit 0 for defaultTime and bit 1 for PST, and
      // null for the marker parameter that identifies this constructor; with an empty object,
      // mask0 stays -1 and both values come from defaults.
      return localConstructor.newInstance(
          defaultTime,
          PST,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PrimeTimeOfTheNextDay?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    this.stringAdapter.toJson(writer, value_.defaultTime)
    writer.name("PST")
    // Written from getEndTime(), while fromJson hands the "PST" value to the second constructor
    // parameter.
    this.stringAdapter.toJson(writer, value_.getEndTime())
    writer.endObject()
  }
}
