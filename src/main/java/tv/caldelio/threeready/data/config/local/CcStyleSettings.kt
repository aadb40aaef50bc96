/*
 * Holds the button and font style, each defaulting to DEFAULT when its JSON key is absent, and
 * exposes them as StyleSettings. Parceling writes both styles as Parcelables in a fixed order, and
 * CREATOR reads them back in that same order.
 */
package tv.caldelio.threeready.data.config.local

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.generic.ButtonStyle
import tv.caldelio.threeready.api.config.model.generic.FontStyle
import tv.caldelio.threeready.api.config.model.generic.StyleSettings

@BinaryClassMarker
@JsonClass(generateAdapter = true)
data class CcStyleSettings(
    @Json(name = "button_style")
    override val buttonStyle: ButtonStyle = ButtonStyle.DEFAULT,
    @Json(name = "font_style")
    override val fontStyle: FontStyle = FontStyle.DEFAULT,
) : StyleSettings, Component, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(buttonStyle, flags)
        out.writeParcelable(fontStyle, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CcStyleSettings> {
            // Both reads use this class's class loader and assert non-null, so a parcel holding a
            // null style fails here with NullPointerException.
            override fun createFromParcel(parcel: Parcel) =
                CcStyleSettings(
                    parcel.readParcelable(CcStyleSettings::class.java.classLoader)!!,
                    parcel.readParcelable(CcStyleSettings::class.java.classLoader)!!
                )

            override fun newArray(size: Int): Array<CcStyleSettings?> = arrayOfNulls(size)
        }
    }
}
