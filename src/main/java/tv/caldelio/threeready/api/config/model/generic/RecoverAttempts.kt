/*
 * Parcelable wrapper around a single nullable maximum attempt count.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

interface RecoverAttempts : Parcelable {

    /**
     * @return Max attempts
     */
    val maxAttempts: Int?
}
