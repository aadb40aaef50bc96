package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface for dash error configuration.
 *
 */
interface ErrorConfiguration : Parcelable {
    /**
     * Nullable, so callers must handle a config without recover attempts.
     */
    val recoverAttempts: RecoverAttempts?
}
