package tv.caldelio.threeready.api.config

import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.generic.ApiConfig
import tv.caldelio.threeready.api.config.model.generic.ConfigResponse
import tv.caldelio.threeready.api.config.model.local.FontConfig
import java.io.InputStream

/**
 * Interface for cache proxy implementation.
 *
 */
interface ConfigCacheProxy : Component {
    /**
     * Nullable result: callers must handle the case where no config is available for the language.
     */
    fun loadConfig(configLanguage: String): ConfigResponse?

    @Throws(Exception::class)
    fun getFontConfigs(): Array<FontConfig>

    fun getTranslations(currentLanguage: String): Map<String, Map<String, String>>

    fun saveApiConfig(config: ApiConfig)

    fun loadCachedConfig(configLanguage: String): ConfigResponse?

    fun storeFile(inputStream: InputStream, targetPath: String)


    /**
     * Save the current state off a shown type hint
     */
    fun setHintEnabled(hint: String, state: Boolean)

    /**
     * Check if the hint type is already shown or not
     */
    fun isHintShown(hintId: String): Boolean

    /**
     * Takes the same nested map shape that getTranslations returns.
     */
    fun saveTranslations(translations: Map<String, Map<String, String>>)
}
