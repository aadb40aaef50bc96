package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.generic.parentalrating.AgeRating
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.config.model.tv.BaseTvProbeParams

/**
 * App-level settings within Config. Only getStyleSettings, getTranslationLanguages, minAppVersion,
 * getRefreshRate and getSessionTimeout are non-null, so callers must null-check every other
 * getter. getTranslationLanguages returns a mutable map.
 */
interface AppConfig : Parcelable, Component {
    /**
     * Returns the style root.
     * It contains colors, images, fonts and default style assignments.
     */
    fun getStyleSettings(): StyleSettings

    fun getMiscellaneous(): Miscellaneous?

    fun getAgeRatings(): Map<String?, AgeRating?>?

    fun getUarSettings(): UarSettings?

    fun getStartupSettings(): StartupSettings?

    fun getEpgSettings(): EpgSettings?

    fun getTvProbeParams(): List<BaseTvProbeParams?>?

    fun getTranslationLanguages(): MutableMap<String?, TranslationLanguage?>

    /**
     * Returns the minimal version code of the current app.
     * It is used to restrict too old app versions to be used.
     *
     * @return version code.
     */
    val minAppVersion: Int

    fun getMiniEpgSettings(): MiniEpgSettings?

    fun getAudioSubtitles(): AudioSubtitles?

    /**
     * Returns the the current telemetry service refresh msec in millisecond
     */
    fun getRefreshRate(): Int

    fun getFtiSettings(): FtiSettings?

    fun getSessionTimeout(): Long

    fun getImageSettings(): ImageSettings?

    fun getManualScanParams(): ManualScanParams?

    fun getCountryCode(): String?

    fun getVodUpsellSettings(): VodUpsellSettings?

    fun getPlayerSettings(): PlayerSettings?

    fun getDefaultLanguageSettings(): DefaultLanguageSettings?

    fun getRecordingsSettings(): RecordingsSettings?

    fun getContentMarkers(): ContentMarkers?
}
