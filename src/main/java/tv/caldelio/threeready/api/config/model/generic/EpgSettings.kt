/*
 * Exposes EPG date and time formats, day range, channels per page and refresh interval, each
 * possibly null.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface for the epgSettings config.
 *
 */
interface EpgSettings : Parcelable {
    fun getDateFormat(): String?
    fun getTimeFormat(): String?
    fun getDaysBefore(): Int?
    fun getDaysAfter(): Int?
    fun getChannelsPerPage(): Int?
    fun getRefreshMinutes(): Int?
}
