package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface for the debug configuration.
 *
 */
interface DebugConfiguration : Parcelable {
    /**
     * Nullable, so callers need a default log level when it is absent.
     */
    val logLevel: Int?
}
