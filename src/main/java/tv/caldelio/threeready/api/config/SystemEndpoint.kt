/*
 * Holds the connection settings of one backend system as eight nullable strings and carries them
 * across Android Parcels. writeToParcel writes the fields in constructor order and
 * SystemEndpointCreator reads them back in that same order through the positional constructor, so
 * the two lists must change together. toString gives a short display label.
 */
package tv.caldelio.threeready.api.config

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker

/**
 * Model class for fabric systems
 *
 */
@BinaryClassMarker
class SystemEndpoint(
    val name: String? = null,
    val url: String? = null,
    val loginUrl: String? = null,
    val serial: String? = null,
    val configPath: String? = null,
    val facebookAppId: String? = null,
    val clientToken: String? = null,
    val type: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // With a null serial only the name is shown, and a null name gives an empty string;
        // otherwise name "Prod" with serial "7" gives "Prod - 7", and a null name in that case
        // prints as "null".
        return if (serial == null) name.orEmpty() else "$name - $serial"
    }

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

    class SystemEndpointCreator : Parcelable.Creator<SystemEndpoint?> {
        override fun createFromParcel(parcel: Parcel): SystemEndpoint {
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemEndpoint?> = SystemEndpointCreator()
    }
}
