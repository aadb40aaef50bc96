/*
 * Parcelable holder whose only value is a nullable LoggingConfig.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

interface UarSettings : Parcelable {

    /**
     * @return Logging config
     */
    val loggingConfig: LoggingConfig?
}
