package tv.caldelio.threeready.api.config

import tv.caldelio.lib.di.Component
import java.io.IOException

/**
 * Config service handler
 *
 */
interface ConfigServiceHandler : Component {
    /**
     * Unlike downloadConfig, scheduleUpdate and deleteCache, no IOException is declared here.
     */
    fun stop()

    /**
     * Download and parse the config with the next app start.
     */
    @Throws(IOException::class)
    fun downloadConfig()

    /**
     * The current config language (first element of the resolution for example).
     */
    fun getCurrentLanguage(): String

    /**
     * Schedule the next config update.
     */
    @Throws(IOException::class)
    fun scheduleUpdate()

    /**
     * Delete the cached config and translations.
     */
    @Throws(IOException::class)
    fun deleteCache()
}
