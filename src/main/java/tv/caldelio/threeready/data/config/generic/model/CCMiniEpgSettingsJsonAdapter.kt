/*
 * Reads and writes CCMiniEpgSettings as a JSON object with the keys zapper_timeout and
 * guide_timeout, sharing one Long adapter for both. fromJson records in a bit mask which keys
 * arrived. If either key is absent, it builds the object through Kotlin's synthetic defaults
 * constructor, so the class's default timeouts apply. That reflective constructor is looked up
 * once, then cached in constructorRef and reused.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CCMiniEpgSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<CCMiniEpgSettings>() {
  private val options: Options = Options.of("zapper_timeout", "guide_timeout")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "zapperTimeout")

  @Volatile
  private var constructorRef: Constructor<CCMiniEpgSettings>? = null

  override fun fromJson(reader: JsonReader): CCMiniEpgSettings = reader.run {
    var zapperTimeout: Long? = 0L
    var guideTimeout: Long? = 0L
    // All bits start set. Bit 0 is cleared once zapper_timeout is read, and bit 1 once
    // guide_timeout is read. A bit still set tells the defaults constructor to use that
    // parameter's default, so the 0L placeholder passed for a missing key is ignored.
    var mask = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          skipName()
          skipValue()
        }
        0 -> {
          // A JSON null here throws instead of falling back to the default, and a repeated key
          // overwrites the earlier value.
          zapperTimeout = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("zapperTimeout",
              "zapper_timeout", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          guideTimeout = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("guideTimeout",
              "guide_timeout", reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    endObject()
    // For example, if only zapper_timeout is present, the mask is left at 0xfffffffe with bit 1
    // still set, so guideTimeout becomes 10000L.
    return if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CCMiniEpgSettings(zapperTimeout!!, guideTimeout!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this@CCMiniEpgSettingsJsonAdapter.constructorRef ?:
          CCMiniEpgSettings::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@CCMiniEpgSettingsJsonAdapter.constructorRef = it }
      return localConstructor.newInstance(zapperTimeout, guideTimeout, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CCMiniEpgSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zapper_timeout")
    longAdapter.toJson(writer, value.zapperTimeout)
    writer.name("guide_timeout")
    longAdapter.toJson(writer, value.guideTimeout)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CCMiniEpgSettings").append(')')
  }
}
