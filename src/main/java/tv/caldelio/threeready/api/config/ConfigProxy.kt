package tv.caldelio.threeready.api.config

import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.generic.TranslationLanguage
import tv.caldelio.threeready.api.config.model.generic.VersionMetadata
import java.io.IOException
import java.io.InputStream

/**
 * Interface for build specific implementations.
 *
 */
interface ConfigProxy : Component {
    /**
     * return the url where we can get the config from.
     */
    val configUrl: String

    /**
     * open the config stream.
     */
    @Throws(IOException::class)
    fun openConfigStream(): InputStream

    /**
     * provide the version metadata for the latest build.
     */
    fun getVersionMetadata(): VersionMetadata

    /**
     * Build translations of the template languages in order to display translation keys in testing mode.
     */
    fun buildTranslations(languages: Map<String, TranslationLanguage>): Map<String, Map<String, String>>
}
