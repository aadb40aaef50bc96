/*
 * Reads and writes CcErrorConfig as JSON for Moshi, handing each field to an adapter obtained from
 * the given Moshi instance. fromJson records in a bit mask which of the three keys appeared. If
 * all three are present it calls the constructor directly; otherwise it calls the Kotlin
 * default-argument constructor through reflection, so the missing fields get their declared
 * defaults. toJson writes all three names on every call.
 */
package tv.caldelio.threeready.data.config.error.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import tv.caldelio.threeready.api.config.model.error.ErrorConfig

class CcErrorConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcErrorConfig>() {
  /**
   * Option indexes 0, 1 and 2 match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "display", "priority")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableDisplayModeAdapter: JsonAdapter<ErrorConfig.DisplayMode> =
      moshi.adapter(ErrorConfig.DisplayMode::class.java, emptySet(), "displayMode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "priority")

  @Volatile
  private var constructorRef: Constructor<CcErrorConfig>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CcErrorConfig").append(')') }

  override fun fromJson(reader: JsonReader): CcErrorConfig {
    var type: String? = null
    var displayMode: ErrorConfig.DisplayMode? = null
    var priority: Int? = 0
    // Every bit starts set; reading type clears bit 0, display clears bit 1 and priority clears
    // bit 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          displayMode = nullableDisplayModeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null for priority is an error here rather than falling back to 0.
          priority = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("priority", "priority", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Unknown keys and their values are skipped, so extra config fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits are cleared. For example, with only "type" present the
    // mask is 0xfffffffe, so this branch is skipped.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters are present
      return CcErrorConfig(
          type = type,
          displayMode = displayMode,
          priority = priority!!
      )
    } else {
      // The reflective constructor is looked up on first use and then reused from constructorRef.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef
          ?: CcErrorConfig::class.java.getDeclaredConstructor(
              String::class.java, ErrorConfig.DisplayMode::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // Set bits in mask0 make the constructor ignore the passed values and use its defaults for
      // those fields.
      return localConstructor.newInstance(
          type,
          displayMode,
          priority,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CcErrorConfig?) {
      if (value == null)
          // A null top-level value is rejected; callers must wrap the adapter with nullSafe().
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("type")
      nullableStringAdapter.toJson(writer, value.type)
      writer.name("display")
      nullableDisplayModeAdapter.toJson(writer, value.displayMode)
      writer.name("priority")
      intAdapter.toJson(writer, value.priority)
      writer.endObject()
  }
}
