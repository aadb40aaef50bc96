/*
 * Converts CcApiConfig to and from a JSON object with eight snake_case keys, using Moshi. fromJson
 * reads keys in any order through a prebuilt name table and clears one bit in a mask for each key
 * it finds. It then calls either the plain constructor or, when keys were absent, a reflected
 * default-aware constructor that is cached for later calls. toJson writes all eight keys in one
 * fixed order. The value adapters are resolved once, from the Moshi instance passed in.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CcApiConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcApiConfig>() {

    /**
     * The position of each name is the index selectName returns, so this order must stay in step
     * with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timeout_limit",
        "update_interval",
        "slowlog_limit",
        "page_size",
        "config_id",
        "web_url",
        "purchase_category",
        "routes"
    )

    /**
     * One boxed Long adapter serves all three Long keys; the name string here is only the label
     * Moshi is given.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "timeoutLimit")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pageSize")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "configId")
    private val routesAdapter = moshi.adapter<Map<String, Map<String, String>>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            )
        ), emptySet(), "routes"
    )

    /**
     * Volatile so a constructor found on one thread is visible to others; if two threads race,
     * each looks it up and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<CcApiConfig>? = null

    override fun fromJson(reader: JsonReader): CcApiConfig {
        reader.beginObject()
        var timeoutLimit: Long? = null
        var cacheDuration: Long? = null
        var refreshInterval: Long? = null
        var pageSize: Int? = null
        var configId: String? = null
        var baseUrl: String? = null
        var purchaseCategory: String? = null
        var routes: Map<String, Map<String, String>>? = null

        // Starts with all bits set; keys 0 to 7 clear bits 0x01 to 0x80. When all eight keys are
        // read, only the low eight bits are cleared, giving -0x100.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values, so extra fields in the payload
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key simply overwrites the earlier value; its bit is already cleared.
                0 -> {
                    timeoutLimit = longAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    // "update_interval" fills cacheDuration, and "slowlog_limit" fills
                    // refreshInterval.
                    cacheDuration = longAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }

                2 -> {
                    refreshInterval = longAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }

                3 -> {
                    pageSize = intAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }

                4 -> {
                    configId = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    baseUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    purchaseCategory = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    routes = routesAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()

        // Every property was read, so the primary constructor can be used without defaults.
        if (mask == -0x100) {
            return CcApiConfig(
                timeoutLimit,
                cacheDuration,
                refreshInterval,
                pageSize,
                configId,
                baseUrl,
                purchaseCategory,
                routes
            )
        }

        // Looks up the constructor Kotlin generates for default arguments: the eight values, an
        // int mask and a marker. Each bit still set makes the matching parameter take its declared
        // default.
        val localConstructor = constructorRef
            ?: CcApiConfig::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // For example, if only page_size was missing, the mask is -0x100 or 0x08, so pageSize
        // takes its default while the other seven values are used as read.
        return localConstructor.newInstance(
            timeoutLimit,
            cacheDuration,
            refreshInterval,
            pageSize,
            configId,
            baseUrl,
            purchaseCategory,
            routes,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CcApiConfig?) {
        // A null top-level value is rejected here, not written as JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // All eight keys are always written, whatever their values, in the same key-to-property
        // pairing that fromJson uses.
        writer.beginObject()
        writer.name("timeout_limit")
        longAdapter.toJson(writer, value_.timeoutLimit)

        writer.name("update_interval")
        longAdapter.toJson(writer, value_.getCacheDuration())

        writer.name("slowlog_limit")
        longAdapter.toJson(writer, value_.getRefreshInterval())

        writer.name("page_size")
        intAdapter.toJson(writer, value_.pageSize)

        writer.name("config_id")
        stringAdapter.toJson(writer, value_.configId)

        writer.name("web_url")
        stringAdapter.toJson(writer, value_.getBaseUrl())

        writer.name("purchase_category")
        stringAdapter.toJson(writer, value_.purchaseCategory)

        writer.name("routes")
        routesAdapter.toJson(writer, value_.routes)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of "GeneratedJsonAdapter(CcApiConfig)".
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("CcApiConfig").append(')')
        }
    }
}
