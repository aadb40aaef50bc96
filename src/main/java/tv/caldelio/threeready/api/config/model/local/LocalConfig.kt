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
    fun getNotificationSettings(): NotificationSettings

    /**
     * Current region
     */
    fun getRegion(): String?

    /**
     * Get offline mode settings
     */
    fun getOfflineModeSettings(): OfflineModeSettings

    /**
     * Get playback settings
     */
    fun getPlaybackSettings(): PlaybackSettings

    /**
     * Get fti settings
     */
    fun getFtiSettings(): FtiSettings

    /**
     * Get list of available languages
     */
    fun getAvailableLanguages(): List<String>?

    /**
     * Get cache settings
     */
    fun getCacheSettings(): CacheSettings

    /**
     * Get app settings
     */
    fun getAppSettings(): AppSettings
}
