/*
 * Converts CcPlaybackSettings to and from a JSON object with fifteen snake_case keys, handing each
 * value to a Moshi adapter obtained once per type in the constructor. Reading walks the object's
 * keys, stores each value in a local and clears that key's bit in a 32-bit mask, so that after the
 * object closes the set bits name the absent keys. When all fifteen bits are clear, the class
 * constructor is called directly. Otherwise a reflective constructor that takes the mask is used,
 * letting absent properties fall back to their Kotlin defaults. Writing passes every property, in
 * the options order, to the same adapters that read it.
 */
package tv.caldelio.threeready.data.config.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import tv.caldelio.threeready.data.config.local.CcPlaybackSettings.PrimeTime
import tv.caldelio.threeready.data.config.local.CcPlaybackSettings.PrimeTimeOfTheNextDay

/**
 * Generated JSON adapter for [CcPlaybackSettings].
 */
public class CcPlaybackSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<CcPlaybackSettings>() {
  /**
   * The index of each name is both its branch number in fromJson and the bit it clears in mask0
   * (index n clears bit n), so adding or reordering a key means updating the when branches, the
   * mask constants and the full-mask check together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mw_playback_timeout_seconds",
      "ott_playback_timeout_seconds", "playback_fallback_timeout_seconds",
      "ott_live_player_min_buffer_seconds", "ott_live_player_max_buffer_seconds",
      "ott_player_min_buffer_seconds", "ott_player_max_buffer_seconds",
      "ott_profile_blacklist_timeout_seconds", "ott_live_edge_latency_ms",
      "startover_min_position_ms", "prime_time_of_the_next_day",
      "on_demand_stream_switch_delay_seconds", "prime_time", "stun_server_host", "stun_server_port")

  /**
   * Primitive long adapter shared by the six non-null Long properties; a null result is caught in
   * each of their branches and turned into an error.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "mwPlaybackTimeoutSeconds")

  /**
   * Boxed Long adapter for the five optional buffer and blacklist properties, where an explicit
   * JSON null is kept as null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "ottLivePlayerMinBufferSeconds")

  private val primeTimeOfTheNextDayAdapter: JsonAdapter<PrimeTimeOfTheNextDay> =
      moshi.adapter(PrimeTimeOfTheNextDay::class.java, emptySet(), "primeTimeOfTheNextDay")

  private val primeTimeAdapter: JsonAdapter<PrimeTime> = moshi.adapter(PrimeTime::class.java,
      emptySet(), "primeTime")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "stunServerHost")

  /**
   * Primitive int adapter for the port; branch 14 rejects a null result.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "stunServerPort")

  @Volatile
  private var constructorRef: Constructor<CcPlaybackSettings>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CcPlaybackSettings").append(')') }

  override fun fromJson(reader: JsonReader): CcPlaybackSettings {
    // Starting values are placeholders: a non-null property whose key never appears keeps its bit
    // set, so the defaults constructor ignores the 0L or 0 passed for it.
    var mwPlaybackTimeoutSeconds: Long? = 0L
    var ottPlaybackTimeoutSeconds: Long? = 0L
    var playbackFallbackTimeoutSeconds: Long? = 0L
    var ottLivePlayerMinBufferSeconds: Long? = null
    var ottLivePlayerMaxBufferSeconds: Long? = null
    var ottPlayerMinBufferSeconds: Long? = null
    var ottPlayerMaxBufferSeconds: Long? = null
    var ottProfileBlacklistTimeoutSeconds: Long? = null
    var ottLiveEdgeLatencyMs: Long? = 0L
    var startOverMinPositionMs: Long? = 0L
    var primeTimeOfTheNextDay: PrimeTimeOfTheNextDay? = null
    var onDemandStreamSwitchDelaySeconds: Long? = 0L
    var primeTime: PrimeTime? = null
    var stunServerHost: String? = null
    var stunServerPort: Int? = 0
    // All bits set means every property is still missing; each matched key clears its own bit, and
    // a repeated key clears it again without effect while its later value overwrites the earlier
    // one.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // stays aligned on the next name.
          reader.skipValue()
        }
        0 -> {
          mwPlaybackTimeoutSeconds = this.longAdapter.fromJson(reader)
          if (mwPlaybackTimeoutSeconds == null) {
            // Util.unexpectedNull builds a JsonDataException naming the property, the JSON key and
            // the reader's path, and it is thrown before a null could reach the constructor.
            throw Util.unexpectedNull("mwPlaybackTimeoutSeconds",
                "mw_playback_timeout_seconds", reader)
          }

          // Example: -1 and 0xfffffffe leaves only bit 0 clear, marking
          // mw_playback_timeout_seconds as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          ottPlaybackTimeoutSeconds = this.longAdapter.fromJson(reader)
          if (ottPlaybackTimeoutSeconds == null) {
            throw Util.unexpectedNull("ottPlaybackTimeoutSeconds",
                "ott_playback_timeout_seconds", reader)
          }

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          playbackFallbackTimeoutSeconds = this.longAdapter.fromJson(reader)
          if (playbackFallbackTimeoutSeconds == null) {
            throw Util.unexpectedNull("playbackFallbackTimeoutSeconds",
                "playback_fallback_timeout_seconds", reader)
          }

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null here still clears bit 3, so the property becomes null instead of taking
          // its default value.
          ottLivePlayerMinBufferSeconds = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          ottLivePlayerMaxBufferSeconds = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          ottPlayerMinBufferSeconds = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          ottPlayerMaxBufferSeconds = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          ottProfileBlacklistTimeoutSeconds = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          ottLiveEdgeLatencyMs = this.longAdapter.fromJson(reader)
          if (ottLiveEdgeLatencyMs == null) {
            throw Util.unexpectedNull("ottLiveEdgeLatencyMs",
                "ott_live_edge_latency_ms", reader)
          }

          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          startOverMinPositionMs = this.longAdapter.fromJson(reader)
          if (startOverMinPositionMs == null) {
            throw Util.unexpectedNull("startOverMinPositionMs",
                "startover_min_position_ms", reader)
          }

          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // The key's presence alone clears bit 10, whatever the nested adapter returns.
          primeTimeOfTheNextDay = this.primeTimeOfTheNextDayAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          onDemandStreamSwitchDelaySeconds = this.longAdapter.fromJson(reader)
          if (onDemandStreamSwitchDelaySeconds == null) {
            throw Util.unexpectedNull("onDemandStreamSwitchDelaySeconds",
                "on_demand_stream_switch_delay_seconds", reader)
          }

          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          primeTime = this.primeTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          // As with the optional Long fields, an explicit null host counts as present and replaces
          // the default.
          stunServerHost = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          stunServerPort = this.intAdapter.fromJson(reader)
          if (stunServerPort == null) {
            throw Util.unexpectedNull("stunServerPort", "stun_server_port",
                reader)
          }

          mask0 = mask0 and 0xffffbfff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffff8000 has bits 0 through 14 clear and the upper bits still set, which happens only when
    // all fifteen keys were seen; the !! assertions below then cannot fail, because a null for any
    // of those properties has already thrown.
    if (mask0 == 0xffff8000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CcPlaybackSettings(
          mwPlaybackTimeoutSeconds!!,
          ottPlaybackTimeoutSeconds!!,
          playbackFallbackTimeoutSeconds!!,
          ottLivePlayerMinBufferSeconds,
          ottLivePlayerMaxBufferSeconds,
          ottPlayerMinBufferSeconds,
          ottPlayerMaxBufferSeconds,
          ottProfileBlacklistTimeoutSeconds,
          ottLiveEdgeLatencyMs!!,
          startOverMinPositionMs!!,
          primeTimeOfTheNextDay,
          onDemandStreamSwitchDelaySeconds!!,
          primeTime,
          stunServerHost,
          stunServerPort!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CcPlaybackSettings> =
          this.constructorRef ?:
          CcPlaybackSettings::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, 
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, PrimeTimeOfTheNextDay::class.java,
          Long::class.javaPrimitiveType, PrimeTime::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The parameter types listed in getDeclaredConstructor must match the class's constructor
      // followed by the Int mask and the marker, or the lookup throws NoSuchMethodException.
      // Example: a JSON object holding only stun_server_port leaves mask0 at 0xffffbfff, so bits 0
      // to 13 stay set and those fourteen properties receive their defaults while the port uses
      // the parsed value.
      return localConstructor.newInstance(
          mwPlaybackTimeoutSeconds,
          ottPlaybackTimeoutSeconds,
          playbackFallbackTimeoutSeconds,
          ottLivePlayerMinBufferSeconds,
          ottLivePlayerMaxBufferSeconds,
          ottPlayerMinBufferSeconds,
          ottPlayerMaxBufferSeconds,
          ottProfileBlacklistTimeoutSeconds,
          ottLiveEdgeLatencyMs,
          startOverMinPositionMs,
          primeTimeOfTheNextDay,
          onDemandStreamSwitchDelaySeconds,
          primeTime,
          stunServerHost,
          stunServerPort,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the fifteen properties in options order, each through the same adapter that fromJson
   * uses for that key.
   */
  override fun toJson(writer: JsonWriter, value_: CcPlaybackSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mw_playback_timeout_seconds")
    this.longAdapter.toJson(writer, value_.mwPlaybackTimeoutSeconds)
    writer.name("ott_playback_timeout_seconds")
    this.longAdapter.toJson(writer, value_.ottPlaybackTimeoutSeconds)
    writer.name("playback_fallback_timeout_seconds")
    this.longAdapter.toJson(writer, value_.playbackFallbackTimeoutSeconds)
    writer.name("ott_live_player_min_buffer_seconds")
    this.nullableLongAdapter.toJson(writer, value_.ottLivePlayerMinBufferSeconds)
    writer.name("ott_live_player_max_buffer_seconds")
    this.nullableLongAdapter.toJson(writer, value_.ottLivePlayerMaxBufferSeconds)
    writer.name("ott_player_min_buffer_seconds")
    this.nullableLongAdapter.toJson(writer, value_.ottPlayerMinBufferSeconds)
    writer.name("ott_player_max_buffer_seconds")
    this.nullableLongAdapter.toJson(writer, value_.ottPlayerMaxBufferSeconds)
    writer.name("ott_profile_blacklist_timeout_seconds")
    this.nullableLongAdapter.toJson(writer, value_.ottProfileBlacklistTimeoutSeconds)
    writer.name("ott_live_edge_latency_ms")
    this.longAdapter.toJson(writer, value_.ottLiveEdgeLatencyMs)
    writer.name("startover_min_position_ms")
    this.longAdapter.toJson(writer, value_.startOverMinPositionMs)
    writer.name("prime_time_of_the_next_day")
    // The next-day prime time is read through getPrimeTimeNextDay() and written under
    // prime_time_of_the_next_day, the key that fromJson maps to that property.
    this.primeTimeOfTheNextDayAdapter.toJson(writer, value_.getPrimeTimeNextDay())
    writer.name("on_demand_stream_switch_delay_seconds")
    this.longAdapter.toJson(writer, value_.onDemandStreamSwitchDelaySeconds)
    writer.name("prime_time")
    this.primeTimeAdapter.toJson(writer, value_.primeTime)
    writer.name("stun_server_host")
    this.stringAdapter.toJson(writer, value_.stunServerHost)
    writer.name("stun_server_port")
    this.intAdapter.toJson(writer, value_.stunServerPort)
    writer.endObject()
  }
}
