/*
 * Converts between JSON objects and CcLayoutConfig instances for Moshi, mapping 109 snake_case
 * keys onto the config's properties. Reading walks the object once. Each key is matched against a
 * fixed name table, its value is decoded by one of six delegate adapters chosen by type, and that
 * key's bit is cleared in one of four Int presence masks. When every key was seen, the primary
 * constructor is called directly. Otherwise Kotlin's defaults constructor is looked up by
 * reflection once, cached, and given the values plus the masks, so absent keys receive their
 * declared defaults. Writing emits every key in the same order the name table lists them.
 */
package tv.caldelio.threeready.data.config.layout.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tv.caldelio.threeready.api.config.model.generic.BackgroundPlayerType
import tv.caldelio.threeready.data.config.generic.adapters.ColorStringToNullableInt
import java.lang.reflect.Constructor

/**
 * Needs the Moshi instance only while being constructed, to resolve the delegate adapters; it is
 * not kept as a property afterwards. The only mutable state is the cached reflective constructor,
 * so one instance serves every parse and write.
 */
class CcLayoutConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcLayoutConfig>() {
  /**
   * The position of each name here is the number selectName returns. The when branches in fromJson
   * and the mask bits are keyed to those positions: name k lands in mask k / 32 at bit k % 32.
   * Inserting, removing or reordering a name shifts every later index. The branches, the masks,
   * the completeness check and the constructor argument order then all have to change together.
   * Example: "title" is index 76, so it uses the third mask, bit 12.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("black_color", "white_color",
      "language", "login_background", "landing_background", "success_color", "high_contrast",
      "high_contrast_reversed", "low_contrast", "grey_five_hundred_dark_color", "grey_fill_light_color",
      "blue_dark_color", "low_contrast_secondary", "grey_light", "tv_indicator_light", "tv_indicator_dark", "tv_label_colors_a1_hot_red_light_primary",
      "tv_label_colors_a1_hot_red_dark_primary", "tv_label_colors_a1_cool_blue_light_primary", "tv_label_colors_a1_cool_blue_dark_primary", "tv_overlay_background_a1_gray_light", "tv_overlay_background_a1_gray_dark",
      "tv_functional_light_activeadblock", "tv_functional_dark_activeadblock", "tv_background_light_primary", "tv_background_light_secondary",
      "tv_background_light_tertiary", "tv_button_background_a1_gray_light_primary", "tv_button_background_a1_gray_light_secondary", "tv_button_background_a1_hot_red_light_selected",
      "tv_button_background_a1_cool_blue_light_selected", "tv_fill_colors_a1_gray_light_primary", "tv_fill_colors_a1_gray_light_secondary", "tv_fill_colors_a1_gray_light_tertiary",
      "tv_fill_colors_a1_gray_light_quaternary", "tv_label_colors_a1_gray_light_primary", "tv_label_colors_a1_gray_light_secondary", "tv_label_colors_a1_gray_light_tertiary",
      "tv_label_colors_a1_gray_light_quaternary", "tv_overlay_background_a1_gray_light_no_blur_supported", "tv_button_a1_gray_light_selected", "tv_stripe_item_shadow_a1_gray_light_selected",
      "tv_stripe_item_shadow_a1_gray_dark_selected", "tv_stripe_item_shadow_a1_gray_light_default", "tv_stripe_item_shadow_a1_gray_dark_default", "tv_background_dark_base_primary",
      "tv_button_shadow_a1_gray_light_selected", "tv_button_shadow_a1_gray_dark_selected", "tv_background_dark_base_secondary", "tv_background_dark_base_tertiary",
      "tv_button_background_a1_gray_dark_primary", "tv_button_background_a1_gray_dark_secondary", "tv_button_background_a1_hot_red_dark_selected", "tv_button_background_a1_cool_blue_dark_selected",
      "tv_fill_colors_a1_gray_dark_primary", "tv_fill_colors_a1_gray_dark_secondary", "tv_fill_colors_a1_gray_dark_tertiary", "tv_fill_colors_a1_gray_dark_quaternary",
      "tv_label_colors_a1_gray_dark_primary", "tv_label_colors_a1_gray_dark_secondary", "tv_label_colors_a1_gray_dark_tertiary", "tv_label_colors_a1_gray_dark_quaternary",
      "tv_overlay_background_a1_gray_dark_no_blur_supported", "tv_controls_a1_gray_dark_active", "tv_controls_a1_cool_blue_dark_active", "tv_button_a1_hot_red_dark_selected",
      "tv_button_a1_cool_blue_dark_selected","welcome_logo", "background_image", "spinner_icon",
      "background_player_type", "play_icon", "rewind_icon", "forward_icon", "pause_icon", "logo", "title", "empty_page_message",
      "welcome_color", "switch_thumb_checked_color", "switch_track_checked_color",
      "switch_thumb_unchecked_color", "switch_track_unchecked_color", "radio_button_checked_color",
      "radio_button_unchecked_color", "placeholder_background", "primary", "font",
      "placeholder_font", "focused_background", "settings_submenu_color",
      "input_cursor_color", "error_color", "play_animated", "background",
      "notification_background", "advanced", "mini_player_x", "mini_player_y",
      "mini_player_width", "mini_player_height", "player_transition", "hide_first_menu_item",
      "mini_epg_card_background", "welcome_background","secondary", "placeholder_light",
      "placeholder_dark", "channel_logo_set")

  /**
   * One delegate serves every Int field here. The ColorStringToNullableInt qualifier makes Moshi
   * pick the adapter registered for that annotation instead of its plain Int adapter. The trailing
   * "blackColor" is only the property name Moshi puts in its messages, even when another field is
   * being read.
   */
  private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      setOf(ColorStringToNullableInt()), "blackColor")

  /**
   * Shared by every text field: language, the login and landing backgrounds, icons, logo, title,
   * empty page message and welcome background. Its name argument only labels messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "language")

  /**
   * Decodes background_player_type; which JSON values are accepted is decided by whatever adapter
   * Moshi resolves for BackgroundPlayerType.
   */
  private val backgroundPlayerTypeAdapter: JsonAdapter<BackgroundPlayerType?> =
      moshi.adapter(BackgroundPlayerType::class.java, emptySet(), "backgroundPlayerType")

  /**
   * The boxed Boolean type lets the four flag fields (play_animated, advanced, player_transition,
   * hide_first_menu_item) stay null. The label names isPlayAnimated, the property that
   * play_animated feeds.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPlayAnimated")

  /**
   * Float::class.java is the primitive float class. The four mini-player fields read through it
   * are the only ones fromJson refuses to accept as null.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
    "miniPlayerPosX")

  /**
   * Delegate for the nested channel_logo_set object; its inner structure is handled entirely by
   * the adapter Moshi resolves for ChannelLogoSet.
   */
  private val channelLogoSetAdapter: JsonAdapter<ChannelLogoSet?> =
      moshi.adapter(ChannelLogoSet::class.java, emptySet(), "channelLogoSet")

  @Volatile
  private var constructorRef: Constructor<CcLayoutConfig>? = null

  /**
   * Reads exactly one JSON object and returns a CcLayoutConfig. Known keys overwrite their local
   * and clear their presence bit, and unknown keys are discarded. After the closing brace, the
   * masks decide which constructor path runs. A malformed value, or a token of the wrong type,
   * makes the reader or a delegate throw, and no partial object is returned.
   */
  override fun fromJson(reader: JsonReader): CcLayoutConfig {
    // Every nullable property starts as null. A null local alone cannot tell an absent key from an
    // explicit JSON null, which is why each read also clears a mask bit.
    var blackColor: Int? = null
    var whiteColor: Int? = null
    var language: String? = null
    var loginBackground: String? = null
    var landingBackground: String? = null
    var successColor: Int? = null
    var highContrast: Int? = null
    var highContrastReversed: Int? = null
    var lowContrast: Int? = null
    var greyFiveHundredDarkColor: Int? = null
    var greyFillLightColor: Int? = null
    var blueDarkColor: Int? = null
    var lowContrastSecondary: Int? = null
    var greyLight: Int? = null
    var tvIndicatorLight: Int? = null
    var tvIndicatorDark: Int? = null
    var tvLabelColorsA1HotRedLightPrimary: Int? = null
    var tvLabelColorsA1HotRedDarkPrimary: Int? = null
    var tvLabelColorsA1CoolBlueLightPrimary: Int? = null
    var tvLabelColorsA1CoolBlueDarkPrimary: Int? = null
    var tvOverlayBackgroundA1GrayLight: Int? = null
    var tvOverlayBackgroundA1GrayDark: Int? = null
    var tvFunctionalLightActiveadblock: Int? = null
    var tvFunctionalDarkActiveadblock: Int? = null
    var tvBackgroundLightPrimary: Int? = null
    var tvBackgroundLightSecondary: Int? = null
    var tvBackgroundLightTertiary: Int? = null
    var tvButtonBackgroundA1GrayLightPrimary: Int? = null
    var tvButtonBackgroundA1GrayLightSecondary: Int? = null
    var tvButtonBackgroundA1HotRedLightSelected: Int? = null
    var tvButtonBackgroundA1CoolBlueLightSelected: Int? = null
    var tvFillColorsA1GrayLightPrimary: Int? = null
    var tvFillColorsA1GrayLightSecondary: Int? = null
    var tvFillColorsA1GrayLightTertiary: Int? = null
    var tvFillColorsA1GrayLightQuaternary: Int? = null
    var tvLabelColorsA1GrayLightPrimary: Int? = null
    var tvLabelColorsA1GrayLightSecondary: Int? = null
    var tvLabelColorsA1GrayLightTertiary: Int? = null
    var tvLabelColorsA1GrayLightQuaternary: Int? = null
    var tvOverlayBackgroundA1GrayLightNoBlurSupported: Int? = null
    var tvButtonA1GrayLightSelected: Int? = null
    var tvStripeItemShadowA1GrayLightSelected: Int? = null
    var tvStripeItemShadowA1GrayDarkSelected: Int? = null
    var tvStripeItemShadowA1GrayLightDefault: Int? = null
    var tvStripeItemShadowA1GrayDarkDefault: Int? = null
    var tvBackgroundDarkBasePrimary: Int? = null
    var tvButtonShadowA1GrayLightSelected: Int? = null
    var tvButtonShadowA1GrayDarkSelected: Int? = null
    var tvBackgroundDarkBaseSecondary: Int? = null
    var tvBackgroundDarkBaseTertiary: Int? = null
    var tvButtonBackgroundA1GrayDarkPrimary: Int? = null
    var tvButtonBackgroundA1GrayDarkSecondary: Int? = null
    var tvButtonBackgroundA1HotRedDarkSelected: Int? = null
    var tvButtonBackgroundA1CoolBlueDarkSelected: Int? = null
    var tvFillColorsA1GrayDarkPrimary: Int? = null
    var tvFillColorsA1GrayDarkSecondary: Int? = null
    var tvFillColorsA1GrayDarkTertiary: Int? = null
    var tvFillColorsA1GrayDarkQuaternary: Int? = null
    var tvLabelColorsA1GrayDarkPrimary: Int? = null
    var tvLabelColorsA1GrayDarkSecondary: Int? = null
    var tvLabelColorsA1GrayDarkTertiary: Int? = null
    var tvLabelColorsA1GrayDarkQuaternary: Int? = null
    var tvOverlayBackgroundA1GrayDarkNoBlurSupported: Int? = null
    var tvControlsA1GrayDarkActive: Int? = null
    var tvControlsA1CoolBlueDarkActive: Int? = null
    var tvButtonA1HotRedDarkSelected: Int? = null
    var tvButtonA1CoolBlueDarkSelected: Int? = null
    var welcomeLogo: String? = null
    var backgroundImage: String? = null
    var spinnerIcon: String? = null
    var backgroundPlayerType: BackgroundPlayerType? = null
    var playIcon: String? = null
    var rewindIcon: String? = null
    var forwardIcon: String? = null
    var pauseIcon: String? = null
    var logo: String? = null
    var title: String? = null
    var emptyPageMessage: String? = null
    var welcomeColor: Int? = null
    var switchThumbCheckedColor: Int? = null
    var switchTrackCheckedColor: Int? = null
    var switchThumbUncheckedColor: Int? = null
    var switchTrackUncheckedColor: Int? = null
    var radioButtonCheckedColor: Int? = null
    var radioButtonUncheckedColor: Int? = null
    var placeholderBackground: Int? = null
    var primary: Int? = null
    var font: Int? = null
    var placeholderFont: Int? = null
    var focusedBackground: Int? = null
    var settingsSubmenuColor: Int? = null
    var inputCursorColor: Int? = null
    var errorColor: Int? = null
    var playAnimated: Boolean? = null
    var background: Int? = null
    var notificationBackground: Int? = null
    var advanced: Boolean? = null
    // A primitive float cannot start as null, so 0f is the starting value. If mini_player_x never
    // appears, newInstance receives 0f in this slot while bit 1 of the fourth mask stays set.
    var miniPlayerPosX: Float = 0f
    var miniPlayerPosY: Float = 0f
    var miniPlayerWidth: Float = 0f
    var miniPlayerHeight: Float = 0f
    var playerTransition: Boolean? = null
    var hideFirstMenuItem: Boolean? = null
    var miniEpgCardBackground: Int? = null
    var welcomeBackground: String? = null
    var secondary: Int? = null
    var placeholderLight: Int? = null
    var placeholderDark: Int? = null
    var channelLogoSet: ChannelLogoSet? = null
    // Four presence masks start with every bit set. Fields 0-31 use the first, 32-63 the second,
    // 64-95 the third, and 96-108 the fourth. Reading field k clears bit k % 32 of its mask. A
    // cleared bit means the key was seen, whatever its value; a set bit means the constructor
    // default is wanted.
    var isExistingColorCodeSet = 0xffffffff.toInt()
    var isExistingColorCodeSet2= 0xffffffff.toInt()
    var isExistingColorCodeSet3= 0xffffffff.toInt()
    // Only bits 0-12 of this fourth mask are ever cleared, because just 13 fields (indices 96-108)
    // map to it; bits 13-31 stay set through the whole parse.
    var isExistingColorCodeSet4= 0xffffffff.toInt()

    // Must run before hasNext. If the current token is not an object, the reader throws, so a
    // top-level array or string never reaches the loop.
    reader.beginObject()
    // Keys may arrive in any order. A key seen twice is decoded twice and the later value kept,
    // while clearing its already-cleared bit changes nothing.
    while (reader.hasNext()) {
      // selectName matches the next name against the pre-encoded options and returns its index, or
      // -1 when the name is not in the table. That index picks both the delegate and the mask bit.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the entire value, nested arrays and objects included, so an unknown
          // key carrying a large subtree leaves the reader at the next name.
          reader.skipValue()
        }
        0 -> {
          // black_color is index 0, so it clears bit 0 with 0xfffffffe. An object holding only
          // black_color and white_color ends with the first mask at 0xfffffffc and the other three
          // masks still all ones, which sends the parse down the reflective path.
          blackColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xfffffffe.toInt()
        }
        1 -> {
          whiteColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xfffffffd.toInt()
        }
        2 -> {
          language = stringAdapter.fromJson(reader)
          // language is index 2 and clears bit 2 even when its JSON value is null. The constructor
          // then gets an explicit null for language rather than its declared default.
          isExistingColorCodeSet = isExistingColorCodeSet and 0xfffffffb.toInt()
        }
        3 -> {
          loginBackground = stringAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xfffffff7.toInt()
        }
        4 -> {
          landingBackground = stringAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xffffffef.toInt()
        }
        5 -> {
          successColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xffffffdf.toInt()
        }
        6 -> {
          highContrast = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xffffffbf.toInt()
        }
        7 -> {
          highContrastReversed = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xffffff7f.toInt()
        }
        8 -> {
          lowContrast = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xfffffeff.toInt()
        }
        9 -> {
          greyFiveHundredDarkColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xfffffdff.toInt()
        }
        10 -> {
          greyFillLightColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xfffffbff.toInt()
        }
        11 -> {
          blueDarkColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xfffff7ff.toInt()
        }
        12 -> {
          lowContrastSecondary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xffffefff.toInt()
        }
        13 -> {
          greyLight = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xffffdfff.toInt()
        }
        14 -> {
          // tv_indicator_light is index 14 and clears bit 14 (0xffffbfff); each branch in this run
          // shifts the cleared bit one place higher than the branch before.
          tvIndicatorLight = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xffffbfff.toInt()
        }
        15 -> {
          tvIndicatorDark = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xffff7fff.toInt()
        }
        16 -> {
          tvLabelColorsA1HotRedLightPrimary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xfffeffff.toInt()
        }
        17 -> {
          tvLabelColorsA1HotRedDarkPrimary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xfffdffff.toInt()
        }
        18 -> {
          tvLabelColorsA1CoolBlueLightPrimary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xfffbffff.toInt()
        }
        19 -> {
          tvLabelColorsA1CoolBlueDarkPrimary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xfff7ffff.toInt()
        }
        20 -> {
          tvOverlayBackgroundA1GrayLight = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xffefffff.toInt()
        }
        21 -> {
          tvOverlayBackgroundA1GrayDark = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xffdfffff.toInt()
        }
        22 -> {
          tvFunctionalLightActiveadblock = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xffbfffff.toInt()
        }
        23 -> {
          tvFunctionalDarkActiveadblock = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xff7fffff.toInt()
        }
        24 -> {
          tvBackgroundLightPrimary = nullableIntAdapter.fromJson(reader)
          // Index 24 clears bit 24, which shows up in the top byte as 0xfeffffff; the masks above
          // this need toInt because as literals they exceed Int.MAX_VALUE.
          isExistingColorCodeSet = isExistingColorCodeSet and 0xfeffffff.toInt()
        }
        25 -> {
          tvBackgroundLightSecondary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xfdffffff.toInt()
        }
        26 -> {
          tvBackgroundLightTertiary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xfbffffff.toInt()
        }
        27 -> {
          tvButtonBackgroundA1GrayLightPrimary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xf7ffffff.toInt()
        }
        28 -> {
          tvButtonBackgroundA1GrayLightSecondary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xefffffff.toInt()
        }
        29 -> {
          tvButtonBackgroundA1HotRedLightSelected = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xdfffffff.toInt()
        }
        30 -> {
          tvButtonBackgroundA1CoolBlueLightSelected = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet = isExistingColorCodeSet and 0xbfffffff.toInt()
        }
        31 -> {
          tvFillColorsA1GrayLightPrimary= nullableIntAdapter.fromJson(reader)
          // Index 31 clears the top bit of the first mask. 0x7fffffff already fits in a signed
          // Int, so it needs no toInt. When all of indices 0-31 have appeared, the first mask is
          // exactly 0.
          isExistingColorCodeSet = isExistingColorCodeSet and 0x7fffffff
        }
        32 -> {
          tvFillColorsA1GrayLightSecondary= nullableIntAdapter.fromJson(reader)
          // From index 32 the second mask takes over and bit numbering restarts at 0. Index 32
          // clears bit 0 (0xfffffffe), index 40 clears bit 8 (0xfffffeff), and so on up to index
          // 63.
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xfffffffe.toInt()
        }
        33 -> {
          tvFillColorsA1GrayLightTertiary= nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xfffffffd.toInt()
        }
        34 -> {
          tvFillColorsA1GrayLightQuaternary= nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xfffffffb.toInt()
        }
        35 -> {
          tvLabelColorsA1GrayLightPrimary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xfffffff7.toInt()
        }
        36 -> {
          tvLabelColorsA1GrayLightSecondary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xffffffef.toInt()
        }
        37 -> {
          tvLabelColorsA1GrayLightTertiary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xffffffdf.toInt()
        }
        38 -> {
          tvLabelColorsA1GrayLightQuaternary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xffffffbf.toInt()
        }
        39 -> {
          tvOverlayBackgroundA1GrayLightNoBlurSupported = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xffffff7f.toInt()
        }
        40 -> {
          tvButtonA1GrayLightSelected = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xfffffeff.toInt()
        }
        41 -> {
          tvStripeItemShadowA1GrayLightSelected = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xfffffdff.toInt()
        }
        42 -> {
          tvStripeItemShadowA1GrayDarkSelected = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xfffffbff.toInt()
        }
        43 -> {
          tvStripeItemShadowA1GrayLightDefault = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xfffff7ff.toInt()
        }
        44 -> {
          tvStripeItemShadowA1GrayDarkDefault = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xffffefff.toInt()
        }
        45 -> {
          tvBackgroundDarkBasePrimary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xffffdfff.toInt()
        }
        46 -> {
          tvButtonShadowA1GrayLightSelected = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xffffbfff.toInt()
        }
        47 -> {
          tvButtonShadowA1GrayDarkSelected = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xffff7fff.toInt()
        }
        48 -> {
          tvBackgroundDarkBaseSecondary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xfffeffff.toInt()
        }
        49 -> {
          tvBackgroundDarkBaseTertiary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xfffdffff.toInt()
        }
        50 -> {
          tvButtonBackgroundA1GrayDarkPrimary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xfffbffff.toInt()
        }
        51 -> {
          tvButtonBackgroundA1GrayDarkSecondary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xfff7ffff.toInt()
        }
        52 -> {
          tvButtonBackgroundA1HotRedDarkSelected = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xffefffff.toInt()
        }
        53 -> {
          tvButtonBackgroundA1CoolBlueDarkSelected = nullableIntAdapter.fromJson(reader)
          // Index 53 is bit 21 of the second mask (53 - 32), hence 0xffdfffff.
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xffdfffff.toInt()
        }
        54 -> {
          tvFillColorsA1GrayDarkPrimary= nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xffbfffff.toInt()
        }
        55 -> {
          tvFillColorsA1GrayDarkSecondary= nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xff7fffff.toInt()
        }
        56 -> {
          tvFillColorsA1GrayDarkTertiary= nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xfeffffff.toInt()
        }
        57 -> {
          tvFillColorsA1GrayDarkQuaternary= nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xfdffffff.toInt()
        }
        58 -> {
          tvLabelColorsA1GrayDarkPrimary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xfbffffff.toInt()
        }
        59 -> {
          tvLabelColorsA1GrayDarkSecondary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xf7ffffff.toInt()
        }
        60 -> {
          tvLabelColorsA1GrayDarkTertiary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xefffffff.toInt()
        }
        61 -> {
          tvLabelColorsA1GrayDarkQuaternary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xdfffffff.toInt()
        }
        62 -> {
          tvOverlayBackgroundA1GrayDarkNoBlurSupported = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0xbfffffff.toInt()
        }
        63 -> {
          tvControlsA1GrayDarkActive = nullableIntAdapter.fromJson(reader)
          // Index 63 is bit 31 of the second mask; the second mask reaches 0 only if every key
          // from 32 to 63 was read.
          isExistingColorCodeSet2 = isExistingColorCodeSet2 and 0x7fffffff
        }

        64 -> {
          tvControlsA1CoolBlueDarkActive = nullableIntAdapter.fromJson(reader)
          // Index 64 starts the third mask at bit 0; its last entry, index 95, clears bit 31.
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xfffffffe.toInt()
        }
        65 -> {
          tvButtonA1HotRedDarkSelected = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xfffffffd.toInt()
        }

        66 -> {
          // Index 66 is bit 2 of the third mask (0xfffffffb). The branches that follow in this
          // mask mix String, enum, Int and Boolean delegates, so the mask tracks presence
          // regardless of type.
          tvButtonA1CoolBlueDarkSelected = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xfffffffb.toInt()
        }

        67 -> {
          // welcome_logo is index 67, bit 3 of the third mask (0xfffffff7).
          welcomeLogo = stringAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xfffffff7.toInt()
        }
        68 -> {
          backgroundImage = stringAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xffffffef.toInt()
        }
        69 -> {
          spinnerIcon = stringAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xffffffdf.toInt()
        }
        70 -> {
          // Index 70 lands on bit 6 of the third mask (70 - 64), matching 0xffffffbf.
          backgroundPlayerType = backgroundPlayerTypeAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xffffffbf.toInt()
        }
        71 -> {
          playIcon = stringAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xffffff7f.toInt()
        }
        72 -> {
          rewindIcon = stringAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xfffffeff.toInt()
        }
        73 -> {
          forwardIcon = stringAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xfffffdff.toInt()
        }
        74 -> {
          pauseIcon = stringAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xfffffbff.toInt()
        }
        75 -> {
          logo = stringAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xfffff7ff.toInt()
        }
        76 -> {
          title = stringAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xffffefff.toInt()
        }
        77 -> {
          emptyPageMessage = stringAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xffffdfff.toInt()
        }
        78 -> {
          // welcome_color is index 78, so bit 14 of the third mask is cleared with 0xffffbfff.
          welcomeColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xffffbfff.toInt()
        }
        79 -> {
          switchThumbCheckedColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xffff7fff.toInt()
        }
        80 -> {
          switchTrackCheckedColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xfffeffff.toInt()
        }
        81 -> {
          switchThumbUncheckedColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xfffdffff.toInt()
        }
        82 -> {
          switchTrackUncheckedColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xfffbffff.toInt()
        }
        83 -> {
          radioButtonCheckedColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xfff7ffff.toInt()
        }
        84 -> {
          radioButtonUncheckedColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xffefffff.toInt()
        }
        85 -> {
          placeholderBackground = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xffdfffff.toInt()
        }
        86 -> {
          // primary is index 86, bit 22 of the third mask (0xffbfffff).
          primary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xffbfffff.toInt()
        }
        87 -> {
          font = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xff7fffff.toInt()
        }
        88 -> {
          placeholderFont = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xfeffffff.toInt()
        }
        89 -> {
          focusedBackground = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xfdffffff.toInt()
        }
        90 -> {
          settingsSubmenuColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xfbffffff.toInt()
        }
        91 -> {
          inputCursorColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xf7ffffff.toInt()
        }
        92 -> {
          errorColor = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xefffffff.toInt()
        }
        93 -> {
          // The value is kept in playAnimated but passed to the constructor parameter
          // isPlayAnimated, and toJson reads it back from value.isPlayAnimated.
          playAnimated = booleanAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xdfffffff.toInt()
        }
        94 -> {
          background = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0xbfffffff.toInt()
        }
        95 -> {
          notificationBackground = nullableIntAdapter.fromJson(reader)
          // Index 95 clears bit 31 of the third mask, which reaches 0 only when every key from 64
          // to 95 was read.
          isExistingColorCodeSet3 = isExistingColorCodeSet3 and 0x7fffffff
        }
        96 -> {
          advanced = booleanAdapter.fromJson(reader)
          // advanced, index 96, opens the fourth mask at bit 0.
          isExistingColorCodeSet4 = isExistingColorCodeSet4 and 0xfffffffe.toInt()
        }
        97 -> {
          // A non-null result is required because the local is a primitive float. If the delegate
          // yields null, Util.unexpectedNull builds an exception naming miniPlayerPosX,
          // mini_player_x and the reader's path, and the whole parse stops.
          miniPlayerPosX = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("miniPlayerPosX",
                  "mini_player_x", reader)
          // Bit 1 of the fourth mask, since 97 - 96 = 1.
          isExistingColorCodeSet4 = isExistingColorCodeSet4 and 0xfffffffd.toInt()

        }
        98 -> {
          miniPlayerPosY = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("miniPlayerPosY",
                  "mini_player_y", reader)
          isExistingColorCodeSet4 = isExistingColorCodeSet4 and 0xfffffffb.toInt()
        }
        99 -> {
          miniPlayerWidth = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("miniPlayerWidth",
                  "mini_player_width", reader)
          isExistingColorCodeSet4 = isExistingColorCodeSet4 and 0xfffffff7.toInt()
        }
        100 -> {
          // Same non-null rule as the other three mini-player values; index 100 clears bit 4 of
          // the fourth mask (0xffffffef).
          miniPlayerHeight = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("miniPlayerHeight",
                  "mini_player_height", reader)
          isExistingColorCodeSet4 = isExistingColorCodeSet4 and 0xffffffef.toInt()
        }
        101 -> {
          // player_transition is index 101, bit 5 of the fourth mask (0xffffffdf).
          playerTransition = booleanAdapter.fromJson(reader)
          isExistingColorCodeSet4 = isExistingColorCodeSet4 and 0xffffffdf.toInt()
        }
        102 -> {
          hideFirstMenuItem = booleanAdapter.fromJson(reader)
          isExistingColorCodeSet4 = isExistingColorCodeSet4 and 0xffffffbf.toInt()
        }
        103 -> {
          miniEpgCardBackground = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet4 = isExistingColorCodeSet4 and 0xffffff7f.toInt()
        }

        104 -> {
          // welcome_background is index 104, bit 8 of the fourth mask (0xfffffeff). It is a String
          // tracked in the fourth mask, unlike welcome_logo in the third.
          welcomeBackground = stringAdapter.fromJson(reader)
          isExistingColorCodeSet4 = isExistingColorCodeSet4 and 0xfffffeff.toInt()
        }
        105 ->
        {
          // secondary is index 105, so bit 9 of the fourth mask (0xfffffdff).
          secondary = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet4 = isExistingColorCodeSet4 and 0xfffffdff.toInt()
        }
        106 ->
        {
          placeholderLight = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet4 = isExistingColorCodeSet4 and 0xfffffbff.toInt()
        }

        107 ->
        {
          placeholderDark = nullableIntAdapter.fromJson(reader)
          isExistingColorCodeSet4 = isExistingColorCodeSet4 and 0xfffff7ff.toInt()
        }

        108 ->
        {
          // Index 108 clears bit 12, the highest bit of the fourth mask any key touches; that is
          // why the completeness check expects 0xffffe000.
          channelLogoSet = channelLogoSetAdapter.fromJson(reader)
          isExistingColorCodeSet4 = isExistingColorCodeSet4 and 0xffffefff.toInt()
        }

      }
    }
    // Consumes the closing brace, leaving the reader positioned after this object for whatever the
    // caller reads next.
    reader.endObject()
    // The first three masks must be 0, and the fourth must have exactly bits 0-12 cleared:
    // 0xffffffff with 0x1fff removed, which is 0xffffe000. Example: an object with every key
    // except channel_logo_set leaves the fourth mask at 0xfffff000. It fails this test and takes
    // the reflective path, so channelLogoSet receives its default.
    if (isExistingColorCodeSet == 0
        && isExistingColorCodeSet2 == 0
        && isExistingColorCodeSet3 == 0
        && isExistingColorCodeSet4 == 0xffffe000.toInt()) {
      // All parameters are present
      return CcLayoutConfig(
          blackColor = blackColor,
          whiteColor = whiteColor,
          language = language,
          loginBackground = loginBackground,
          landingBackground = landingBackground,
          successColor = successColor,
          highContrast = highContrast,
          highContrastReversed = highContrastReversed,
          lowContrast = lowContrast,
          greyFiveHundredDarkColor = greyFiveHundredDarkColor,
          greyFillLightColor = greyFillLightColor,
          blueDarkColor = blueDarkColor,
          lowContrastSecondary = lowContrastSecondary,
          greyLight = greyLight,
          tvIndicatorLight = tvIndicatorLight,
          tvIndicatorDark = tvIndicatorDark,
          tvLabelColorsA1HotRedLightPrimary = tvLabelColorsA1HotRedLightPrimary,
          tvLabelColorsA1HotRedDarkPrimary = tvLabelColorsA1HotRedDarkPrimary,
          tvLabelColorsA1CoolBlueLightPrimary = tvLabelColorsA1CoolBlueLightPrimary,
          tvLabelColorsA1CoolBlueDarkPrimary = tvLabelColorsA1CoolBlueDarkPrimary,
          tvOverlayBackgroundA1GrayLight = tvOverlayBackgroundA1GrayLight,
          tvOverlayBackgroundA1GrayDark = tvOverlayBackgroundA1GrayDark,
          tvFunctionalLightActiveadblock = tvFunctionalLightActiveadblock,
          tvFunctionalDarkActiveadblock = tvFunctionalDarkActiveadblock,
          tvBackgroundLightPrimary = tvBackgroundLightPrimary,
          tvBackgroundLightSecondary = tvBackgroundLightSecondary,
          tvBackgroundLightTertiary = tvBackgroundLightTertiary,
          tvButtonBackgroundA1GrayLightPrimary = tvButtonBackgroundA1GrayLightPrimary,
          tvButtonBackgroundA1GrayLightSecondary = tvButtonBackgroundA1GrayLightSecondary,
          tvButtonBackgroundA1HotRedLightSelected = tvButtonBackgroundA1HotRedLightSelected,
          tvButtonBackgroundA1CoolBlueLightSelected = tvButtonBackgroundA1CoolBlueLightSelected,
          tvFillColorsA1GrayLightPrimary = tvFillColorsA1GrayLightPrimary,
          tvFillColorsA1GrayLightSecondary = tvFillColorsA1GrayLightSecondary,
          tvFillColorsA1GrayLightTertiary = tvFillColorsA1GrayLightTertiary,
          tvFillColorsA1GrayLightQuaternary = tvFillColorsA1GrayLightQuaternary,
          tvLabelColorsA1GrayLightPrimary = tvLabelColorsA1GrayLightPrimary,
          tvLabelColorsA1GrayLightSecondary = tvLabelColorsA1GrayLightSecondary,
          tvLabelColorsA1GrayLightTertiary = tvLabelColorsA1GrayLightTertiary,
          tvLabelColorsA1GrayLightQuaternary = tvLabelColorsA1GrayLightQuaternary,
          tvOverlayBackgroundA1GrayLightNoBlurSupported = tvOverlayBackgroundA1GrayLightNoBlurSupported,
          tvButtonA1GrayLightSelected = tvButtonA1GrayLightSelected,
          tvStripeItemShadowA1GrayLightSelected = tvStripeItemShadowA1GrayLightSelected,
          tvStripeItemShadowA1GrayDarkSelected = tvStripeItemShadowA1GrayDarkSelected,
          tvStripeItemShadowA1GrayLightDefault = tvStripeItemShadowA1GrayLightDefault,
          tvStripeItemShadowA1GrayDarkDefault = tvStripeItemShadowA1GrayDarkDefault,
          tvBackgroundDarkBasePrimary = tvBackgroundDarkBasePrimary,
          tvButtonShadowA1GrayLightSelected = tvButtonShadowA1GrayLightSelected,
          tvButtonShadowA1GrayDarkSelected = tvButtonShadowA1GrayDarkSelected,
          tvBackgroundDarkBaseSecondary = tvBackgroundDarkBaseSecondary,
          tvBackgroundDarkBaseTertiary = tvBackgroundDarkBaseTertiary,
          tvButtonBackgroundA1GrayDarkPrimary = tvButtonBackgroundA1GrayDarkPrimary,
          tvButtonBackgroundA1GrayDarkSecondary = tvButtonBackgroundA1GrayDarkSecondary,
          tvButtonBackgroundA1HotRedDarkSelected = tvButtonBackgroundA1HotRedDarkSelected,
          tvButtonBackgroundA1CoolBlueDarkSelected = tvButtonBackgroundA1CoolBlueDarkSelected,
          tvFillColorsA1GrayDarkPrimary = tvFillColorsA1GrayDarkPrimary,
          tvFillColorsA1GrayDarkSecondary = tvFillColorsA1GrayDarkSecondary,
          tvFillColorsA1GrayDarkTertiary = tvFillColorsA1GrayDarkTertiary,
          tvFillColorsA1GrayDarkQuaternary = tvFillColorsA1GrayDarkQuaternary,
          tvLabelColorsA1GrayDarkPrimary = tvLabelColorsA1GrayDarkPrimary,
          tvLabelColorsA1GrayDarkSecondary = tvLabelColorsA1GrayDarkSecondary,
          tvLabelColorsA1GrayDarkTertiary = tvLabelColorsA1GrayDarkTertiary,
          tvLabelColorsA1GrayDarkQuaternary = tvLabelColorsA1GrayDarkQuaternary,
          tvOverlayBackgroundA1GrayDarkNoBlurSupported = tvOverlayBackgroundA1GrayDarkNoBlurSupported,
          tvControlsA1GrayDarkActive = tvControlsA1GrayDarkActive,
          tvControlsA1CoolBlueDarkActive = tvControlsA1CoolBlueDarkActive,
          tvButtonA1HotRedDarkSelected = tvButtonA1HotRedDarkSelected,
          tvButtonA1CoolBlueDarkSelected = tvButtonA1CoolBlueDarkSelected,
          welcomeLogo = welcomeLogo,
          backgroundImage = backgroundImage,
          spinnerIcon = spinnerIcon,
          backgroundPlayerType = backgroundPlayerType,
          playIcon = playIcon,
          rewindIcon = rewindIcon,
          forwardIcon = forwardIcon,
          pauseIcon = pauseIcon,
          logo = logo,
          title = title,
          emptyPageMessage = emptyPageMessage,
          welcomeColor = welcomeColor,
          switchThumbCheckedColor = switchThumbCheckedColor,
          switchTrackCheckedColor = switchTrackCheckedColor,
          switchThumbUncheckedColor = switchThumbUncheckedColor,
          switchTrackUncheckedColor = switchTrackUncheckedColor,
          radioButtonCheckedColor = radioButtonCheckedColor,
          radioButtonUncheckedColor = radioButtonUncheckedColor,
          placeholderBackground = placeholderBackground,
          primary = primary,
          font = font,
          placeholderFont = placeholderFont,
          focusedBackground = focusedBackground,
          settingsSubmenuColor = settingsSubmenuColor,
          inputCursorColor = inputCursorColor,
          errorColor = errorColor,
          isPlayAnimated = playAnimated,
          background = background,
          notificationBackground = notificationBackground,
          advanced = advanced,
          miniPlayerPosX = miniPlayerPosX,
          miniPlayerPosY = miniPlayerPosY,
          miniPlayerWidth = miniPlayerWidth,
          miniPlayerHeight = miniPlayerHeight,
          playerTransition = playerTransition,
          hideFirstMenuItem = hideFirstMenuItem,
          miniEpgCardBackground = miniEpgCardBackground,
          welcomeBackground = welcomeBackground,
          secondary = secondary,
          placeholderLight = placeholderLight,
          placeholderDark = placeholderDark,
          channelLogoSet = channelLogoSet
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<CcLayoutConfig>
      // Looked up lazily, only on the first parse that misses a key. The signature lists all 109
      // property types in declaration order, then four primitive ints for the masks, then the
      // DefaultConstructorMarker type. If CcLayoutConfig's constructor gains, loses or reorders a
      // parameter, this lookup throws NoSuchMethodException at runtime instead of failing at
      // compile time.
      if (constructorRef == null) {
        // Each type must equal the declared parameter type exactly. Nullable Int and Boolean
        // properties use the boxed classes, the four mini-player values use primitive float, and
        // String, BackgroundPlayerType and ChannelLogoSet use their plain classes.
        constructorRef = CcLayoutConfig::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, BackgroundPlayerType::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Boolean::class.javaObjectType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
            Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, ChannelLogoSet::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      }
      // The !! holds because the branch above assigns constructorRef whenever it was null; the
      // field is read once into a local for the call.
      localConstructor = constructorRef!!
      // Call the synthetic constructor with the parameters
      return localConstructor.newInstance(blackColor, whiteColor, language, loginBackground,
          landingBackground, successColor, highContrast, highContrastReversed, lowContrast,
          greyFiveHundredDarkColor, greyFillLightColor, blueDarkColor, lowContrastSecondary,
          greyLight, tvIndicatorLight, tvIndicatorDark, tvLabelColorsA1HotRedLightPrimary,
          tvLabelColorsA1HotRedDarkPrimary, tvLabelColorsA1CoolBlueLightPrimary,
          tvLabelColorsA1CoolBlueDarkPrimary, tvOverlayBackgroundA1GrayLight, tvOverlayBackgroundA1GrayDark,
          tvFunctionalLightActiveadblock, tvFunctionalDarkActiveadblock, tvBackgroundLightPrimary,
          tvBackgroundLightSecondary, tvBackgroundLightTertiary, tvButtonBackgroundA1GrayLightPrimary,
          tvButtonBackgroundA1GrayLightSecondary, tvButtonBackgroundA1HotRedLightSelected,
          tvButtonBackgroundA1CoolBlueLightSelected, tvFillColorsA1GrayLightPrimary,
          tvFillColorsA1GrayLightSecondary, tvFillColorsA1GrayLightTertiary, tvFillColorsA1GrayLightQuaternary,
          tvLabelColorsA1GrayLightPrimary, tvLabelColorsA1GrayLightSecondary, tvLabelColorsA1GrayLightTertiary,
          tvLabelColorsA1GrayLightQuaternary, tvOverlayBackgroundA1GrayLightNoBlurSupported,
          tvButtonA1GrayLightSelected, tvStripeItemShadowA1GrayLightSelected, tvStripeItemShadowA1GrayDarkSelected,
          tvStripeItemShadowA1GrayLightDefault, tvStripeItemShadowA1GrayDarkDefault,
          tvBackgroundDarkBasePrimary, tvButtonShadowA1GrayLightSelected, tvButtonShadowA1GrayDarkSelected,
        tvBackgroundDarkBaseSecondary, tvBackgroundDarkBaseTertiary, tvButtonBackgroundA1GrayDarkPrimary,
          tvButtonBackgroundA1GrayDarkSecondary, tvButtonBackgroundA1HotRedDarkSelected, tvButtonBackgroundA1CoolBlueDarkSelected,
          tvFillColorsA1GrayDarkPrimary, tvFillColorsA1GrayDarkSecondary, tvFillColorsA1GrayDarkTertiary,
          tvFillColorsA1GrayDarkQuaternary, tvLabelColorsA1GrayDarkPrimary, tvLabelColorsA1GrayDarkSecondary,
          tvLabelColorsA1GrayDarkTertiary, tvLabelColorsA1GrayDarkQuaternary, tvOverlayBackgroundA1GrayDarkNoBlurSupported,
          tvControlsA1GrayDarkActive, tvControlsA1CoolBlueDarkActive, tvButtonA1HotRedDarkSelected,
        tvButtonA1CoolBlueDarkSelected,welcomeLogo, backgroundImage,spinnerIcon, backgroundPlayerType,
          playIcon, rewindIcon, forwardIcon, pauseIcon, logo, title, emptyPageMessage, welcomeColor,
          switchThumbCheckedColor, switchTrackCheckedColor, switchThumbUncheckedColor,
          switchTrackUncheckedColor, radioButtonCheckedColor, radioButtonUncheckedColor,
          placeholderBackground, primary, font, placeholderFont, focusedBackground,
          settingsSubmenuColor, inputCursorColor, errorColor, playAnimated, background,
          notificationBackground, advanced, miniPlayerPosX,
          miniPlayerPosY, miniPlayerWidth, miniPlayerHeight, playerTransition, hideFirstMenuItem,
          miniEpgCardBackground, welcomeBackground, secondary, placeholderLight,
          placeholderDark, channelLogoSet,isExistingColorCodeSet, isExistingColorCodeSet2,
          isExistingColorCodeSet3,isExistingColorCodeSet4, null)
    }
  }

  /**
   * Writes every property under its JSON key in options order. Output read back through fromJson
   * therefore contains all 109 keys and, if no mini-player value reads back as null, takes the
   * direct constructor path. Null properties still go through their delegates; whether a null
   * entry appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CcLayoutConfig?) {
    // A null config is rejected outright; callers that must write null wrap this adapter with
    // nullSafe(), which handles null before this method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name below is followed by exactly one value. A name left without its value would leave
    // the writer waiting for one, and the next name call would fail.
    writer.beginObject()
    // Int properties go through the same qualified delegate used for reading, so the JSON form
    // written for each Int is whatever that delegate produces.
    writer.name("black_color")
    nullableIntAdapter.toJson(writer, value.blackColor)
    writer.name("white_color")
    nullableIntAdapter.toJson(writer, value.whiteColor)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("login_background")
    stringAdapter.toJson(writer, value.loginBackground)
    writer.name("landing_background")
    stringAdapter.toJson(writer, value.landingBackground)
    writer.name("success_color")
    nullableIntAdapter.toJson(writer, value.successColor)
    writer.name("high_contrast")
    nullableIntAdapter.toJson(writer, value.highContrast)
    writer.name("high_contrast_reversed")
    nullableIntAdapter.toJson(writer, value.highContrastReversed)
    writer.name("low_contrast")
    nullableIntAdapter.toJson(writer, value.lowContrast)
    writer.name("grey_five_hundred_dark_color")
    nullableIntAdapter.toJson(writer, value.greyFiveHundredDarkColor)
    writer.name("grey_fill_light_color")
    nullableIntAdapter.toJson(writer, value.greyFillLightColor)
    writer.name("blue_dark_color")
    nullableIntAdapter.toJson(writer, value.blueDarkColor)
    writer.name("low_contrast_secondary")
    nullableIntAdapter.toJson(writer, value.lowContrastSecondary)
    writer.name("grey_light")
    nullableIntAdapter.toJson(writer, value.greyLight)
    writer.name("tv_indicator_light")
    nullableIntAdapter.toJson(writer, value.tvIndicatorLight)
    writer.name("tv_indicator_dark")
    nullableIntAdapter.toJson(writer, value.tvIndicatorDark)
    writer.name("tv_label_colors_a1_hot_red_light_primary")
    nullableIntAdapter.toJson(writer, value.tvLabelColorsA1HotRedLightPrimary)
    writer.name("tv_label_colors_a1_hot_red_dark_primary")
    nullableIntAdapter.toJson(writer, value.tvLabelColorsA1HotRedDarkPrimary)
    writer.name("tv_label_colors_a1_cool_blue_light_primary")
    nullableIntAdapter.toJson(writer, value.tvLabelColorsA1CoolBlueLightPrimary)
    writer.name("tv_label_colors_a1_cool_blue_dark_primary")
    nullableIntAdapter.toJson(writer, value.tvLabelColorsA1CoolBlueDarkPrimary)
    writer.name("tv_overlay_background_a1_gray_light")
    nullableIntAdapter.toJson(writer, value.tvOverlayBackgroundA1GrayLight)
    writer.name("tv_overlay_background_a1_gray_dark")
    nullableIntAdapter.toJson(writer, value.tvOverlayBackgroundA1GrayDark)
    writer.name("tv_functional_light_activeadblock")
    nullableIntAdapter.toJson(writer, value.tvFunctionalLightActiveadblock)
    writer.name("tv_functional_dark_activeadblock")
    nullableIntAdapter.toJson(writer, value.tvFunctionalDarkActiveadblock)
    writer.name("tv_background_light_primary")
    nullableIntAdapter.toJson(writer, value.tvBackgroundLightPrimary)
    writer.name("tv_background_light_secondary")
    nullableIntAdapter.toJson(writer, value.tvBackgroundLightSecondary)
    writer.name("tv_background_light_tertiary")
    nullableIntAdapter.toJson(writer, value.tvBackgroundLightTertiary)
    writer.name("tv_button_background_a1_gray_light_primary")
    nullableIntAdapter.toJson(writer, value.tvButtonBackgroundA1GrayLightPrimary)
    writer.name("tv_button_background_a1_gray_light_secondary")
    nullableIntAdapter.toJson(writer, value.tvButtonBackgroundA1GrayLightSecondary)
    writer.name("tv_button_background_a1_hot_red_light_selected")
    nullableIntAdapter.toJson(writer, value.tvButtonBackgroundA1HotRedLightSelected)
    writer.name("tv_button_background_a1_cool_blue_light_selected")
    nullableIntAdapter.toJson(writer, value.tvButtonBackgroundA1CoolBlueLightSelected)
    writer.name("tv_fill_colors_a1_gray_light_primary")
    nullableIntAdapter.toJson(writer, value.tvFillColorsA1GrayLightPrimary)
    writer.name("tv_fill_colors_a1_gray_light_secondary")
    nullableIntAdapter.toJson(writer, value.tvFillColorsA1GrayLightSecondary)
    writer.name("tv_fill_colors_a1_gray_light_tertiary")
    nullableIntAdapter.toJson(writer, value.tvFillColorsA1GrayLightTertiary)
    writer.name("tv_fill_colors_a1_gray_light_quaternary")
    nullableIntAdapter.toJson(writer, value.tvFillColorsA1GrayLightQuaternary)
    writer.name("tv_label_colors_a1_gray_light_primary")
    nullableIntAdapter.toJson(writer, value.tvLabelColorsA1GrayLightPrimary)
    writer.name("tv_label_colors_a1_gray_light_secondary")
    nullableIntAdapter.toJson(writer, value.tvLabelColorsA1GrayLightSecondary)
    writer.name("tv_label_colors_a1_gray_light_tertiary")
    nullableIntAdapter.toJson(writer, value.tvLabelColorsA1GrayLightTertiary)
    writer.name("tv_label_colors_a1_gray_light_quaternary")
    nullableIntAdapter.toJson(writer, value.tvLabelColorsA1GrayLightQuaternary)
    writer.name("tv_overlay_background_a1_gray_light_no_blur_supported")
    nullableIntAdapter.toJson(writer, value.tvOverlayBackgroundA1GrayLightNoBlurSupported)
    writer.name("tv_button_a1_gray_light_selected")
    nullableIntAdapter.toJson(writer, value.tvButtonA1GrayLightSelected)
    writer.name("tv_stripe_item_shadow_a1_gray_light_selected")
    nullableIntAdapter.toJson(writer, value.tvStripeItemShadowA1GrayLightSelected)
    writer.name("tv_stripe_item_shadow_a1_gray_dark_selected")
    nullableIntAdapter.toJson(writer, value.tvStripeItemShadowA1GrayDarkSelected)
    writer.name("tv_stripe_item_shadow_a1_gray_light_default")
    nullableIntAdapter.toJson(writer, value.tvStripeItemShadowA1GrayLightDefault)
    writer.name("tv_stripe_item_shadow_a1_gray_dark_default")
    nullableIntAdapter.toJson(writer, value.tvStripeItemShadowA1GrayDarkDefault)
    writer.name("tv_background_dark_base_primary")
    nullableIntAdapter.toJson(writer, value.tvBackgroundDarkBasePrimary)
    writer.name("tv_button_shadow_a1_gray_light_selected")
    nullableIntAdapter.toJson(writer, value.tvButtonShadowA1GrayLightSelected)
    writer.name("tv_button_shadow_a1_gray_dark_selected")
    nullableIntAdapter.toJson(writer, value.tvButtonShadowA1GrayDarkSelected)
    writer.name("tv_background_dark_base_secondary")
    nullableIntAdapter.toJson(writer, value.tvBackgroundDarkBaseSecondary)
    writer.name("tv_background_dark_base_tertiary")
    nullableIntAdapter.toJson(writer, value.tvBackgroundDarkBaseTertiary)
    writer.name("tv_button_background_a1_gray_dark_primary")
    nullableIntAdapter.toJson(writer, value.tvButtonBackgroundA1GrayDarkPrimary)
    writer.name("tv_button_background_a1_gray_dark_secondary")
    nullableIntAdapter.toJson(writer, value.tvButtonBackgroundA1GrayDarkSecondary)
    writer.name("tv_button_background_a1_hot_red_dark_selected")
    nullableIntAdapter.toJson(writer, value.tvButtonBackgroundA1HotRedDarkSelected)
    writer.name("tv_button_background_a1_cool_blue_dark_selected")
    nullableIntAdapter.toJson(writer, value.tvButtonBackgroundA1CoolBlueDarkSelected)
    writer.name("tv_fill_colors_a1_gray_dark_primary")
    nullableIntAdapter.toJson(writer, value.tvFillColorsA1GrayDarkPrimary)
    writer.name("tv_fill_colors_a1_gray_dark_secondary")
    nullableIntAdapter.toJson(writer, value.tvFillColorsA1GrayDarkSecondary)
    writer.name("tv_fill_colors_a1_gray_dark_tertiary")
    nullableIntAdapter.toJson(writer, value.tvFillColorsA1GrayDarkTertiary)
    writer.name("tv_fill_colors_a1_gray_dark_quaternary")
    nullableIntAdapter.toJson(writer, value.tvFillColorsA1GrayDarkQuaternary)
    writer.name("tv_label_colors_a1_gray_dark_primary")
    nullableIntAdapter.toJson(writer, value.tvLabelColorsA1GrayDarkPrimary)
    writer.name("tv_label_colors_a1_gray_dark_secondary")
    nullableIntAdapter.toJson(writer, value.tvLabelColorsA1GrayDarkSecondary)
    writer.name("tv_label_colors_a1_gray_dark_tertiary")
    nullableIntAdapter.toJson(writer, value.tvLabelColorsA1GrayDarkTertiary)
    writer.name("tv_label_colors_a1_gray_dark_quaternary")
    nullableIntAdapter.toJson(writer, value.tvLabelColorsA1GrayDarkQuaternary)
    writer.name("tv_overlay_background_a1_gray_dark_no_blur_supported")
    nullableIntAdapter.toJson(writer, value.tvOverlayBackgroundA1GrayDarkNoBlurSupported)
    writer.name("tv_controls_a1_gray_dark_active")
    nullableIntAdapter.toJson(writer, value.tvControlsA1GrayDarkActive)
    writer.name("tv_controls_a1_cool_blue_dark_active")
    nullableIntAdapter.toJson(writer, value.tvControlsA1CoolBlueDarkActive)
    writer.name("tv_button_a1_hot_red_dark_selected")
    nullableIntAdapter.toJson(writer, value.tvButtonA1HotRedDarkSelected)
    writer.name("tv_button_a1_cool_blue_dark_selected")
    nullableIntAdapter.toJson(writer, value.tvButtonA1CoolBlueDarkSelected)
    // Text fields share the String delegate; their values are written as given, with no change to
    // their content here.
    writer.name("welcome_logo")
    stringAdapter.toJson(writer, value.welcomeLogo)
    writer.name("background_image")
    stringAdapter.toJson(writer, value.backgroundImage)
    writer.name("spinner_icon")
    stringAdapter.toJson(writer, value.spinnerIcon)
    writer.name("background_player_type")
    backgroundPlayerTypeAdapter.toJson(writer, value.backgroundPlayerType)
    writer.name("play_icon")
    stringAdapter.toJson(writer, value.playIcon)
    writer.name("rewind_icon")
    stringAdapter.toJson(writer, value.rewindIcon)
    writer.name("forward_icon")
    stringAdapter.toJson(writer, value.forwardIcon)
    writer.name("pause_icon")
    stringAdapter.toJson(writer, value.pauseIcon)
    writer.name("logo")
    stringAdapter.toJson(writer, value.logo)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("empty_page_message")
    stringAdapter.toJson(writer, value.emptyPageMessage)
    writer.name("welcome_color")
    nullableIntAdapter.toJson(writer, value.welcomeColor)
    writer.name("switch_thumb_checked_color")
    nullableIntAdapter.toJson(writer, value.switchThumbCheckedColor)
    writer.name("switch_track_checked_color")
    nullableIntAdapter.toJson(writer, value.switchTrackCheckedColor)
    writer.name("switch_thumb_unchecked_color")
    nullableIntAdapter.toJson(writer, value.switchThumbUncheckedColor)
    writer.name("switch_track_unchecked_color")
    nullableIntAdapter.toJson(writer, value.switchTrackUncheckedColor)
    writer.name("radio_button_checked_color")
    nullableIntAdapter.toJson(writer, value.radioButtonCheckedColor)
    writer.name("radio_button_unchecked_color")
    nullableIntAdapter.toJson(writer, value.radioButtonUncheckedColor)
    writer.name("placeholder_background")
    nullableIntAdapter.toJson(writer, value.placeholderBackground)
    writer.name("primary")
    nullableIntAdapter.toJson(writer, value.primary)
    writer.name("font")
    nullableIntAdapter.toJson(writer, value.font)
    writer.name("placeholder_font")
    nullableIntAdapter.toJson(writer, value.placeholderFont)
    writer.name("focused_background")
    nullableIntAdapter.toJson(writer, value.focusedBackground)
    writer.name("settings_submenu_color")
    nullableIntAdapter.toJson(writer, value.settingsSubmenuColor)
    writer.name("input_cursor_color")
    nullableIntAdapter.toJson(writer, value.inputCursorColor)
    writer.name("error_color")
    nullableIntAdapter.toJson(writer, value.errorColor)
    writer.name("play_animated")
    // play_animated, mini_player_x and mini_player_y do not follow the plain snake-to-camel
    // pattern: they map to isPlayAnimated, miniPlayerPosX and miniPlayerPosY. Renaming either side
    // needs both this method and the options table updated.
    booleanAdapter.toJson(writer, value.isPlayAnimated)
    writer.name("background")
    nullableIntAdapter.toJson(writer, value.background)
    writer.name("notification_background")
    nullableIntAdapter.toJson(writer, value.notificationBackground)
    writer.name("advanced")
    booleanAdapter.toJson(writer, value.advanced)
    writer.name("mini_player_x")
    // The four mini-player values have a non-null type and are always written as numbers, so
    // output from this method cannot trigger fromJson's null checks for them.
    floatAdapter.toJson(writer, value.miniPlayerPosX)
    writer.name("mini_player_y")
    floatAdapter.toJson(writer, value.miniPlayerPosY)
    writer.name("mini_player_width")
    floatAdapter.toJson(writer, value.miniPlayerWidth)
    writer.name("mini_player_height")
    floatAdapter.toJson(writer, value.miniPlayerHeight)
    writer.name("player_transition")
    booleanAdapter.toJson(writer, value.playerTransition)
    writer.name("hide_first_menu_item")
    booleanAdapter.toJson(writer, value.hideFirstMenuItem)
    writer.name("mini_epg_card_background")
    nullableIntAdapter.toJson(writer, value.miniEpgCardBackground)
    writer.name("welcome_background")
    stringAdapter.toJson(writer, value.welcomeBackground)
    writer.name("secondary")
    nullableIntAdapter.toJson(writer, value.secondary)
    writer.name("placeholder_light")
    nullableIntAdapter.toJson(writer, value.placeholderLight)
    writer.name("placeholder_dark")
    nullableIntAdapter.toJson(writer, value.placeholderDark)
    writer.name("channel_logo_set")
    // The nested object, or null, is written by the ChannelLogoSet delegate.
    channelLogoSetAdapter.toJson(writer, value.channelLogoSet)
    // Closes the object opened at the start of toJson and must follow the last name/value pair.
    writer.endObject()
  }

  /**
   * Returns a fixed label for logs and debugging. The capacity of 36 equals the length of the text
   * built: 21 characters for the prefix, 14 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CcLayoutConfig").append(')') }
}
