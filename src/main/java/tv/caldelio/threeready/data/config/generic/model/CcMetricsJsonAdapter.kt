/*
 * Converts CcMetrics to and from a JSON object with one optional "timer" key and skips unknown
 * keys. fromJson records in a bitmask whether "timer" was read. It then calls the constructor
 * directly, or, when the key was missing, a cached reflective defaults constructor so that the
 * class default applies. toJson always writes "timer" from getFlushInterval.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CcMetricsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CcMetrics>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timer")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "timer")

  /**
   * Looked up on the first object that lacks "timer" and then reused; volatile makes the stored
   * reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<CcMetrics>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CcMetrics").append(')') }

  override fun fromJson(reader: JsonReader): CcMetrics {
    var timer: Int? = null
    // Starts with all bits set, and reading "timer" clears bit 0, so 0xfffffffe means the key was
    // present and -1 means it was missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          timer = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      CcMetrics(
          timer = timer
      )
    } else {
      // A property was missing: go through the defaults constructor so it gets its default value.
      val localConstructor: Constructor<CcMetrics> = this.constructorRef ?:
          CcMetrics::class.java.getDeclaredConstructor(java.lang.Integer::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Because bit 0 is still set in mask0, the defaults constructor ignores the null timer and
      // uses 0.
      localConstructor.newInstance(
          timer,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: CcMetrics?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timer")
    nullableIntAdapter.toJson(writer, `value`.getFlushInterval())
    writer.endObject()
  }
}
