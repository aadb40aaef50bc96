/*
 * Holds the first and second default subtitle languages as nullable strings. They are filled from
 * JSON by the generated Moshi adapter and can also be flattened into an Android Parcel. Both
 * values default to null when they are absent.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.generic.DefaultLanguageSettings

@JsonClass(generateAdapter = true)
@BinaryClassMarker
data class CCDefaultLanguageSettings(
        @Json(name = "default_first_subtitle_language")
        val defaultFirstSubtitleLanguage: String? = null,

        @Json(name = "default_second_subtitle_language")
        val defaultSecondSubtitleLanguage: String? = null
) : DefaultLanguageSettings {

    override fun getDefaultSubtitleLanguage(): String? = defaultFirstSubtitleLanguage

    override fun getDefaultAudioLanguage(): String? = defaultSecondSubtitleLanguage

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The first value is written before the second, and createFromParcel reads them back in that
     * same order. Changing the order on one side means changing it on the other.
     */
    override fun writeToParcel(@NonNull out: Parcel, flags: Int) {
        out.writeString(defaultFirstSubtitleLanguage)
        out.writeString(defaultSecondSubtitleLanguage)
    }

    class ParcelCreator : Parcelable.Creator<CCDefaultLanguageSettings> {
        @NonNull
        override fun createFromParcel(@NonNull parcel: Parcel) = CCDefaultLanguageSettings(
                parcel.readString(),
                parcel.readString()
        )

        @NonNull
        override fun newArray(size: Int): Array<CCDefaultLanguageSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @NonNull
        @JvmField
        val CREATOR: Parcelable.Creator<CCDefaultLanguageSettings> = ParcelCreator()
    }
}
