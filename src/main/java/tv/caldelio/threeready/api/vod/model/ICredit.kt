package tv.caldelio.threeready.api.vod.model

import android.os.Parcelable

/**
 *  Represents a credit.
 */
interface ICredit : Parcelable {
    /**
     * Start time of the credit.
     */
    val startTime: Long

    /**
     * End time of the credit.
     */
    val endTime: Long

    /**
     * Indicates if the credit was redeemed.
     */
    val isRedeemed: Boolean

    /**
     * Indicates if the credit is still active.
     *
     * @return True if the current time is after the start time and before the end time.
     */
    fun isActiveNow(): Boolean {
        // Bounds are epoch milliseconds and exclusive, so the credit is inactive at exactly
        // startTime or endTime.
        val currentTime = System.currentTimeMillis()
        return startTime < currentTime && currentTime < endTime
    }

}
