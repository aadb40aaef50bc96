/*
 * Holds five optional strings read from the JSON keys named in the @Json annotations, and lets
 * them pass through an Android Parcel. writeToParcel and ParcelCreator.createFromParcel must
 * handle the fields in the same order, because a parcel stores values by position, not by name.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.generic.FtiCustomScreenContent

/**
 * generateAdapter = true makes Moshi use the generated CcFtiCustomScreenContentJsonAdapter for
 * this class.
 */
@JsonClass(generateAdapter = true)
@BinaryClassMarker
class CcFtiCustomScreenContent(
    @Json(name = "uniq_id")
    private val uniqId: String? = null,

    @Json(name = "timestamp")
    private val timestamp: String? = null,

    @Json(name = "title")
    private val screenTitle: String? = null,

    @Json(name = "text")
    private val screenText: String? = null,

    @Json(name = "image")
    private val screenUrl: String? = null
) : FtiCustomScreenContent, Parcelable {

    override fun getImageUrl(): String? = uniqId

    override fun getDescription(): String? = timestamp

    override fun getTitle(): String? = screenTitle

    override fun getSubtitle(): String? = screenText

    override fun getButtonLabel(): String? = screenUrl

    /**
     * Returning 0 states that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uniqId)
        out.writeString(timestamp)
        out.writeString(screenTitle)
        out.writeString(screenText)
        out.writeString(screenUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcFtiCustomScreenContent> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CcFtiCustomScreenContent> {
        override fun createFromParcel(source: Parcel): CcFtiCustomScreenContent {

            // Reads in the same order writeToParcel wrote; readString may give null, which every
            // parameter accepts.
            return CcFtiCustomScreenContent(
                source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString()
            )
        }

        override fun newArray(size: Int): Array<CcFtiCustomScreenContent?> {
            return arrayOfNulls(size)
        }
    }
}
