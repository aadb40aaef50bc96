package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.generic.parentalrating.AgeRating
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers
import tv.caldelio.threeready.api.config.model.tv.BaseTvProbeParams

/**
 * App-level settings within Config. Only styleSettings, translationLanguages, ageMapping,
 * maxChannelNumberLength, channelTriggerDelay and loadingSpinnerThreshold are non-null, so callers
 * must null-check every other property.
 */
interface AppConfig : Parcelable, Component {
    /**
     * Returns the style root.
     * It contains colors, images, fonts and default style assignments.
     */
    val styleSettings: StyleSettings

    val miscellaneous: Miscellaneous?

    val ageMapping: Map<String, AgeRating?>

    val uarSettings: UarSettings?

    val startupSettings: StartupSettings?

    val epgSettings: EpgSettings?

    val tvProbeParams: List<BaseTvProbeParams>

    val translationLanguages: Map<String, TranslationLanguage>

    /**
     * The most digits a channel number typed on the remote can have.
     */
    val maxChannelNumberLength: Int

    val miniEpgSettings: MiniEpgSettings?

    val audioSubtitles: AudioSubtitles?

    /**
     * The delay in milliseconds after the last typed digit before the channel number is tuned.
     */
    val channelTriggerDelay: Int

    val ftiSettings: FtiSettings?

    /**
     * The delay in milliseconds before a loading spinner is shown.
     */
    val loadingSpinnerThreshold: Long

    val imageSettings: ImageSettings?

    val manualScanParams: ManualScanParams?

    val segmentId: String?

    val vodUpsellSettings: VodUpsellSettings?

    val playerSettings: PlayerSettings?

    val defaultLanguageSettings: DefaultLanguageSettings?

    val recordingsSettings: RecordingsSettings?

    val contentMarkers: ContentMarkers?
}
