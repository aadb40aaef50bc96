/*
 * Models one FTI screen entry from config behind the FtiScreen interface. It turns the raw name
 * string into a screen type, and it exposes the private enabled and isNewVariant flags and the
 * content list through interface methods.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.generic.FtiScreen

/**
 * Config data model for an FTI screen.
 *
 */
@JsonClass(generateAdapter = true)
@Parcelize
class CcFtiScreen(
    @Json(name = "id")
    override val id: String? = null,
    @Json(name = "name")
    override val name: String? = null,
    @Json(name = "enabled")
    private val enabled: Boolean? = false,
    @Json(name = "isNewVariant")
    private val isNewVariant: Boolean? = false,
    /**
     * Content config object for the screen.
     */
    private val content: List<CcFtiCustomScreenContent> = emptyList()
) : FtiScreen {

    /**
     * Never null, because the parameter is non-null and a missing key falls back to the empty-list
     * default.
     */
    override fun getCustomContents(): List<CcFtiCustomScreenContent> = content
    /**
     * Returns the raw nullable flag, so an explicit JSON null gives null instead of the false
     * default.
     */
    override fun isVisible() = enabled
    /**
     * Matches name exactly and with case; a null or unlisted name, such as "Region", maps to
     * Undefined.
     */
    override fun getScreenType(): FtiScreen.ScreenType = when (name) {
        "custom" -> FtiScreen.ScreenType.Custom
        "region" -> FtiScreen.ScreenType.RegionSelection
        "startupBehavior" -> FtiScreen.ScreenType.StartupBehavior
        "pinCode" -> FtiScreen.ScreenType.PinCode
        "themeSelection" -> FtiScreen.ScreenType.ThemeSelection
        "languageSelection" -> FtiScreen.ScreenType.LanguageSelection
        "viewControl" -> FtiScreen.ScreenType.ViewControl
        "privacyPolicy" -> FtiScreen.ScreenType.PrivacyPolicy
        "ageRating" -> FtiScreen.ScreenType.AgeRating
        else -> FtiScreen.ScreenType.Undefined
    }

    /**
     * Reports the isNewVariant flag, which is false when the key was absent.
     */
    override fun isRequired(): Boolean? = isNewVariant
}
