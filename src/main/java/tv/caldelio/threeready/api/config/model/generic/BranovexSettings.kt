/*
 * Groups the Branovex ABR, buffering and live config settings, each of which may be null, so
 * callers check before use.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface for the BranoVex settings parsing
 *
 */
interface BranovexSettings : Parcelable {
    val abrSettings: AbrBranovexSettings?
    val bufferingSettings: BufferingBranovexSettings?
    val liveConfigSettings: LiveConfigBranovexSettings?
}
