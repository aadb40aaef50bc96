package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface to proxy the branovex specific settings from a player configuration.
 */
interface LiveConfigBranovexSettings : Parcelable {
    /**
     * The max bitrate for the live streams.
     */
    fun getMaxBitrate(): Int?

    /**
     * Indicate if the live streams should be delivered with low latency.
     */
    fun isLowLatency(): Boolean?
}
