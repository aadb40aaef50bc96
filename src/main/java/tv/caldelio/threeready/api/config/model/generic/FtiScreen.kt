package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * One screen of the Fti flow; the screen type is never null, while visibility and the required
 * flag may be.
 */
interface FtiScreen : Parcelable {

    /**
     * @return Id
     */
    val id: String?
    /**
     * @return Custom screen name
     */
    val name: String?
    /**
     * @return Slide content type
     */
    fun getScreenType():ScreenType

    /**
     * @return Slide content
     */
    fun getCustomContents(): List<FtiCustomScreenContent>

    /**
     * @return Visibility of the screen
     */
    fun isVisible(): Boolean?

    /**
     * @return Required flag
     */
    fun isRequired(): Boolean?

    enum class ScreenType {
        // Undefined sits beside the real types, giving a value for screens of no listed type.
        PrivacyPolicy,
        AgeRating,
        PinCode,
        RegionSelection,
        ViewControl,
        LanguageSelection,
        StartupBehavior,
        ThemeSelection,
        Custom,
        Undefined
    }
}
