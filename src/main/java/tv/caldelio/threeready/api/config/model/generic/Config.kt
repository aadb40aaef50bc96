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
    fun getLayoutConfig(): LayoutConfig

    /**
     * App config related settings.
     */
    fun getAppConfig(): AppConfig?
    fun getContentConfig(): ContentConfig?
    fun getStartupHints(): List<Hint?>?
    fun getPopupHints(): List<Hint?>?
    fun getInfoHints(): List<Hint?>

    /**
     * Settings for api the calls.
     */
    fun getApiConfig(): ApiConfig?
    fun getDebugMode(): Boolean?

    fun getFeatureControl(): FeatureControl?
}
