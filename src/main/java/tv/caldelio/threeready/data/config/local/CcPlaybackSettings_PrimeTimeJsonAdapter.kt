/*
 * Converts PrimeTime to and from a JSON object with the keys "default" and "PST", both read and
 * written through one nullable String adapter. fromJson clears bit 0 or bit 1 of mask0 as each key
 * appears. It then calls the constructor directly when both keys were seen. Otherwise it calls the
 * cached reflective defaults constructor, so absent values use their Kotlin defaults.
 */
package tv.caldelio.threeready.data.config.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import tv.caldelio.threeready.data.config.local.CcPlaybackSettings.PrimeTime

/**
 * Generated JSON adapter for [PrimeTime].
 */
public class CcPlaybackSettings_PrimeTimeJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrimeTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("default", "PST")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "defaultTime")

  @Volatile
  private var constructorRef: Constructor<PrimeTime>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CcPlaybackSettings.PrimeTime").append(')') }

  override fun fromJson(reader: JsonReader): PrimeTime {
    var defaultTime: String? = null
    var PST: String? = null
    // Starts with every bit set; a mask of 0xfffffffc after the loop means both keys were present,
    // even if one of them held null.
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
      return PrimeTime(
          defaultTime,
          PST)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PrimeTime> = this.constructorRef ?:
          PrimeTime::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Example: an object with only "PST" leaves mask0 at 0xfffffffe, so bit 0 stays set and
      // defaultTime takes its default while PST keeps the parsed string.
      return localConstructor.newInstance(
          defaultTime,
          PST,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PrimeTime?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    this.stringAdapter.toJson(writer, value_.defaultTime)
    writer.name("PST")
    // The "PST" key is written from getEndTime(), while fromJson passes the "PST" value as the
    // second constructor argument.
    this.stringAdapter.toJson(writer, value_.getEndTime())
    writer.endObject()
  }
}
