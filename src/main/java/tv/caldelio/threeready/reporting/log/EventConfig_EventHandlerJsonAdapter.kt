/*
 * Converts the JSON object for EventConfig.EventHandler to and from the Kotlin value, using the
 * same read loop as the Config adapter. Keys are matched against a five-entry options table, each
 * recognized value is decoded by a delegate, and a bit mask records which keys appeared. Only
 * domain may be JSON null; instant, batch, events and handlers throw on an explicit null. A
 * complete object goes to the public constructor, and a partial one goes to a cached reflective
 * constructor that fills in defaults.
 */
package tv.caldelio.threeready.reporting.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EventConfig_EventHandlerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventConfig.EventHandler>() {
  private val options: JsonReader.Options = JsonReader.Options.of("instant", "batch", "domain",
      "events", "handlers")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "instant")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "domain")

  /**
   * Shared by events and handlers; here handlers is a list of strings, unlike the handlers key in
   * the Config adapter.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "events")

  @Volatile
  private var constructorRef: Constructor<EventConfig.EventHandler>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("EventConfig.EventHandler").append(')')
  }

  public override fun fromJson(reader: JsonReader): EventConfig.EventHandler {
    // false is only a placeholder here. An absent instant or batch takes its value from the class
    // default through the mask, not from this initializer.
    var instant: Boolean? = false
    var batch: Boolean? = false
    var domain: String? = null
    var events: List<String>? = null
    var handlers: List<String>? = null
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          instant = booleanAdapter.fromJson(reader)
          if (instant == null) {
            throw Util.unexpectedNull("instant", "instant", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          batch = booleanAdapter.fromJson(reader)
          if (batch == null) {
            throw Util.unexpectedNull("batch", "batch", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // There is no null check, so "domain": null stores null and still clears bit 2. This
          // lets the direct constructor path run with a null domain.
          domain = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          events = listOfStringAdapter.fromJson(reader)
          if (events == null) {
            throw Util.unexpectedNull("events", "events", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          handlers = listOfStringAdapter.fromJson(reader)
          if (handlers == null) {
            throw Util.unexpectedNull("handlers", "handlers", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Five keys use bits 0 to 4, so 0xffffffe0 is the value when all are present. An object with
    // only events gives 0xfffffff7 and takes the reflective path.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EventConfig.EventHandler(
          instant = instant!!,
          batch = batch!!,
          domain = domain,
          events = events!!,
          handlers = handlers!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<EventConfig.EventHandler> = this.constructorRef ?:
          EventConfig.EventHandler::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up parameter list: the five values, the mask, then null for
      // the marker.
      return localConstructor.newInstance(
          instant,
          batch,
          domain, 
          events, 
          handlers, 
          mask0,
          null
      )
    }
  }

  /**
   * Writes all five keys in options order. A null domain goes through the nullable delegate, so
   * whether that key appears depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, handler: EventConfig.EventHandler?) {
    if (handler == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("instant")
    booleanAdapter.toJson(writer, handler.instant)
    writer.name("batch")
    booleanAdapter.toJson(writer, handler.batch)
    writer.name("domain")
    nullableStringAdapter.toJson(writer, handler.domain)
    writer.name("events")
    listOfStringAdapter.toJson(writer, handler.events)
    writer.name("handlers")
    listOfStringAdapter.toJson(writer, handler.handlers)
    writer.endObject()
  }
}
