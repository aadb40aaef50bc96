/*
 * Holds a content rating and an adult flag, parcelled as the rating's name followed by a 0/1 int.
 * The constructor is private, so instances come only from the companion factories or from
 * ParentalRatingCreator. Both factories turn a null adult into false. fromString maps free text
 * onto the ContentRating constants.
 */
package tv.caldelio.threeready.api.pc.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker

@BinaryClassMarker
class ParentalRating private constructor(
    val contentRating: ContentRating = ContentRating.Undefined,
    val adult: Boolean = false
) : Parcelable {

    val isAdult: Boolean
        get() = adult

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentRating.name)
        // When reading, any nonzero int counts as true.
        dest.writeInt(if (adult) 1 else 0)
    }

    enum class ContentRating(
        val value: String,
        val rank: Int
    ) {
        /**
         * Undefined and FSK0 share rank 0.
         */
        Undefined("Undefined", 0),
        FSK0("FSK0", 0),
        FSK6("FSK6", 6),
        FSK12("FSK12", 12),
        FSK16("FSK16", 16),
        FSK18("FSK18", 18);

        companion object {

            /**
             * Null gives Undefined. Any text containing "adult" in any case gives FSK18. Otherwise
             * only an exact, case-sensitive match on value counts. For example, "FSK12" gives
             * FSK12, "fsk12" gives Undefined and "Adult" gives FSK18.
             */
            fun fromString(contentRating: String?): ContentRating {
                contentRating
                    ?: return Undefined
                try {
                    if (contentRating.lowercase().contains("adult")) {
                        return FSK18
                    }
                    // first throws when nothing matches, and the catch below turns that into
                    // Undefined.
                    return values().first { it.value == contentRating }
                } catch (e: Exception) {
                    return Undefined // Unknown rating values fall back to Undefined.
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParentalRating> = ParentalRatingCreator()

        /**
         * The rating string goes through fromString, so unknown text yields Undefined instead of
         * failing.
         */
        fun createFromString(contentRating: String? = null, adult: Boolean? = false): ParentalRating {
            return ParentalRating(
                ContentRating.fromString(contentRating),
                adult ?: false
            )
        }

        fun create(contentRating: ContentRating = ContentRating.Undefined, adult: Boolean? = false): ParentalRating {
            return ParentalRating(
                contentRating,
                adult ?: false
            )
        }
    }

    class ParentalRatingCreator : Parcelable.Creator<ParentalRating> {
        override fun createFromParcel(parcel: Parcel): ParentalRating {
            return ParentalRating(
                ContentRating.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ParentalRating?> {
            return arrayOfNulls(size)
        }
    }

}
