package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface to proxy the streaming configuration settings.
 */
interface StreamingConfiguration : Parcelable {
    /**
     * The buffer configuration.
     */
    val bufferConfiguration: BufferConfiguration?
    /**
     * Indicates if the low latency is enabled or not.
     */
    val isLowLatency: Boolean?
    /**
     * The gaps configuration settings.
     */
    val gapsConfiguration: GapsConfiguration?
    /**
     * The DRM protection configuration.
     */
    val protectionConfiguration: ProtectionConfiguration?
}
