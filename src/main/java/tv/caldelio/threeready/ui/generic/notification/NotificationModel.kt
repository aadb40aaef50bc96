package tv.caldelio.threeready.ui.generic.notification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.ui.generic.notification.Notification.DisplayLength

/**
 * Object to pass notifcation data.
 *
 */
@BinaryClassMarker
class NotificationModel(
    /**
     * @return Notification title.
     */
    val title: String?,
    /**
     * @return Subtext of the notification.
     */
    val subtext: String?,
    /**
     * @return Notification error code.
     */
    val errorCode: String?,
    /**
     * Optional icon resource id.
     *
     * @return Notification icon res id.
     */
    val iconId: Int,
    /**
     * How long should the notification be displayed.
     *
     * @return Timeout of the notification.
     */
    val timeOut: DisplayLength?,
    /**
     * Priority value of the notification.
     *
     * @return Priority of the notification.
     */
    val priority: Int
) : Parcelable {

    override fun describeContents(): Int {
        // 0 means no file descriptors are in the parcel.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtext)
        parcel.writeString(errorCode)
        parcel.writeInt(iconId)
        // A flag int marks whether timeOut is present, since an enum cannot be written as a null
        // string. 0 means null, and 1 means the name follows.
        if (timeOut == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(timeOut.name)
        }
        parcel.writeInt(priority)
    }

    /**
     * Class to build Notifications.
     * This strategy is called builder pattern.
     */
    class Builder {

        private var title: String? = null
        private var subtext: String? = null
        private var errorCode: String? = null

        /**
         * 0 is used when no icon was set.
         */
        @DrawableRes
        private var iconId = 0

        /**
         * Builder output therefore never has a null timeOut. Null arises only from direct
         * construction or unparcelling.
         */
        private var timeOut = DisplayLength.LENGTH_MEDIUM
        private var priority = DEFAULT_PRIORITY

        /**
         * Set the title to the notification.
         *
         * @param title Notification title
         */
        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        /**
         * Set the subtext to the notification.
         *
         * @param subtext Notification subtext
         */
        fun setSubtext(subtext: String?): Builder {
            this.subtext = subtext
            return this
        }

        /**
         * Set the error code to the notification. Null or empty values are ignored.
         *
         * @param errorCode Notification error code
         */
        fun setErrorCode(errorCode: String?): Builder {
            // Null or empty input keeps any earlier value. For example, setErrorCode("E1")
            // followed by setErrorCode("") leaves "E1".
            if (errorCode != null && errorCode.isNotEmpty()) {
                this.errorCode = errorCode
            }
            return this
        }

        /**
         * Set the resource id of the icon to the notification.
         *
         * @param iconId Resource id of an icon
         */
        fun setIconId(iconId: Int): Builder {
            this.iconId = iconId
            return this
        }

        /**
         * Specifies the display time of the notification.
         *
         * @param timeout Display length of the notification
         */
        fun setTimeOut(timeout: DisplayLength): Builder {
            this.timeOut = timeout
            return this
        }

        /**
         * Set the priority of a notification.
         *
         * @param priority The importance/priority of this notification.
         */
        fun setPriority(priority: Int): Builder {
            this.priority = priority
            return this
        }

        /**
         * Show the notification.
         *
         * @see Notification.newInstance
         */
        fun show(): Notification {
            // A fresh model is built on each call, so one builder can show the same notification
            // again.
            val notification =
                NotificationModel(title, subtext, errorCode, iconId, timeOut, priority)
            return Notification.newInstance(notification)
        }

        fun showDelayed(delay: Int): Notification {
            val notification =
                NotificationModel(title, subtext, errorCode, iconId, timeOut, priority)
            return Notification.newInstance(notification)
        }

        companion object {
            const val DEFAULT_PRIORITY = 100
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationModel> =
            object : Parcelable.Creator<NotificationModel> {
                override fun createFromParcel(parcel: Parcel): NotificationModel {
                    // Reads must follow the exact order of writeToParcel: title, subtext,
                    // errorCode, iconId, timeOut flag, optional timeOut name, priority. Any
                    // mismatch shifts every later field.
                    return NotificationModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else Notification.DisplayLength.valueOf(
                            parcel.readString()!!
                        ),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<NotificationModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
