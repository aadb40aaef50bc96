package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Represents Branovex specific abr settings.
 *
 */
interface AbrBranovexSettings : Parcelable {
    /**
     * Get the ABR switch threshold.
     *
     * @return The ABR switch threshold.
     */
    fun getSwitchThreshold(): Float?

    /**
     * Get the ABR min bitrate value.
     *
     * @return The ABR min bitrate.
     */
    fun getMinBitrate(): Long?

    /**
     * Get the ABR max bitrate value.
     *
     * @return The ABR max bitrate.
     */
    fun getMaxBitrate(): Long?

    /**
     * Get the ABR buffer duration value.
     *
     * @return The ABR buffer duration.
     */
    fun getBufferDuration(): Long?
}
