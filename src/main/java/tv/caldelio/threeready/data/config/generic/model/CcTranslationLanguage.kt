/*
 * Holds one translation language entry read from the JSON keys "url", "image", "default" and
 * "disabled", and exposes it through TranslationLanguage and Parcelable. getCode returns url,
 * isEnabled returns the "default" value and isRightToLeft returns the "disabled" value. The JSON
 * adapter writes those keys back through these same getters, so the getter mapping and the adapter
 * must change together. In a Parcel, url and image come first, then each Boolean is written as a
 * presence int followed, only when present, by a 0/1 value.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.generic.TranslationLanguage

/**
 * CC translation model.
 *
 */
@JsonClass(generateAdapter = true)
@BinaryClassMarker
class CcTranslationLanguage(
    @Json(name = "url") private val url: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "default") private val isDefault: Boolean? = null,
    @Json(name = "disabled") private val isDisabled: Boolean? = false
) : TranslationLanguage {
    override val isEnabled: Boolean?
        get() = isDefault

    override val isRightToLeft: Boolean?
        get() = isDisabled

    override
    fun getCode(): String? {
        return url
    }

    /**
     * Reads in the order writeToParcel wrote. A presence int of 0 yields null without reading a
     * second int, which keeps the stream aligned.
     */
    class TranslationLanguageCreator : Parcelable.Creator<CcTranslationLanguage> {
        override fun createFromParcel(source: Parcel): CcTranslationLanguage {
            return CcTranslationLanguage(
                source.readString(),
                source.readString(),
                source.readInt().takeIf { it != 0 }?.let { { source.readInt() != 0 }() },
                source.readInt().takeIf { it != 0 }?.let { { source.readInt() != 0 }() }
            )
        }

        override fun newArray(size: Int): Array<CcTranslationLanguage?> {
            return arrayOfNulls(size)
        }
    }

    override
    fun describeContents(): Int {
        return 0
    }

    override
    fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(image)
        // Example: with isDefault true and isDisabled null, the ints 1, 1, 0 are written after the
        // two strings.
        if (isDefault == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDefault) 1 else 0)
        }
        if (isDisabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDisabled) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcTranslationLanguage> = TranslationLanguageCreator()
    }
}
