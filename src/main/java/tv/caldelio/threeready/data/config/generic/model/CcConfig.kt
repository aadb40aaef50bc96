/*
 * Holds the parsed configuration sections and exposes them through the Config interface, mapping
 * its own fields onto the interface getters. Layout settings are wrapped once, on first access,
 * together with a DefaultLayoutConfig. The hint list is filtered on every read to return only
 * tutorial entries.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.generic.Config
import tv.caldelio.threeready.api.config.model.generic.Hint
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.data.config.layout.model.CcLayoutConfig
import tv.caldelio.threeready.data.config.layout.model.DefaultLayoutConfig
import tv.caldelio.threeready.data.config.layout.model.FallbackLayoutConfig

/**
 * The cloud config
 */
@JsonClass(generateAdapter = true)
@Parcelize
class CcConfig(
        @Json(name = "api_config")
        override val apiConfig: CcApiConfig? = null,

        @Json(name = "app_config")
        override val appConfig: CcAppConfig? = null,

        @Json(name = "content_config")
        override val contentConfig: CcContentConfig? = null,

        @Json(name = "layout_config")
        val ccLayoutConfig: CcLayoutConfig? = null,

        @Json(name = "feature_control")
        override val featureControl: CcFeatureControl? = null,

        @Json(name = "hints")
        val hints: List<CcHint>? = null,

        @Json(name = "is_local_environment")
        val isLocalEnvironment: Boolean? = null,

        @Json(name = "internet_check_hints")
        val internetCheckHints: List<CcHint>?

) : Config {

    /**
     * Built on the first read of layoutConfig and reused after that. The wrapper is created even
     * when ccLayoutConfig is null, with a DefaultLayoutConfig passed alongside it.
     */
    private val lazyLayoutConfig = lazy {
        FallbackLayoutConfig(ccLayoutConfig, DefaultLayoutConfig())
    }

    override fun getStartupHints(): List<Hint?>? = hints

    /**
     * Popup hints come from the internet_check_hints list, not from hints.
     */
    override fun getPopupHints(): List<Hint?>? = internetCheckHints

    /**
     * Debug mode mirrors is_local_environment and stays null when that key is missing.
     */
    override fun getDebugMode(): Boolean? = isLocalEnvironment

    override val layoutConfig: LayoutConfig
        get() = lazyLayoutConfig.value

    /**
     * Keeps only hints whose enabledTutorial is exactly true, so false and null are both dropped.
     * A null hints list yields an empty list. A new list is built on each access.
     */
    override val infoHints: List<CcHint>
        get() = hints?.filter { it.enabledTutorial == true } ?: listOf()
}
