package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable
import tv.caldelio.threeready.api.config.model.error.ErrorConfig

/**
 * Interface for the parsed config.
 *
 */
interface ConfigResponse : Parcelable {
    /**
     * Returns the message coming from the backend. Used on error response for presentation.
     */
    fun getMessage(): String?

    /**
     * Returns the timestamp of the last config update.
     */
    fun getConfigTimestamp(): Long

    /**
     * Returns whether the config is up to date with the server or not.
     */
    fun isUpToDate(): Boolean

    /**
     * Returns the error config coming with this config response.
     */
    val error: ErrorConfig?

    /**
     * Returns the config if the config is present in the response.
     */
    val config: Config
}
