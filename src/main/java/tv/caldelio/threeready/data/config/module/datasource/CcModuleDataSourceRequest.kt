/*
 * Holds the single "method" string of a module data source request and exposes it both as the
 * requestKey of ModuleDataSourceRequest and through getRequestMethod. It is also Parcelable, so
 * writeToParcel and CREATOR must stay in step: one string is written and the same string is read
 * back.
 */
package tv.caldelio.threeready.data.config.module.datasource

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.module.datasource.ModuleDataSourceRequest

/**
 * Class which contains the request method to specify the content of the module.
 */
@BinaryClassMarker
@JsonClass(generateAdapter = true)
data class CcModuleDataSourceRequest(
    @Json(name = "method")
    @NonNull
    private val method: String
) : ModuleDataSourceRequest, Parcelable {
    @get:NonNull
    override val requestKey: String
        get() = method

    @NonNull
    fun getRequestMethod(): String {
        return requestKey
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(method)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CcModuleDataSourceRequest> {
            override fun createFromParcel(`in`: Parcel): CcModuleDataSourceRequest {
                // The !! throws NullPointerException when the parcel holds a null string at this
                // position, because method cannot be null.
                return CcModuleDataSourceRequest(`in`.readString()!!)
            }

            override fun newArray(size: Int): Array<CcModuleDataSourceRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
