/*
 * Converts the JSON object for EventConfig.Config to and from the Kotlin value, mapping snake_case
 * keys such as send_batch_threshold onto camelCase properties. Reading walks the object once and
 * routes each key through the options table to a delegate adapter for its type. It records in a
 * bit mask which keys were seen. When every key was present the public constructor is called;
 * otherwise a cached reflective constructor receives the mask, so the class supplies its own
 * defaults for the missing keys. Writing emits all eight keys in a fixed order through the same
 * delegates.
 */
package tv.caldelio.threeready.reporting.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [EventConfig.Config].
 */
public class EventConfig_ConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventConfig.Config>() {
  /**
   * Key order here sets the indices that selectName returns: 0 is handlers, 1 is event_handlers,
   * and so on up to 7 for playback_progress_interval. Reordering this list without reordering the
   * when branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("handlers", "event_handlers",
      "send_batch_threshold", "send_batch_interval", "send_stats_interval",
      "bandwidth_trace_threshold", "bandwidth_trace_interval", "playback_progress_interval")

  /**
   * Both list delegates are built from parameterized List types, so the element adapters for
   * Handler and EventHandler are resolved from the same Moshi instance.
   */
  private val nullableListOfHandlerAdapter: JsonAdapter<List<EventConfig.Handler>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventConfig.Handler::class.java),
      emptySet(), "handlers")

  private val nullableListOfEventHandlerAdapter: JsonAdapter<List<EventConfig.EventHandler>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventConfig.EventHandler::class.java),
      emptySet(), "eventHandlers")

  /**
   * One Int delegate serves both send_batch_threshold and bandwidth_trace_threshold; the name
   * argument names only the first of them.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "sendBatchThreshold")

  /**
   * Likewise shared by all four interval fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "sendBatchInterval")

  /**
   * Looked up on the first read that lacks a key and reused afterwards. Two threads racing on that
   * first lookup each store an equal constructor, and the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<EventConfig.Config>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EventConfig.Config").append(')')
  }

  /**
   * Missing keys are allowed, but an explicit JSON null for any key throws, since every delegate
   * result is checked for null.
   */
  public override fun fromJson(reader: JsonReader): EventConfig.Config {
    var handlers: List<EventConfig.Handler>? = null
    var eventHandlers: List<EventConfig.EventHandler>? = null
    // The zero starting values are only placeholders for absent keys; the reflective path ignores
    // them because the mask bit for that field is still set.
    var sendBatchThreshold: Int? = 0
    var sendBatchInterval: Long? = 0L
    var sendStatsInterval: Long? = 0L
    var bandwidthTraceThreshold: Int? = 0
    var bandwidthTraceInterval: Long? = 0L
    var playbackProgressInterval: Long? = 0L
    // All 32 bits start set. Bit i is cleared when the key at index i is read, so any bit still
    // set marks a parameter left to its default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          handlers = nullableListOfHandlerAdapter.fromJson(reader)
          if (handlers == null) {
            throw Util.unexpectedNull("handlers", "handlers", reader)
          }
          // Clears bit 0. A repeated key clears the same bit again, and its later value replaces
          // the earlier one.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          eventHandlers = nullableListOfEventHandlerAdapter.fromJson(reader)
          if (eventHandlers == null) {
            throw Util.unexpectedNull("eventHandlers", "event_handlers", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sendBatchThreshold = intAdapter.fromJson(reader)
          if (sendBatchThreshold == null) {
            throw Util.unexpectedNull("sendBatchThreshold", "send_batch_threshold", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          sendBatchInterval = longAdapter.fromJson(reader)
          if (sendBatchInterval == null) {
            throw Util.unexpectedNull("sendBatchInterval", "send_batch_interval", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          sendStatsInterval = longAdapter.fromJson(reader)
          if (sendStatsInterval == null) {
            throw Util.unexpectedNull("sendStatsInterval", "send_stats_interval", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          bandwidthTraceThreshold = intAdapter.fromJson(reader)
          if (bandwidthTraceThreshold == null) {
            throw Util.unexpectedNull("bandwidthTraceThreshold", "bandwidth_trace_threshold",
                reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          bandwidthTraceInterval = longAdapter.fromJson(reader)
          if (bandwidthTraceInterval == null) {
            throw Util.unexpectedNull("bandwidthTraceInterval", "bandwidth_trace_interval", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          playbackProgressInterval = longAdapter.fromJson(reader)
          if (playbackProgressInterval == null) {
            throw Util.unexpectedNull("playbackProgressInterval", "playback_progress_interval",
                reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Only the low eight bits track parameters, so 0xffffff00 means all eight keys were read. For
    // example, an object with only handlers and send_batch_interval leaves the mask at 0xfffffff6
    // and takes the reflective branch.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EventConfig.Config(
          handlers = handlers!!,
          eventHandlers = eventHandlers!!,
          sendBatchThreshold = sendBatchThreshold!!,
          sendBatchInterval = sendBatchInterval!!,
          sendStatsInterval = sendStatsInterval!!,
          bandwidthTraceThreshold = bandwidthTraceThreshold!!,
          bandwidthTraceInterval = bandwidthTraceInterval!!,
          playbackProgressInterval = playbackProgressInterval!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<EventConfig.Config> = this.constructorRef ?:
          EventConfig.Config::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caching the constructor here means later partial objects skip the reflective lookup.
          this.constructorRef = it
      }
      // Argument order must match the parameter types looked up above: the eight values, then the
      // mask, then null for the marker parameter.
      return localConstructor.newInstance(
          handlers,
          eventHandlers,
          sendBatchThreshold, 
          sendBatchInterval, 
          sendStatsInterval, 
          bandwidthTraceThreshold, 
          bandwidthTraceInterval, 
          playbackProgressInterval, 
          mask0,
          null
      )
    }
  }

  /**
   * A null input throws instead of writing JSON null; callers who need null output must wrap the
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: EventConfig.Config?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written even when it equals its default, in the same key order the
    // reader's options use.
    writer.beginObject()
    writer.name("handlers")
    nullableListOfHandlerAdapter.toJson(writer, value.handlers)
    writer.name("event_handlers")
    nullableListOfEventHandlerAdapter.toJson(writer, value.eventHandlers)
    writer.name("send_batch_threshold")
    intAdapter.toJson(writer, value.sendBatchThreshold)
    writer.name("send_batch_interval")
    longAdapter.toJson(writer, value.sendBatchInterval)
    writer.name("send_stats_interval")
    longAdapter.toJson(writer, value.sendStatsInterval)
    writer.name("bandwidth_trace_threshold")
    intAdapter.toJson(writer, value.bandwidthTraceThreshold)
    writer.name("bandwidth_trace_interval")
    longAdapter.toJson(writer, value.bandwidthTraceInterval)
    writer.name("playback_progress_interval")
    longAdapter.toJson(writer, value.playbackProgressInterval)
    writer.endObject()
  }
}
