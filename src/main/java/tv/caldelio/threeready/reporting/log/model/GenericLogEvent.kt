/*
 * Holds one log event as an immutable record whose properties map to snake_case JSON keys, with a
 * default for every field. copyWithField derives a copy with one of four string fields replaced,
 * chosen by a string key.
 */
package tv.caldelio.threeready.reporting.log.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import logging.LogLevel

@JsonClass(generateAdapter = true)
data class GenericLogEvent (
    @Json(name = "log_level") val logLevel: LogLevel? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "stacktrace") val stacktrace: String? = null,
    @Json(name = "timestamp") val timestamp: Long = 0,
    @Json(name = "transaction_id") val transactionId: String? = null,
    @Json(name = "device_id") val deviceId: String? = null,
    @Json(name = "tier") val tier: String? = null,
    @Json(name = "mso") val mso: String? = null,
    @Json(name = "network_class") val networkClass: String? = null,
    @Json(name = "language") val language: String? = null,
    @Json(name = "device_os") val deviceOS: String = "Android TV",
    @Json(name = "device_os_version") val deviceOSVersion: String? = null
) {
    /**
     * Matches key against the companion constants and copies with only that field changed, so a
     * null value clears it; a null or unrecognised key returns this same instance untouched.
     */
    fun copyWithField(key: String?, value: String?): GenericLogEvent {
        return when(key) {
            KEY_MSO -> copy(mso = value)
            KEY_TIER -> copy(tier = value)
            KEY_NETWORK_CLASS -> copy(networkClass = value)
            KEY_LANGUAGE -> copy(language = value)
            else -> this
        }
    }

    companion object {
        const val KEY_MSO = "mso"
        const val KEY_TIER = "tier"
        /**
         * This key is camelCase while the JSON name is network_class, so these keys serve only
         * copyWithField and not JSON lookup.
         */
        const val KEY_NETWORK_CLASS = "networkClass"
        const val KEY_LANGUAGE = "language"
    }
}
