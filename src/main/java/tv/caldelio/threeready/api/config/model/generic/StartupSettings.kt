package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * Interface to proxy the startup settings from backend configuration.
 */
interface StartupSettings : Parcelable {
    /**
     * Indicate if the startup playback is enabled or not.
     */
    val isStartupEnabled: Boolean
}
