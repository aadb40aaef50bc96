/*
 * Groups the DASH debug, streaming and error settings, any of which may be null.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface for the dash configuration.
 *
 */
interface DashConfiguration : Parcelable {
    val debugConfiguration: DebugConfiguration?
    val streamingConfiguration: StreamingConfiguration?
    val errorConfiguration: ErrorConfiguration?
}
