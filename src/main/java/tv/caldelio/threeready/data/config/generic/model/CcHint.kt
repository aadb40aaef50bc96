/*
 * Holds one configurable hint read from JSON (an id, a title, per-language image lists and two
 * optional enabled flags) and passes it between Android components as a Parcelable. Callers reach
 * the images through steps, which picks a language list, and through getText, which returns one
 * entry by position. The nested Images class writes its three lists in a fixed order, and its
 * CREATOR reads them back in that same order. writeToParcel and CREATOR.createFromParcel must stay
 * in step: every nullable field is preceded by an int flag, 0 for null and 1 for present.
 */
package tv.caldelio.threeready.data.config.generic.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.threeready.api.config.model.generic.Hint
import tv.caldelio.threeready.api.generic.LocaleUtils

@BinaryClassMarker
@JsonClass(generateAdapter = true)
class CcHint(
    @Json(name = "id") private val id: String? = null,
    @Json(name = "title") private val title: String? = null,
    @Json(name = "Images") private val hintImages: Images? = null,
    @Json(name = "enabled_settings") val enabledSettings: Boolean? = null,
    @Json(name = "enabled_tutorial") val enabledTutorial: Boolean? = null
) : Hint {
    override fun getId() = id
    fun getTitle() = title
    /**
     * A hint is selectable only with at least two steps. A missing image list counts as zero, so a
     * hint with one image or none is not selectable.
     */
    override fun isSelectable() = countImages() > 1

    /**
     * Returns null in two cases: when steps is null, through the ?. call, and when pos is out of
     * range. For example, pos 3 on a three-entry list makes List.get throw, and that error is
     * logged.
     */
    override fun getText(pos: Int) = try {
        steps?.get(pos)
    } catch (e: IndexOutOfBoundsException) {
        Log.e(TAG, "cannot retrieve image from pos: $pos" + "language: ${LocaleUtils.getLanguageCode()}", e)
        null
    }

    fun getHintImages() = hintImages

    private fun countImages() = steps?.size ?: 0
    // Every language currently falls back to the English images.
    override val steps get() = when (LocaleUtils.getLanguageCode()) {
            LocaleUtils.getLanguageCode() -> this.hintImages?.getEnglishImages()
            else -> this.hintImages?.getEnglishImages()
    }

    @JsonClass(generateAdapter = true)
    @BinaryClassMarker
    class Images(
        @Json(name = "en") private val en: List<String>? = null,
        @Json(name = "fr") private val fr: List<String>? = null,
        @Json(name = "nl") private val nl: List<String>? = null
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * Writes en, fr and nl in that order. createFromParcel reads them back in the same order,
         * so reordering one side without the other would swap languages.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(getEnglishImages())
            dest.writeStringList(getFrenchImages())
            dest.writeStringList(getDutchImages())
        }

        fun getEnglishImages() = en
        fun getFrenchImages() = fr
        fun getDutchImages() = nl
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Images> = object : Parcelable.Creator<Images> {
                override fun createFromParcel(parcel: Parcel) = Images(
                    en = parcel.createStringArrayList(),
                    fr = parcel.createStringArrayList(),
                    nl = parcel.createStringArrayList()
                )
                override fun newArray(size: Int) = arrayOfNulls<Images>(size)
            }
        }
    }

    override fun describeContents() = 0
    /**
     * Field order here is the parcel layout: id, title, then a flag-prefixed Images, then each
     * Boolean as a presence flag followed by 1 for true or 0 for false. For example,
     * enabledSettings = false writes 1, 0, while null writes just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        if (hintImages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            hintImages.writeToParcel(dest, flags)
        }
        if (enabledSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enabledSettings) 1 else 0)
        }
        if (enabledTutorial == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enabledTutorial) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CcHint> = object : Parcelable.Creator<CcHint> {
            // Reads each presence flag before deciding whether a value follows. A 0 flag consumes
            // no further ints, which keeps the later reads aligned with what writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel) = CcHint(
                id = parcel.readString(),
                title = parcel.readString(),
                hintImages = if (parcel.readInt() == 0) {
                    null
                } else {
                    Images.CREATOR.createFromParcel(parcel)
                },
                enabledSettings = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                enabledTutorial = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
            )
            override fun newArray(size: Int) = arrayOfNulls<CcHint>(size)
        }

        /**
         * Log tag used by getText when a position is out of range.
         */
        private val TAG = CcHint::class.java.canonicalName
    }
}
