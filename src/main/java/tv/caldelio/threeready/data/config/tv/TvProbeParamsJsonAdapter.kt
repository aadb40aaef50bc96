/*
 * Converts TvProbeParams to and from JSON objects with Moshi, sharing one adapter each for Int,
 * Long and nullable String values. Reading walks the object's keys and fills locals that start at
 * the constructor's defaults. A bit mask records which of the eight keys were seen. When all
 * appeared, the public constructor is called directly; otherwise a cached, reflected
 * default-argument constructor receives the mask so it fills the missing values with defaults.
 * Writing emits all eight keys in a fixed order.
 */
package tv.caldelio.threeready.data.config.tv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TvProbeParamsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TvProbeParams>() {

    /**
     * Each name's index here is the branch number selectName returns in fromJson, so reordering
     * this list requires renumbering those branches.
     */
    private val options = JsonReader.Options.of(
            "original_network_id",
            "transport_stream_id",
            "service_id",
            "frequency",
            "bandwidth",
            "modulation",
            "symbol_rate",
            "channel_type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "originalNetworkId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "frequencyHz")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "modulation")

    /**
     * Caches the reflected default-argument constructor; concurrent first calls may each look it
     * up, and the last assignment wins.
     */
    @Volatile
    private var constructorRef: Constructor<TvProbeParams>? = null

    override fun fromJson(reader: JsonReader): TvProbeParams {
        var originalNetworkId: Int? = 0
        var transportStreamId: Int? = 0
        var serviceId: Int? = 0
        var frequencyHz: Long? = 0
        var bandwidth: Long? = 0
        var symbolRate: Long? = 0

        // Bit n stays set while option n is unseen; starting at -1 sets every bit, and each
        // matched key clears its own bit.
        var mask = -1
        reader.beginObject()
        var modulation: String? = null
        var channelType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a numeric key throws instead of falling back to
                    // the default.
                    originalNetworkId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalNetworkId", "original_network_id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    transportStreamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transportStreamId", "transport_stream_id", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    serviceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId",
                            "service_id", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    frequencyHz = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequencyHz",
                            "frequency", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    bandwidth = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bandwidth",
                            "bandwidth", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // String keys accept null; a JSON null still clears the bit and leaves the
                    // same null the default would give.
                    modulation = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    symbolRate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbolRate", "symbol_rate",
                            reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    channelType = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored, while a repeated known key overwrites
                    // the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, meaning every key was present, so no
        // defaults are needed; with only service_id and frequency present the mask is -13, which
        // takes the reflective path.
        return if (mask == -256) {
            TvProbeParams(
                originalNetworkId!!,
                transportStreamId!!,
                serviceId!!, frequencyHz!!,
                bandwidth!!,
                modulation,
                symbolRate!!,
                channelType
            )
        } else {
            // Looks up the synthetic constructor taking the eight values plus the mask and a
            // marker parameter, and stores it for later calls.
            val localConstructor: Constructor<TvProbeParams>? = constructorRef
                    ?: TvProbeParams::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            // The mask tells this constructor which arguments to replace with their declared
            // defaults; the trailing null fills the marker parameter.
            localConstructor!!.newInstance(
                    originalNetworkId,
                    transportStreamId,
                    serviceId,
                    frequencyHz,
                    bandwidth,
                    modulation,
                    symbolRate,
                    channelType,
                    mask,
                    null)
        }
    }

    /**
     * Rejects a null value instead of writing JSON null, so callers needing nullable output must
     * wrap the adapter.
     */
    override fun toJson(writer: JsonWriter, params: TvProbeParams?) {
        if (params == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        writer.beginObject()
        writer.name("original_network_id")
        intAdapter.toJson(writer, params.getOriginalNetworkId())
        writer.name("transport_stream_id")
        intAdapter.toJson(writer, params.getTransportStreamId())
        writer.name("service_id")
        intAdapter.toJson(writer, params.getServiceId())
        writer.name("frequency")
        longAdapter.toJson(writer, params.getFrequencyHz())
        writer.name("bandwidth")
        longAdapter.toJson(writer, params.getBandwidth())
        writer.name("modulation")
        stringAdapter.toJson(writer, params.getModulation())
        writer.name("symbol_rate")
        longAdapter.toJson(writer, params.getSymbolRate())
        writer.name("channel_type")
        // The channel_type key is written from getProbeKey, which returns channelType.
        stringAdapter.toJson(writer, params.getProbeKey())
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(35)
                .append("GeneratedJsonAdapter(")
                .append("TvProbeParams")
                .append(')')
                .toString()
    }
}
