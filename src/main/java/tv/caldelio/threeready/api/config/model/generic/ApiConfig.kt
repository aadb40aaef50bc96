package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable
import tv.caldelio.lib.di.Component

/**
 * Interface for the api config building.
 *
 */
interface ApiConfig : Parcelable, Component {
    /**
     * Returns the base url
     */
    fun getBaseUrl(): String?

    /**
     * Returns the endpoints
     */
    val endpoints: Map<String, Map<String, String>>?

    fun getApiKey(): String?

    /**
     * Returns the default number of items a module shows (the page_size config value)
     */
    fun getDefaultItemCount(): Int?

    /**
     * Returns the timeout of the network call in milliseconds
     */
    fun getTimeoutMs(): Long?

    /**
     * Returns the time between auth token refresh API calls
     */
    fun getRefreshInterval(): Long?

    /**
     * Returns how long the api data stays cached in milliseconds.
     */
    fun getCacheDuration(): Long?
}
