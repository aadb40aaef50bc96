package tv.caldelio.threeready.api.config.model.page

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the type can be parcelled along with its page config.
 */
@Parcelize
enum class PageType : Parcelable {
    /**
     * Default config page containing modules.
     */
    MODULAR_PAGE,

    /**
     * Static pages used only for localisation purposes.
     * They define basic UI elements and use translations
     * from the config service to fill the template.
     */
    STATIC_PAGE,

    /**
     * Default pages which is defined locally in APK.
     */
    DEFAULT_PAGE
}
