/*
 * Describes one entry of the main settings menu by its type, title and icon. The type enum is
 * Parcelable: it writes itself as its constant name, and CREATOR rebuilds it from that name.
 */
package tv.caldelio.threeready.ui.settings.model

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

/**
 * Fields model for the main parts of the settings menu
 *
 */
data class MainSettingsItem(
        val type: MainItemType,
        val title: String,
        val icon: Drawable,
) {
    enum class MainItemType : Parcelable {
        PARENTAL_CONTROL,
        PIN_PROTECT,
        LANGUAGE,
        CHANNEL_LINEUP,
        ABOUT_APP,
        LOG_OUT,
        DEVICE_SETTINGS,
        PRIVACY_POLICY,
        VIEW_CONTROL,
        REGION_SELECTION,
        DEVICE_MANAGEMENT,
        RECORDINGS,
        THEME_SELECTION;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the constant name is written, so a parcel can be read back as long as that name
            // still exists in the enum.
            out.writeString(name)
        }

        class MainItemTypeCreator : Parcelable.Creator<MainItemType> {
            override fun createFromParcel(parcel: Parcel): MainItemType {
                // valueOf throws if the name matches no constant, and the !! throws on a null
                // string.
                return MainItemType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MainItemType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MainItemType> = MainItemTypeCreator()
        }
    }
}
