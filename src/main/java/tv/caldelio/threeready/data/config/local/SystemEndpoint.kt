/*
 * Holds one endpoint's eight optional strings, which Moshi annotations map to snake_case JSON
 * keys, and passes them between Android components as a Parcelable. writeToParcel and CREATOR must
 * agree on field order, because the parcel stores bare strings with no keys.
 */
package tv.caldelio.threeready.data.config.local

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemEndpoint(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "login_url")
    val loginUrl: String? = null,
    @Json(name = "serial")
    val serial: String? = null,
    @Json(name = "config_path")
    val configPath: String? = null,
    @Json(name = "facebook_app_id")
    val facebookAppId: String? = null,
    @Json(name = "facebook_client_token")
    val clientToken: String? = null,
    @Json(name = "type")
    val type: String? = null
) : Parcelable {

    /**
     * The order here is the wire format: name, url, loginUrl, serial, configPath, facebookAppId,
     * clientToken, type. A null is written and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(url)
        out.writeString(loginUrl)
        out.writeString(serial)
        out.writeString(configPath)
        out.writeString(facebookAppId)
        out.writeString(clientToken)
        out.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemEndpoint> =
            object : Parcelable.Creator<SystemEndpoint> {
                override fun createFromParcel(parcel: Parcel): SystemEndpoint {
                    // The arguments are positional and are read in the same order that
                    // writeToParcel writes them. Reordering either side shifts every later value
                    // into the wrong property.
                    return SystemEndpoint(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<SystemEndpoint?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
