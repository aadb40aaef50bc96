package tv.caldelio.threeready.data.config.module.model.datasource

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.config.model.module.datasource.ModuleDataSourceRequest

/**
 * Data source request
 */
@BinaryClassMarker
@JsonClass(generateAdapter = true)
data class CcModuleDataSourceRequest(
        @Json(name = "method")
        private val method: String
) : ModuleDataSourceRequest {

    /**
     * The request key is the "method" value read from JSON.
     */
    override val requestKey: String get() {
        return method
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled representation.
     */
    override fun describeContents(): Int {
        // 0 means the parcelled form holds no file descriptors.
        return 0
    }

    /**
     * Write the class into a parcel.
     * Used to pass it over binder interfaces.
     *
     * @param parcel the parcel where the object should be written
     * @param p1 flags of how the object should be written
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // requestKey
        parcel.writeString(requestKey)
    }

    override fun toString(): String {
        return "CcModuleDataSourceRequest(method=$requestKey)"
    }

    /**
     * Creator for the parcelable holder.
     * Used to pass it over binder interfaces.
     */
    companion object CREATOR : Parcelable.Creator<CcModuleDataSourceRequest> {
        /**
         * The cast throws on a null string. writeToParcel writes method, which is never null.
         */
        override fun createFromParcel(parcel: Parcel): CcModuleDataSourceRequest {
            // requestKey
            val requestKey = parcel.readString() as String

            return CcModuleDataSourceRequest(
                    requestKey
            )
        }

        override fun newArray(p0: Int): Array<CcModuleDataSourceRequest?> {
            return arrayOfNulls(p0)
        }
    }
}
