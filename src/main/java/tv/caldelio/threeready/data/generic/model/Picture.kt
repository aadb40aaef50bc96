package tv.caldelio.threeready.data.generic.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import app.parcel.BinaryClassMarker
import app.picture.PictureShape

/**
 * The default constructor of the class.
 *
 * @param url The url of the images.
 * @param shape type of the images that should be taken from the url.
 */
@BinaryClassMarker
class Picture(
    var url: String? = null,
    var shape: PictureShape? = null
) : Parcelable {

    /**
     * Alternate constructor of the class.
     *
     * @param url The url of the images.
     * @param type type of the images that should be taken from the url.
     */
    constructor(url: String?, type: String?) : this(url, PictureShape.fromType(type))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        // A 0/1 flag precedes the shape name so a null shape survives the round trip;
        // createFromParcel must read url, flag, then name only when the flag is 1.
        if (shape == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(shape!!.name)
        }
    }

    class PictureCreator : Creator<Picture> {
        override fun createFromParcel(`in`: Parcel): Picture {
            val url = `in`.readString()
            // valueOf throws IllegalArgumentException if the written name no longer matches a
            // PictureShape constant.
            val shape = if ((`in`.readInt() == 0)) null else PictureShape.valueOf(
                `in`.readString()!!
            )
            return Picture(url, shape)
        }

        override fun newArray(size: Int): Array<Picture?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<Picture> = PictureCreator()
    }
}
