package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface to proxy the protection configuration of the backend configuration.
 */
interface ProtectionConfiguration : Parcelable {
    /**
     * Indicates if the stream is DRM protected or not.
     */
    val isDrmEnabled: Boolean?
}
