/*
 * Holds the DVB identifiers and tuning values for one TV probe target and moves them across three
 * forms: Moshi JSON through the snake_case names, an Android Parcel through writeToParcel and
 * CREATOR, and a dvb URI string through toString. Every value is fixed at construction and read
 * back through getters, with the channel type exposed as the probe key. The Parcel write and read
 * must keep the same field order.
 */
package tv.caldelio.threeready.data.config.tv

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.tv.BaseTvProbeParams

/**
 * Implementation for configuration information required for TV probe
 *
 */
@BinaryClassMarker
@JsonClass(generateAdapter = true)
class TvProbeParams(
    @Json(name = "original_network_id") private val originalNetworkId: Int = 0,
    @Json(name = "transport_stream_id") private val transportStreamId: Int = 0,
    @Json(name = "service_id") private val serviceId: Int = 0,
    @Json(name = "frequency") private val frequencyHz: Long = 0,
    @Json(name = "bandwidth") private val bandwidth: Long = 0,
    @Json(name = "modulation") private val modulation: String? = null,
    @Json(name = "symbol_rate") private val symbolRate: Long = 0,
    @Json(name = "channel_type") private val channelType: String? = null
) : BaseTvProbeParams {

    fun getOriginalNetworkId(): Int {
        return originalNetworkId
    }

    fun getTransportStreamId(): Int {
        return transportStreamId
    }

    fun getServiceId(): Int {
        return serviceId
    }

    fun getFrequencyHz(): Long {
        return frequencyHz
    }

    fun getBandwidth(): Long {
        return bandwidth
    }

    fun getSymbolRate(): Long {
        return symbolRate
    }

    /**
     * The probe key is the channel_type value, so it is null whenever the JSON or Parcel carried
     * none.
     */
    override fun getProbeKey(): String? {
        return channelType
    }

    fun getModulation(): String? {
        return modulation
    }

    /**
     * Builds a dvb URI whose authority is the three ids in lower-case hex joined by dots, followed
     * by the tuning values as query parameters; ids 8468, 1 and 255 give the authority 2114.1.ff,
     * and a negative id prints as eight hex digits.
     */
    override fun toString(): String {
        return Uri.Builder()
            .scheme("dvb")
            .authority(Integer.toHexString(originalNetworkId)
                    + "." + Integer.toHexString(transportStreamId)
                    + "." + Integer.toHexString(serviceId))
            .appendQueryParameter("frequency", frequencyHz.toString())
            .appendQueryParameter("bandwidth", bandwidth.toString())
            .appendQueryParameter("symbol_rate", symbolRate.toString())
            .appendQueryParameter("modulation", modulation)
            .appendQueryParameter("type", getProbeKey())
            .build().toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the argument order read back in createFromParcel; modulation sits
     * between bandwidth and symbolRate, so moving one write without the matching read shifts every
     * later value.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(originalNetworkId)
        parcel.writeInt(transportStreamId)
        parcel.writeInt(serviceId)
        parcel.writeLong(frequencyHz)
        parcel.writeLong(bandwidth)
        parcel.writeString(modulation)
        parcel.writeLong(symbolRate)
        parcel.writeString(channelType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TvProbeParams> {
            // Reads the values in the order writeToParcel wrote them and passes them positionally
            // to the constructor.
            override fun createFromParcel(parcel: Parcel): TvProbeParams {
                return TvProbeParams(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TvProbeParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
