package tv.caldelio.threeready.api.config.model.local

import android.os.Parcelable
import tv.caldelio.lib.di.Component

/**
 * Root of the device-local configuration. Every section getter is non-null, so each section is
 * always present. Only the region and the language list may be null.
 */
interface LocalConfig : Component, Parcelable{

    /**
     * Get notification settings
     */
    val notificationSettings: NotificationSettings

    /**
     * Current region
     */
    fun getRegion(): String?

    /**
     * Get offline mode settings
     */
    val offlineModeSettings: OfflineModeSettings

    /**
     * Get playback settings
     */
    val playbackSettings: PlaybackSettings

    /**
     * Get fti settings
     */
    val ftiSettings: FtiSettings

    /**
     * Get list of available languages
     */
    fun getAvailableLanguages(): List<String>?

    /**
     * Get cache settings
     */
    val cacheSettings: CacheSettings

    /**
     * Get app settings
     */
    val appSettings: AppSettings
}
