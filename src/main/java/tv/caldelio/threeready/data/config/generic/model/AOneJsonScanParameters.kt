/*
 * Configuration for a scan described in JSON: an array of services, each holding its tuning and
 * identity values as strings, which Moshi reads through AOneJsonScanParametersJsonAdapter. The
 * setting name it reports is the object serialized back to JSON, and toString returns that same
 * text.
 */
package tv.caldelio.threeready.data.config.generic.model

import androidx.annotation.NonNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import config.NamedSetting

@JsonClass(generateAdapter = true)
class AOneJsonScanParameters(
    @NonNull
    @Json(name = "services")
    val services: Array<AOneTvService>
) : NamedSetting {

    /**
     * Because type is not a constructor parameter, the generated adapter neither reads nor writes
     * it, and its value here is always "json".
     */
    @Json(name = "type")
    val type: String = "json"

    /**
     * JSON keys differ from property names in places: "symbol-rate" uses a hyphen, and channelId
     * is read from "network_affiliation".
     */
    class AOneTvService(
        @NonNull
        @Json(name = "type")
        val type: String,

        @NonNull
        @Json(name = "frequency")
        val frequency: String,

        @NonNull
        @Json(name = "bandwidth")
        val bandwidth: String,

        @NonNull
        @Json(name = "display_name")
        val displayName: String,

        @NonNull
        @Json(name = "display_number")
        val displayNumber: String,

        @NonNull
        @Json(name = "service_id")
        val serviceId: String,

        @NonNull
        @Json(name = "symbol-rate")
        val symbolRate: String,

        @NonNull
        @Json(name = "modulation")
        val modulation: String,

        @NonNull
        @Json(name = "network_affiliation")
        val channelId: String,

        @NonNull
        @Json(name = "original_network_id")
        val originalNetworkId: String

    )

    /**
     * A new Moshi with no added adapters is built on each call, and the JSON text it produces is
     * returned as the name.
     */
    override fun getSettingName(): String {
        val moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<AOneJsonScanParameters> = moshi.adapter(AOneJsonScanParameters::class.java)
        return jsonAdapter.toJson(this)
    }

    override fun toString(): String = getSettingName()
}
