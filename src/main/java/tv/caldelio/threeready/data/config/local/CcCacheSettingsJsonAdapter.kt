/*
 * Converts CcCacheSettings to and from a JSON object whose ten keys match the data class's @Json
 * names. fromJson matches each key by its index in options, reads it with the shared Int or Long
 * adapter, and clears one bit in a mask for every key it reads. If every key was read, it calls
 * the public constructor. Otherwise it calls Kotlin's synthetic defaults constructor, found once
 * by reflection and cached, so that the data class's own defaults fill the missing fields. toJson
 * always writes all ten keys in the same order.
 */
package tv.caldelio.threeready.data.config.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CcCacheSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<CcCacheSettings>() {
    /**
     * The order of these names fixes the index selectName returns, the case numbers below and the
     * mask bit each case clears: index n clears bit 1 shl n. Adding, removing or reordering a name
     * means changing all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("schedule_distribution_minutes",
            "channels_refresh_hours", "epg_cache_update_min", "epg_min_chunk_hours",
            "epg_max_chunk_hours", "epg_past_update_broadcasts_interval_days",
            "epg_future_update_broadcasts_interval_days", "epg_loading_window_past_hours",
            "epg_loading_window_future_hours", "epg_extra_channels_cache")

    /**
     * A single Int adapter reads and writes all six Int properties; the property name passed here
     * does not limit it to one field.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "scheduleDistributionMinutes")

    /**
     * A single Long adapter serves the four Long properties: both chunk sizes and both loading
     * windows.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "epgMinimumChunkHours")

    @Volatile
    private var constructorRef: Constructor<CcCacheSettings>? = null

    override fun fromJson(reader: JsonReader): CcCacheSettings {
        // These locals start at 0 or 0L rather than null, so a key that never appears still holds
        // a non-null placeholder for the constructor call.
        var scheduleDistributionValue: Int? = 0
        var channelsRefreshValue: Int? = 0
        var epgCacheUpdateMinValue: Int? = 0
        var epgMinimumChunkValue: Long? = 0L
        var epgMaximumChunkValue: Long? = 0L
        var pastUpdateIntervalDaysValue: Int? = 0
        var futureUpdateIntervalDaysValue: Int? = 0
        var epgLoadingWindowPastValue: Long? = 0L
        var epgLoadingWindowFutureValue: Long? = 0L
        var extraChannelsCacheValue: Int? = 0
        // -1 has every bit set. Each key read clears its own bit, so after the loop a bit still
        // set marks a key that did not appear.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one. Its bit is
            // already clear, so clearing it again has no effect.
            when (reader.selectName(options)) {
                0 -> {
                    scheduleDistributionValue = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here and not replaced by the default. The
                    // exception names both the Kotlin property and the JSON key.
                    if (scheduleDistributionValue == null) {
                        throw Util.unexpectedNull(
                                "scheduleDistributionMinutes",
                                "schedule_distribution_minutes",
                                reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    channelsRefreshValue = intAdapter.fromJson(reader)
                    if (channelsRefreshValue == null) {
                        throw Util.unexpectedNull("channelsRefreshHours", "channels_refresh_hours", reader)
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    epgCacheUpdateMinValue = intAdapter.fromJson(reader)
                    if (epgCacheUpdateMinValue == null) {
                        throw Util.unexpectedNull("epgCacheUpdateMin", "epg_cache_update_min", reader)
                    }
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    epgMinimumChunkValue = longAdapter.fromJson(reader)
                    if (epgMinimumChunkValue == null) {
                        throw Util.unexpectedNull("epgMinimumChunkHours", "epg_min_chunk_hours", reader)
                    }
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    epgMaximumChunkValue = longAdapter.fromJson(reader)
                    if (epgMaximumChunkValue == null) {
                        throw Util.unexpectedNull("epgMaximumChunkHours", "epg_max_chunk_hours", reader)
                    }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    pastUpdateIntervalDaysValue = intAdapter.fromJson(reader)
                    if (pastUpdateIntervalDaysValue == null) {
                        throw Util.unexpectedNull("pastUpdateBroadcastsIntervalDays",
                                "epg_past_update_broadcasts_interval_days", reader)
                    }
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    futureUpdateIntervalDaysValue = intAdapter.fromJson(reader)
                    if (futureUpdateIntervalDaysValue == null) {
                        throw Util.unexpectedNull("futureUpdateBroadcastsIntervalDays",
                                "epg_future_update_broadcasts_interval_days", reader)
                    }
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    epgLoadingWindowPastValue = longAdapter.fromJson(reader)
                    if (epgLoadingWindowPastValue == null) {
                        throw Util.unexpectedNull("epgLoadingWindowPastHours",
                                "epg_loading_window_past_hours", reader)
                    }
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    epgLoadingWindowFutureValue = longAdapter.fromJson(reader)
                    if (epgLoadingWindowFutureValue == null) {
                        throw Util.unexpectedNull("epgLoadingWindowFutureHours",
                                "epg_loading_window_future_hours", reader)
                    }
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    extraChannelsCacheValue = intAdapter.fromJson(reader)
                    if (extraChannelsCacheValue == null) {
                        throw Util.unexpectedNull("epgExtraChannelsCache",
                                "epg_extra_channels_cache", reader)
                    }
                    mask = mask and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue drops its whole value,
                    // including any nested object or array, so the loop stays in step.
                    reader.skipValue()
                }
            }
        }
        // endObject requires the reader to be at the closing brace of this object, so it runs only
        // after hasNext reports no more names.
        reader.endObject()
        // All ten properties were present in the JSON.
        if (mask == -1024) {

            // When the mask equals -1024, bits 0 to 9 are all clear: -1 and the inverse of 0x3FF
            // gives -1024. Every value has been read, so the !! checks cannot fail.
            return CcCacheSettings(
                    scheduleDistributionValue!!,
                    channelsRefreshValue!!,
                    epgCacheUpdateMinValue!!,
                    epgMinimumChunkValue!!,
                    epgMaximumChunkValue!!,
                    pastUpdateIntervalDaysValue!!,
                    futureUpdateIntervalDaysValue!!,
                    epgLoadingWindowPastValue!!,
                    epgLoadingWindowFutureValue!!,
                    extraChannelsCacheValue!!
            )
        } else {
            // The parameter list is the ten property types in declaration order, then the Int
            // mask, then the marker. This is the signature Kotlin gives the synthetic constructor
            // of a class with default arguments, and it must match it exactly or the lookup fails.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CcCacheSettings> =
                    this.constructorRef ?:
                    CcCacheSettings::class.java.getDeclaredConstructor(
                            Int::class.java,
                            Int::class.java,
                            Int::class.java,
                            Long::class.java,
                            Long::class.java,
                            Int::class.java,
                            Int::class.java,
                            Long::class.java,
                            Long::class.java,
                            Int::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The constructor uses the default for each parameter whose mask bit is set. For
            // example, if only epg_extra_channels_cache is missing, mask is -1024 or 0x200, which
            // is -512. Bit 9 is set, so epgExtraChannelsCache takes its declared default, and the
            // 0 placeholder passed for it is ignored.
            return localConstructor.newInstance(
                    scheduleDistributionValue,
                    channelsRefreshValue,
                    epgCacheUpdateMinValue,
                    epgMinimumChunkValue,
                    epgMaximumChunkValue,
                    pastUpdateIntervalDaysValue,
                    futureUpdateIntervalDaysValue,
                    epgLoadingWindowPastValue,
                    epgLoadingWindowFutureValue,
                    extraChannelsCacheValue,
                    mask,
                    null
            )
        }
    }

    /**
     * A null value is rejected. Callers that need null must wrap this adapter with nullSafe, as
     * the message says.
     */
    override fun toJson(writer: JsonWriter, value_: CcCacheSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including zeros, so JSON produced here and read back goes
        // through the direct-constructor branch of fromJson.
        writer.beginObject()
        writer.name("schedule_distribution_minutes")
        intAdapter.toJson(writer, value_.scheduleDistributionMinutes)

        writer.name("channels_refresh_hours")
        intAdapter.toJson(writer, value_.channelsRefreshHours)

        writer.name("epg_cache_update_min")
        intAdapter.toJson(writer, value_.epgCacheUpdateMin)

        writer.name("epg_min_chunk_hours")
        longAdapter.toJson(writer, value_.epgMinimumChunkHours)

        writer.name("epg_max_chunk_hours")
        longAdapter.toJson(writer, value_.epgMaximumChunkHours)

        writer.name("epg_past_update_broadcasts_interval_days")
        intAdapter.toJson(writer, value_.pastUpdateBroadcastsIntervalDays)

        writer.name("epg_future_update_broadcasts_interval_days")
        intAdapter.toJson(writer, value_.futureUpdateBroadcastsIntervalDays)

        writer.name("epg_loading_window_past_hours")
        longAdapter.toJson(writer, value_.epgLoadingWindowPastHours)

        writer.name("epg_loading_window_future_hours")
        longAdapter.toJson(writer, value_.epgLoadingWindowFutureHours)

        writer.name("epg_extra_channels_cache")
        intAdapter.toJson(writer, value_.epgExtraChannelsCache)

        writer.endObject()
    }

    /**
     * 37 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
     * "CcCacheSettings" is 15 and ")" is 1.
     */
    override fun toString(): String = buildString(
            capacity = 37) { append("GeneratedJsonAdapter(").append("CcCacheSettings").append(')')
    }
}
