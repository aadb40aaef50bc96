/*
 * Part of LoggingConfig: a Parcelable with a single nullable flush interval.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

interface Metrics : Parcelable {

    /**
     * @return Flush interval
     */
    fun getFlushInterval(): Int?
}
