package tv.caldelio.threeready.api.config

import tv.caldelio.lib.di.Component
import java.io.IOException

/**
 * Config service handler
 *
 */
interface ConfigServiceHandler : Component {
    /**
     * Unlike performForceCaching, updateConfig and performCaching, no IOException is declared here.
     */
    fun updateTranslations()

    /**
     * Start the forced update of the channels and the broadcasts.
     */
    @Throws(IOException::class)
    fun performForceCaching()

    /**
     * The current config language (first element of the resolution for example).
     */
    fun getCurrentLanguage(): String

    /**
     * Download the config now, cache it and save its API endpoints.
     */
    @Throws(IOException::class)
    fun updateConfig()

    /**
     * Start the update of the channels and the broadcasts.
     */
    @Throws(IOException::class)
    fun performCaching()
}
