/*
 * Converts GenericLogEvent to and from JSON objects. fromJson reads keys in any order, tracking in
 * a bitmask which keys appeared. When all twelve are present it calls the primary constructor.
 * Otherwise it calls Kotlin's default-arguments constructor through reflection so absent fields
 * take their declared defaults, caching that constructor in shared state. toJson writes all twelve
 * keys in a fixed order.
 */
package tv.caldelio.threeready.reporting.log.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import logging.LogLevel

class GenericLogEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenericLogEvent>() {

    /**
     * selectName returns the index in this list, so this order must match the when branches in
     * fromJson and the bit assigned to each field in mask0; an unmatched name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("log_level",
            "message",
            "stacktrace",
            "timestamp",
            "transaction_id",
            "device_id",
            "tier",
            "mso",
            "network_class",
            "language",
            "device_os",
            "device_os_version")

    private val logLevelAdapter: JsonAdapter<LogLevel?> = moshi.adapter(LogLevel::class.java, emptySet(), "logLevel")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")

    private val deviceOSAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceOS")

    @Volatile
    private var constructorRef: Constructor<GenericLogEvent>? = null

    override fun fromJson(reader: JsonReader): GenericLogEvent {
        var logLevel: LogLevel? = null
        var message: String? = null
        var stacktrace: String? = null
        var timestamp = 0L
        var transactionId: String? = null
        var deviceId: String? = null
        var tier: String? = null
        var mso: String? = null
        var networkClass: String? = null
        var language: String? = null
        // Stays null when device_os is absent; that is harmless because its mask bit stays set and
        // the constructor substitutes "Android TV" instead.
        var deviceOS: String? = null
        var deviceOSVersion: String? = null
        // Each set bit marks a parameter absent from the JSON, left to its default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    logLevel = logLevelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    stacktrace = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // A JSON null here throws rather than falling back to 0, because timestamp is
                    // a non-null Long.
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    transactionId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    tier = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    mso = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    networkClass = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    language = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // Same rule as timestamp: an explicit null for device_os throws instead of
                    // taking the default.
                    deviceOS = deviceOSAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceOS", "device_os", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    deviceOSVersion = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields in the input don't
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4096 is ~0xFFF, meaning all twelve low bits were cleared and every key appeared.
        // Example: input lacking only device_os leaves 0x400 set, giving -4096 | 0x400 = -3072, so
        // the reflective path runs instead.
        if (mask0 == -4096) {
            return GenericLogEvent(
                    logLevel = logLevel,
                    message = message,
                    stacktrace = stacktrace,
                    timestamp = timestamp,
                    transactionId = transactionId,
                    deviceId = deviceId,
                    tier = tier,
                    mso = mso,
                    networkClass = networkClass,
                    language = language,
                    deviceOS = deviceOS as String,
                    deviceOSVersion = deviceOSVersion)
        }

        // Parameter types must follow the property order exactly, then the Int mask and the
        // marker, or the lookup throws NoSuchMethodException.
        val localConstructor: Constructor<GenericLogEvent> = this.constructorRef
                ?: GenericLogEvent::class.java.getDeclaredConstructor(LogLevel::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The constructor replaces each argument whose mask bit is set with its declared default;
        // the trailing null fills the marker slot.
        return localConstructor.newInstance(
                logLevel,
                message,
                stacktrace,
                timestamp,
                transactionId,
                deviceId,
                tier,
                mso,
                networkClass,
                language,
                deviceOS,
                deviceOSVersion,
                mask0,
                null)
    }

    /**
     * Rejects a null event instead of writing JSON null. Null fields are still passed to the
     * adapters, so whether they appear as explicit nulls depends on the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value: GenericLogEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("log_level")
        logLevelAdapter.toJson(writer, value.logLevel)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("stacktrace")
        stringAdapter.toJson(writer, value.stacktrace)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("transaction_id")
        stringAdapter.toJson(writer, value.transactionId)
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("tier")
        stringAdapter.toJson(writer, value.tier)
        writer.name("mso")
        stringAdapter.toJson(writer, value.mso)
        writer.name("network_class")
        stringAdapter.toJson(writer, value.networkClass)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("device_os")
        deviceOSAdapter.toJson(writer, value.deviceOS)
        writer.name("device_os_version")
        stringAdapter.toJson(writer, value.deviceOSVersion)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is only the builder's initial capacity, matching the length of the appended text.
        return StringBuilder(37)
                .append("GeneratedJsonAdapter(")
                .append("GenericLogEvent")
                .append(')')
                .toString()
    }
}
