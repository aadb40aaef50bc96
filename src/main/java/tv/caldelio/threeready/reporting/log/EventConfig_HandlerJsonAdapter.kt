/*
 * Converts the JSON object for EventConfig.Handler to and from the Kotlin value, mapping the keys
 * id, log_level and send_batch_threshold. Reading records each seen key in a bit mask. It then
 * calls the public constructor when all three keys were present, or otherwise a cached reflective
 * constructor that lets the class default the rest. Of the three keys, only log_level rejects an
 * explicit JSON null.
 */
package tv.caldelio.threeready.reporting.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import logging.LogLevel

public class EventConfig_HandlerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventConfig.Handler>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "log_level",
      "send_batch_threshold")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * LogLevel is decoded by whatever adapter the Moshi instance provides for that type.
   */
  private val logLevelAdapter: JsonAdapter<LogLevel> = moshi.adapter(LogLevel::class.java,
      emptySet(), "logLevel")

  /**
   * Built on the boxed Integer type so send_batch_threshold can be null, unlike the primitive Int
   * delegate in the Config adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sendBatchThreshold")

  @Volatile
  private var constructorRef: Constructor<EventConfig.Handler>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EventConfig.Handler").append(')')
  }

  public override fun fromJson(reader: JsonReader): EventConfig.Handler {
    var id: String? = null
    var logLevel: LogLevel? = null
    // These start as null. For keys never read, the reflective constructor ignores these values
    // because their mask bits stay set.
    var sendBatchThreshold: Int? = null
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          logLevel = logLevelAdapter.fromJson(reader)
          if (logLevel == null) {
            throw Util.unexpectedNull("logLevel", "log_level", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null here is kept as null and still counts as present.
          sendBatchThreshold = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Three keys use bits 0 to 2, so 0xfffffff8 means all were read. An object with only log_level
    // leaves the mask at 0xfffffffd.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EventConfig.Handler(
          id = id,
          logLevel = logLevel!!,
          sendBatchThreshold = sendBatchThreshold
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<EventConfig.Handler> = this.constructorRef ?:
          EventConfig.Handler::class.java.getDeclaredConstructor(String::class.java, LogLevel::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Order matches the lookup: the three values, the mask as a primitive int, and null for the
      // marker.
      return localConstructor.newInstance(
          id,
          logLevel, 
          sendBatchThreshold, 
          mask0,
          null
      )
    }
  }

  /**
   * id and send_batch_threshold go through nullable delegates, so a null value may be omitted or
   * written as null, depending on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, handler: EventConfig.Handler?) {
    if (handler == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, handler.id)
    writer.name("log_level")
    logLevelAdapter.toJson(writer, handler.logLevel)
    writer.name("send_batch_threshold")
    nullableIntAdapter.toJson(writer, handler.sendBatchThreshold)
    writer.endObject()
  }
}
