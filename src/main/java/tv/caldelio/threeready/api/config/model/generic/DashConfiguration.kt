package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface for the dash configuration.
 *
 */
interface DashConfiguration : Parcelable {
    /**
     * Each configuration group is nullable, so callers must handle a missing one.
     */
    fun getDebugConfiguration(): DebugConfiguration?

    fun getStreamingConfiguration(): StreamingConfiguration?

    fun getErrorConfiguration(): ErrorConfiguration?
}
