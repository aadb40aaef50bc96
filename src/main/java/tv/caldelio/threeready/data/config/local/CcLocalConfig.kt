/*
 * Holds the local configuration as six required settings groups plus an optional initial app order
 * and default PIN, read from JSON with snake_case keys. It is also parcelable, and Moshi finds its
 * generated CcLocalConfigJsonAdapter by name.
 */
package tv.caldelio.threeready.data.config.local

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.local.LocalConfig

@Parcelize
@JsonClass(generateAdapter = true)
data class CcLocalConfig(

    @Json(name = "fti_settings")
    override val ftiSettings: CcFtiSettings,

    @Json(name = "application_settings")
    override val appSettings: CcAppSettings,

    @Json(name = "playback_settings")
    override val playbackSettings: CcPlaybackSettings,

    @Json(name = "cache_settings")
    override val cacheSettings: CcCacheSettings,

    @Json(name = "notification_settings")
    override val notificationSettings: CcNotificationSettings,

    @Json(name = "offline_mode_settings")
    override val offlineModeSettings: CcOfflineModeSettings,

    @Json(name = "initial_app_order")
    val initialAppOrder: List<String>? = null,

    @Json(name = "default_pin")
    val defaultPin: String? = null

) : LocalConfig, Component {

    /**
     * Returns null unconditionally, so this config supplies no region.
     */
    override fun getRegion(): String? = null

    /**
     * Likewise always null, so no language list comes from this config.
     */
    override fun getAvailableLanguages(): List<String>? = null
}
