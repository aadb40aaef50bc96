package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig

/**
 * Interface for the App config.
 *
 */
interface Config : Parcelable, Component {
    /**
     * The global layout settings.
     */
    val layoutConfig: LayoutConfig
    /**
     * App config related settings.
     */
    val appConfig: AppConfig?
    val contentConfig: ContentConfig?
    fun getStartupHints(): List<Hint?>?
    fun getPopupHints(): List<Hint?>?
    val infoHints: List<Hint?>
    /**
     * Settings for api the calls.
     */
    val apiConfig: ApiConfig?
    fun getDebugMode(): Boolean?

    val featureControl: FeatureControl?
}
