/*
 * Holds the parsed layout values as constructor properties and exposes them to UnsafeLayoutConfig
 * through three kinds of member: properties that override directly (language, backgroundImage,
 * title), getters that rename a theme colour property, and getters fixed at null. Colours are the
 * ints as stored. The getters do no conversion and no light/dark fallback, so an absent dark
 * colour stays null even when the light one is set. As a data class it gets equals, hashCode and
 * copy over all constructor properties, and each interface getter is computed again from them on
 * every read.
 */
package tv.caldelio.threeready.data.config.layout.model

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.generic.BackgroundPlayerType
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig

/**
 * The "layout_config" of the cloud config as CcLayoutConfigJsonAdapter reads it: theme colours
 * (parsed to ints), images, texts and mini-player placement. A missing key keeps its default.
 * FallbackLayoutConfig layers it over DefaultLayoutConfig. Of the UnsafeLayoutConfig values only
 * those that name one of these keys are answered from it (background image, title, language,
 * background player type, animation), and the theme colours the screens read under the getters'
 * names: primary text (primaryTextColorDark dark theme and focused, primaryTextColorLight light theme), secondary
 * text (secondaryTextColorDark dark, secondaryTextColorLight light), screen background (backgroundColorDark dark, backgroundColorLight light),
 * settings grid background (secondaryBackgroundColorDark dark, secondaryBackgroundColorLight light), dialog background (overlayBackgroundColorDark
 * dark, overlayBackgroundColorLight light), focused button (focusColorDark dark, focusColorLight light), unfocused button
 * (buttonBackgroundColorDark dark, buttonBackgroundColorLight light), white (colorWhite) and the login and details screens'
 * background (backgroundColor, the "background" key), the notification's background
 * (notificationBackgroundColor, the "notification_background" key). Every other value is absent
 * (null), so the default layout applies.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CcLayoutConfig(
    val blackColor: Int? = null,
    val whiteColor: Int? = null,
    override val language: String? = null,
    val loginBackground: String? = null,
    val landingBackground: String? = null,
    val successColor: Int? = null,
    val highContrast: Int? = null,
    val highContrastReversed: Int? = null,
    val lowContrast: Int? = null,
    val greyFiveHundredDarkColor: Int? = null,
    val greyFillLightColor: Int? = null,
    val blueDarkColor: Int? = null,
    val lowContrastSecondary: Int? = null,
    val greyLight: Int? = null,
    val tvIndicatorLight: Int? = null,
    val tvIndicatorDark: Int? = null,
    val tvLabelColorsA1HotRedLightPrimary: Int? = null,
    val tvLabelColorsA1HotRedDarkPrimary: Int? = null,
    val tvLabelColorsA1CoolBlueLightPrimary: Int? = null,
    val tvLabelColorsA1CoolBlueDarkPrimary: Int? = null,
    val tvOverlayBackgroundA1GrayLight: Int? = null,
    val tvOverlayBackgroundA1GrayDark: Int? = null,
    val tvFunctionalLightActiveadblock: Int? = null,
    val tvFunctionalDarkActiveadblock: Int? = null,
    val tvBackgroundLightPrimary: Int? = null,
    val tvBackgroundLightSecondary: Int? = null,
    val tvBackgroundLightTertiary: Int? = null,
    val tvButtonBackgroundA1GrayLightPrimary: Int? = null,
    val tvButtonBackgroundA1GrayLightSecondary: Int? = null,
    val tvButtonBackgroundA1HotRedLightSelected: Int? = null,
    val tvButtonBackgroundA1CoolBlueLightSelected: Int? = null,
    val tvFillColorsA1GrayLightPrimary: Int? = null,
    val tvFillColorsA1GrayLightSecondary: Int? = null,
    val tvFillColorsA1GrayLightTertiary: Int? = null,
    val tvFillColorsA1GrayLightQuaternary: Int? = null,
    val tvLabelColorsA1GrayLightPrimary: Int? = null,
    val tvLabelColorsA1GrayLightSecondary: Int? = null,
    val tvLabelColorsA1GrayLightTertiary: Int? = null,
    val tvLabelColorsA1GrayLightQuaternary: Int? = null,
    val tvOverlayBackgroundA1GrayLightNoBlurSupported: Int? = null,
    val tvButtonA1GrayLightSelected: Int? = null,
    val tvStripeItemShadowA1GrayLightSelected: Int? = null,
    val tvStripeItemShadowA1GrayDarkSelected: Int? = null,
    val tvStripeItemShadowA1GrayLightDefault: Int? = null,
    val tvStripeItemShadowA1GrayDarkDefault: Int? = null,
    val tvBackgroundDarkBasePrimary: Int? = null,
    val tvButtonShadowA1GrayLightSelected: Int? = null,
    val tvButtonShadowA1GrayDarkSelected: Int? = null,
    val tvBackgroundDarkBaseSecondary: Int? = null,
    val tvBackgroundDarkBaseTertiary: Int? = null,
    val tvButtonBackgroundA1GrayDarkPrimary: Int? = null,
    val tvButtonBackgroundA1GrayDarkSecondary: Int? = null,
    val tvButtonBackgroundA1HotRedDarkSelected: Int? = null,
    val tvButtonBackgroundA1CoolBlueDarkSelected: Int? = null,
    val tvFillColorsA1GrayDarkPrimary: Int? = null,
    val tvFillColorsA1GrayDarkSecondary: Int? = null,
    val tvFillColorsA1GrayDarkTertiary: Int? = null,
    val tvFillColorsA1GrayDarkQuaternary: Int? = null,
    val tvLabelColorsA1GrayDarkPrimary: Int? = null,
    val tvLabelColorsA1GrayDarkSecondary: Int? = null,
    val tvLabelColorsA1GrayDarkTertiary: Int? = null,
    val tvLabelColorsA1GrayDarkQuaternary: Int? = null,
    val tvOverlayBackgroundA1GrayDarkNoBlurSupported: Int? = null,
    val tvControlsA1GrayDarkActive: Int? = null,
    val tvControlsA1CoolBlueDarkActive: Int? = null,
    val tvButtonA1HotRedDarkSelected: Int? = null,
    val tvButtonA1CoolBlueDarkSelected: Int? = null,
    val welcomeLogo: String? = null,
    override val backgroundImage: String? = null,
    val spinnerIcon: String? = null,
    val backgroundPlayerType: BackgroundPlayerType? = null,
    val playIcon: String? = null,
    val rewindIcon: String? = null,
    val forwardIcon: String? = null,
    val pauseIcon: String? = null,
    val logo: String? = null,
    override val title: String? = null,
    val emptyPageMessage: String? = null,
    val welcomeColor: Int? = null,
    val switchThumbCheckedColor: Int? = null,
    val switchTrackCheckedColor: Int? = null,
    val switchThumbUncheckedColor: Int? = null,
    val switchTrackUncheckedColor: Int? = null,
    val radioButtonCheckedColor: Int? = null,
    val radioButtonUncheckedColor: Int? = null,
    val placeholderBackground: Int? = null,
    val primary: Int? = null,
    val font: Int? = null,
    val placeholderFont: Int? = null,
    val focusedBackground: Int? = null,
    val settingsSubmenuColor: Int? = null,
    val inputCursorColor: Int? = null,
    val errorColor: Int? = null,
    val isPlayAnimated: Boolean? = null,
    val background: Int? = null,
    val notificationBackground: Int? = null,
    val advanced: Boolean? = null,
    val miniPlayerPosX: Float = 0f,
    val miniPlayerPosY: Float = 0f,
    val miniPlayerWidth: Float = 0f,
    val miniPlayerHeight: Float = 0f,
    val playerTransition: Boolean? = null,
    val hideFirstMenuItem: Boolean? = null,
    val miniEpgCardBackground: Int? = null,
    val welcomeBackground: String? = null,
    val secondary: Int? = null,
    val placeholderLight: Int? = null,
    val placeholderDark: Int? = null,
    val channelLogoSet: ChannelLogoSet? = null,
) : UnsafeLayoutConfig {
    /** A copy for a resolved page config. */
    fun resolve(): CcLayoutConfig = copy()

    // Getters of the form get() = null have no backing field; each read returns null whatever the
    // JSON held, so setting a key with a matching name in the config has no effect on them.
    override val cellHeight: Int? get() = null
    // colorWhite reads whiteColor; blackColor has no interface getter, so only callers holding
    // CcLayoutConfig see it.
    override val colorWhite: Int? get() = whiteColor
    override val aspectRatio: Float? get() = null
    override val aspectWidth: Int? get() = null
    override val marginStart: Int? get() = null
    override val marginEnd: Int? get() = null
    override val sectionSpacing: Int? get() = null
    override val itemSpacing: Int? get() = null
    override val paddingStart: Int? get() = null
    override val paddingEnd: Int? get() = null
    override val headerHeight: Int? get() = null
    // None of the colorWhiteAlpha variants is derived from whiteColor; a config with whiteColor
    // set still answers null for alpha 50, 70 and 100.
    override val colorWhiteAlpha50: Int? get() = null
    override val footerHeight: Int? get() = null
    // Unfocused button colours come from the Primary variants:
    // tvButtonBackgroundA1GrayLightPrimary here and tvButtonBackgroundA1GrayDarkPrimary for
    // buttonBackgroundColorDark. No getter reads the Secondary variants.
    override val buttonBackgroundColorLight: Int? get() = tvButtonBackgroundA1GrayLightPrimary
    override val columnCount: Int? get() = null
    override val rowCount: Int? get() = null
    override val gridGap: Int? get() = null
    override val rowSpacing: Int? get() = null
    override val columnSpacing: Int? get() = null
    override val lineHeight: Int? get() = null
    override val cornerRadius: Int? get() = null
    override val shadowRadius: Int? get() = null
    override val alpha: Int? get() = null
    override val colorWhiteAlpha100: Int? get() = null
    // Secondary text uses the Secondary label colours; the Tertiary and Quaternary label colours
    // are parsed, but no getter reads them.
    override val secondaryTextColorLight: Int? get() = tvLabelColorsA1GrayLightSecondary
    override val secondaryTextColorDark: Int? get() = tvLabelColorsA1GrayDarkSecondary
    override val strokeWidth: Int? get() = null
    override val fontFamily: String? get() = null
    // posterUrl, imageUrl and iconUrl are null. Of the image strings parsed here, only
    // backgroundImage reaches the interface; logo, welcomeLogo, spinnerIcon, playIcon and the
    // others are read only through the concrete properties.
    override val posterUrl: String? get() = null
    override val imageUrl: String? get() = null
    override val iconUrl: String? get() = null
    override val iconSize: Int? get() = null
    override val iconPadding: Int? get() = null
    // Focus uses the HotRed selected button background; no getter reads the CoolBlue selected
    // variants, so a config that sets only CoolBlue leaves focus null.
    override val focusColorLight: Int? get() = tvButtonBackgroundA1HotRedLightSelected
    override val focusWidth: Int? get() = null
    override val topOffset: Int? get() = null
    // overlayBackgroundColorDark reads tvOverlayBackgroundA1GrayDark, not the NoBlurSupported
    // variant; the light overlay getter likewise reads tvOverlayBackgroundA1GrayLight.
    override val overlayBackgroundColorDark: Int? get() = tvOverlayBackgroundA1GrayDark
    // Primary text reads the Primary label colours per theme. For example, a config whose
    // tvLabelColorsA1GrayDarkPrimary parsed to -1 answers -1 here and leaves primaryTextColorLight
    // null unless its own key is set.
    override val primaryTextColorDark: Int? get() = tvLabelColorsA1GrayDarkPrimary
    override val notificationBackgroundColor: Int? get() = notificationBackground
    // isAnimated answers the isPlayAnimated flag while animationDuration stays null, so a caller
    // learns whether to animate but gets no duration from this config.
    override val isAnimated: Boolean? get() = isPlayAnimated
    override val animationDuration: Int? get() = null
    override val cacheSize: Int? get() = null
    override val loadingCount: Int? get() = null
    override val retryCount: Int? get() = null
    override val timeout: Int? get() = null
    override val minDelay: Int? get() = null
    override val colorWhiteAlpha70: Int? get() = null
    // The text getters label, hint, subtitle, description and caption are all null. Of the parsed
    // texts, title overrides directly and emptyPageMessage has no interface getter.
    override val label: String? get() = null
    override val hint: String? get() = null
    override val subtitle: String? get() = null
    override val description: String? get() = null
    override val caption: String? get() = null
    override val progressWidth: Int? get() = null
    override val progressHeight: Int? get() = null
    override val previewWidth: Int? get() = null
    override val previewHeight: Int? get() = null
    override val isShowTitle: Boolean? get() = null
    // greyColor is null even though greyLight and greyFiveHundredDarkColor are parsed; no
    // interface getter reads either of them.
    override val greyColor: Int? get() = null
    override val selectorHeight: Int? get() = null
    override val buttonBackgroundColorDark: Int? get() = tvButtonBackgroundA1GrayDarkPrimary
    override val isVisible: Boolean? get() = null
    override val isCompact: Boolean? get() = null
    override val borderWidth: Int? get() = null
    override val padding: Int? get() = null
    override val offsetX: Int? get() = null
    override val offsetY: Int? get() = null
    override val elevation: Int? get() = null
    // scale, speed and ratio are the only Float getters, and all are null; the parsed mini-player
    // Floats for position and size are not exposed through the interface.
    override val scale: Float? get() = null
    override val speed: Float? get() = null
    // backgroundColor reads the plain background property, which is separate from the per-theme
    // screen backgrounds; setting only tvBackgroundLightPrimary leaves backgroundColor null.
    override val backgroundColor: Int? get() = background
    override val maxItems: Int? get() = null
    override val minItems: Int? get() = null
    override val delay: Int? get() = null
    override val startDelay: Int? get() = null
    override val endDelay: Int? get() = null
    override val indicatorSize: Int? get() = null
    override val layer: Int? get() = null
    override val ratio: Float? get() = null
    // color is typed String and fixed at null, unlike the Int colour getters.
    override val color: String? get() = null
    override val maxWidth: Int? get() = null
    override val maxHeight: Int? get() = null
    override val edgeInset: Int? get() = null
    override val stepSize: Int? get() = null
    override val radius: Int? get() = null
    override val thumbnailSize: Int? get() = null
    override val leftMargin: Int? get() = null
    override val overlayBackgroundColorLight: Int? get() = tvOverlayBackgroundA1GrayLight
    override val rightMargin: Int? get() = null
    // backgroundColorLight uses the light Primary background; no getter reads the Tertiary
    // backgrounds of either theme.
    override val backgroundColorLight: Int? get() = tvBackgroundLightPrimary
    override val startIndex: Int? get() = null
    override val endIndex: Int? get() = null
    override val maxColumns: Int? get() = null
    override val maxRows: Int? get() = null
    override val cardSpacing: Int? get() = null
    override val tileWidth: Int? get() = null
    // focusColorDark reads tvButtonBackgroundA1HotRedDarkSelected; a config that sets the light
    // HotRed but not the dark one answers focusColorLight and leaves this null.
    override val focusColorDark: Int? get() = tvButtonBackgroundA1HotRedDarkSelected
    // The settings grid backgrounds use the Secondary backgrounds: tvBackgroundLightSecondary for
    // light and tvBackgroundDarkBaseSecondary for dark.
    override val secondaryBackgroundColorLight: Int? get() = tvBackgroundLightSecondary
    override val secondaryBackgroundColorDark: Int? get() = tvBackgroundDarkBaseSecondary
    override val bufferSize: Int? get() = null
    override val preloadCount: Int? get() = null
    override val primaryTextColorLight: Int? get() = tvLabelColorsA1GrayLightPrimary
    override val dividerWidth: Int? get() = null
    override val pageSize: Int? get() = null
    override val separatorHeight: Int? get() = null
    // backgroundColorDark reads tvBackgroundDarkBasePrimary; a config that sets only the light
    // background leaves this null, with nothing copied over from the light value.
    override val backgroundColorDark: Int? get() = tvBackgroundDarkBasePrimary
    override val itemWidth: Int? get() = null
    override val titleHeight: Int? get() = null
    override val titleWidth: Int? get() = null
    override val contentHeight: Int? get() = null
    override val contentWidth: Int? get() = null
    override val visibleItemCount: Int? get() = null
    // fallback2 returns this same instance, so every value read through it equals the value read
    // directly from this config.
    override val fallback2: UnsafeLayoutConfig get() = this
    // playerType passes backgroundPlayerType through unchanged; a missing key gives null, not a
    // default player type.
    override val playerType: BackgroundPlayerType? get() = backgroundPlayerType
}
