package tv.caldelio.threeready.api.generic.model

import android.os.Parcelable

/**
 * Model interface of parental control settings, which represents parental control settings data for app
 */
interface IParentalControlSettings : Parcelable {

    /**
     * Boolean identifier to represent the state of parental control settings.
     * @return True if parental control settings is enabled, else False.
     */
    fun enabled(): Boolean
}
