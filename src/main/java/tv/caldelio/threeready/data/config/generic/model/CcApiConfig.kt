/*
 * Holds the API configuration parsed from JSON: timing values, page size, identifiers, a URL and a
 * two-level routes map. It also passes this configuration between processes as a Parcelable.
 * writeToParcel and CREATOR share one positional layout: flagged numbers, then three plain
 * strings, then a flagged, size-prefixed nested map. Any change to one side must be mirrored on
 * the other in the same order.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.parcel.BinaryClassMarker

import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.generic.ApiConfig

/**
 * POJO class which describes the API configuration: timeouts, paging,
 * web url and routes.
 */
@JsonClass(generateAdapter = true)
@BinaryClassMarker
data class CcApiConfig(
    @Json(name = "timeout_limit")
    val timeoutLimit: Long? = 0L,

    @Json(name = "update_interval")
    val updateInterval: Long? = 0L,

    @Json(name = "slowlog_limit")
    val slowLogLimit: Long? = 0L,

    @Json(name = "page_size")
    val pageSize: Int? = 0,

    @Json(name = "config_id")
    val configId: String? = null,

    @Json(name = "web_url")

    val webUrl: String? = null,

    @Json(name = "purchase_category")
    val purchaseCategory: String? = null,

    @Json(name = "routes")
    val routes: Map<String, Map<String, String>>? = null
) : ApiConfig, Component, Parcelable {

    override fun getApiKey() = configId
    override fun getBaseUrl() = webUrl
    override fun getTimeoutMs() = timeoutLimit
    override fun getCacheDuration() = updateInterval
    override fun getDefaultItemCount() = pageSize
    override val endpoints get() = routes
    override fun getRefreshInterval() = slowLogLimit

    /**
     * Each nullable number and the routes map are preceded by a 0/1 flag telling whether they are present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each number has a 0/1 flag before the value so that null survives. For a timeoutLimit of
        // 30000 the parcel starts with 1, then 30000L.
        if (timeoutLimit == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(timeoutLimit)
        }
        if (updateInterval == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(updateInterval)
        }
        if (slowLogLimit == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(slowLogLimit)
        }
        if (pageSize == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(pageSize)
        }
        // writeString carries null itself, so the three strings need no presence flag.
        out.writeString(configId)
        out.writeString(webUrl)
        out.writeString(purchaseCategory)

        // The layout is a flag, the outer count, then for each outer key its name, its inner count
        // and its inner key/value pairs. For example {"a": {"x": "y"}} becomes 1, 1, "a", 1, "x",
        // "y".
        if (routes == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(routes.size)

            routes.forEach { outerEntry ->
                out.writeString(outerEntry.key)
                // The inner count tells the reader how many pairs belong to each outer key, since
                // the parcel holds no delimiters.
                out.writeInt(outerEntry.value.size)

                outerEntry.value.forEach { innerEntry ->
                    out.writeString(innerEntry.key)
                    out.writeString(innerEntry.value)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcApiConfig> =
            object : Parcelable.Creator<CcApiConfig> {
                override fun createFromParcel(`in`: Parcel): CcApiConfig {
                    // Every argument is passed here, so the 0 defaults do not apply on this path.
                    // A 0 flag gives null, not 0.
                    return CcApiConfig(
                        if (`in`.readInt() == 0) null else `in`.readLong(),
                        if (`in`.readInt() == 0) null else `in`.readLong(),
                        if (`in`.readInt() == 0) null else `in`.readLong(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else {
                            // The outer count sets how many outer entries are read. If a key
                            // repeats, associate keeps the last value.
                            val size = `in`.readInt()
                            // Strings are stored as read, without null checks.
                            (0 until size).associate {
                                val key = `in`.readString()
                                val innerSize = `in`.readInt()
                                // Each inner map is read completely before the next outer key,
                                // mirroring the nested forEach in writeToParcel.
                                key to (0 until innerSize).associate {
                                    `in`.readString() to `in`.readString()
                                }
                            } as Map<String, Map<String, String>>
                        }
                    )
                }

                // Returns n null slots for Parcel array reads.
                override fun newArray(n: Int): Array<CcApiConfig?> {
                    return arrayOfNulls(n)
                }
            }
    }
}
