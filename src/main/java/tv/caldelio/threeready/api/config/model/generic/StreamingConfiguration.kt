package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface to proxy the streaming configuration settings.
 */
interface StreamingConfiguration : Parcelable {
    /**
     * The buffer configuration.
     */
    fun getBufferConfiguration(): BufferConfiguration?

    /**
     * Indicates if the low latency is enabled or not.
     */
    fun isLowLatency(): Boolean?

    /**
     * The gaps configuration settings.
     */
    fun getGapsConfiguration(): GapsConfiguration?

    /**
     * The DRM protection configuration.
     */
    fun getProtectionConfiguration(): ProtectionConfiguration?
}
