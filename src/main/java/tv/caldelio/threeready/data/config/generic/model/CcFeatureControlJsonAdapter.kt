/*
 * Converts a JSON object of feature switches into a CcFeatureControl and writes one back. fromJson
 * walks the object once and uses the options table to send each key to a local variable. It then
 * builds the result in one of two ways: a direct constructor call, or, when any of the four
 * non-null flags (offline, search, pvr, open_home_after_standby) was missing, a reflectively found
 * defaults constructor that is cached in constructorRef. toJson writes all 47 keys in the options
 * table's order, reading each value through the model's getters. Both boolean adapters are taken
 * from the Moshi instance once, at construction, and reused on every call.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * Generated JSON adapter for the [CcFeatureControl].
 */
class CcFeatureControlJsonAdapter(moshi: Moshi) : JsonAdapter<CcFeatureControl>() {

    /**
     * Key table for selectName: a key's position here is the number its when branch handles, so
     * "3d_touch" is 0 and "open_home_after_standby" is 46. Inserting a key anywhere but the end
     * shifts every later index, and fromJson's branches must be renumbered to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("3d_touch", "analytics", "facebook_login", "mini_player", "watchlist", "logging", "dev_mode", "background_player", "ipad_pip", "google_cast", "page_preloading", "svod", "social_sharing", "account_membership", "account_membership_redeem", "account_subscription", "account_settings_newsletter", "account_settings_parentalcontrol", "account_settings_betatesting", "account_settings_devicemanagement", "account_profile", "account_profile_language", "account_profile_playbacksettings", "account_profile_ratings", "entitled_only_tv", "stv", "credential_login", "guest_mode_show_login", "guest_mode", "partner_branding", "mini_epg", "3ss_branding", "button_style_rounded_corner", "binge_watching", "multiple_profiles", "start_in_live_tv", "right_to_left_style", "right_to_left", "show_login_screen", "landing_page", "redirect_after_inactivity", "home_player_wide_view", "maintenance", "offline", "search", "pvr", "open_home_after_standby")

    /**
     * One adapter serves all 43 nullable flags, not just dTouch; the third argument is only the
     * property name Moshi puts in error messages.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "dTouch")

    /**
     * Adapter for the four non-null flags, looked up by the primitive boolean type rather than the
     * boxed one.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOffline")

    @Volatile
    private var constructorRef: Constructor<CcFeatureControl>? = null

    /**
     * Reads exactly one JSON object; beginObject throws if the reader is not positioned on one. A
     * key that appears twice keeps its later value, because each branch simply assigns.
     */
    override fun fromJson(reader: JsonReader): CcFeatureControl {
        // Nullable flags start as null, so a key absent from the JSON and a key given as JSON null
        // end up the same in these locals.
        var dTouch: Boolean? = null
        var analytics: Boolean? = null
        var facebookLogin: Boolean? = null
        var miniPlayer: Boolean? = null
        var watchlist: Boolean? = null
        var logging: Boolean? = null
        var devMode: Boolean? = null
        var backgroundPlayer: Boolean? = null
        var ipadPip: Boolean? = null
        var googleCast: Boolean? = null
        var pagePreloading: Boolean? = null
        var svod: Boolean? = null
        var socialSharing: Boolean? = null
        var accountMembership: Boolean? = null
        var accountMembershipRedeem: Boolean? = null
        var accountSubscription: Boolean? = null
        var accountSettingsNewsletter: Boolean? = null
        var accountSettingsParentalControl: Boolean? = null
        var accountSettingsBetaTesting: Boolean? = null
        var accountSettingsDeviceManagement: Boolean? = null
        var accountProfile: Boolean? = null
        var accountProfileLanguage: Boolean? = null
        var accountProfilePlaybackSettings: Boolean? = null
        var accountProfileRatings: Boolean? = null
        var entitledOnlyTv: Boolean? = null
        var stv: Boolean? = null
        var credentialLogin: Boolean? = null
        var guestModeShowLogin: Boolean? = null
        var guestMode: Boolean? = null
        var partnerBranding: Boolean? = null
        var miniEpg: Boolean? = null
        var vendorBranding: Boolean? = null
        var buttonStyleRoundedCorner: Boolean? = null
        var bingeWatching: Boolean? = null
        var multipleProfiles: Boolean? = null
        var startInLiveTv: Boolean? = null
        var rightToLeftStyle: Boolean? = null
        var rightToLeft: Boolean? = null
        var showLoginScreen: Boolean? = null
        var landingPage: Boolean? = null
        var redirectAfterInactivity: Boolean? = null
        var homePlayerWideView: Boolean? = null
        var maintenance: Boolean? = null
        // The non-null flags need some placeholder; false only reaches the constructor, and for an
        // absent key the mask bit that is still set marks it as not read.
        var isOffline: Boolean = false
        var hasSearch: Boolean = false
        var isPVREnabled: Boolean = false
        var shouldOpenHomeAfterStandBy: Boolean = false
        // Default-argument mask for parameters 32-46; a cleared bit means the value was read.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for any
            // key not in the table.
            when (reader.selectName(options)) {
                // Branches 0 to 42 only assign, so a JSON null here is stored as null without any
                // error.
                0 -> dTouch = nullableBooleanAdapter.fromJson(reader)
                1 -> analytics = nullableBooleanAdapter.fromJson(reader)
                2 -> facebookLogin = nullableBooleanAdapter.fromJson(reader)
                3 -> miniPlayer = nullableBooleanAdapter.fromJson(reader)
                4 -> watchlist = nullableBooleanAdapter.fromJson(reader)
                5 -> logging = nullableBooleanAdapter.fromJson(reader)
                6 -> devMode = nullableBooleanAdapter.fromJson(reader)
                7 -> backgroundPlayer = nullableBooleanAdapter.fromJson(reader)
                8 -> ipadPip = nullableBooleanAdapter.fromJson(reader)
                9 -> googleCast = nullableBooleanAdapter.fromJson(reader)
                10 -> pagePreloading = nullableBooleanAdapter.fromJson(reader)
                11 -> svod = nullableBooleanAdapter.fromJson(reader)
                12 -> socialSharing = nullableBooleanAdapter.fromJson(reader)
                13 -> accountMembership = nullableBooleanAdapter.fromJson(reader)
                14 -> accountMembershipRedeem = nullableBooleanAdapter.fromJson(reader)
                15 -> accountSubscription = nullableBooleanAdapter.fromJson(reader)
                16 -> accountSettingsNewsletter = nullableBooleanAdapter.fromJson(reader)
                17 -> accountSettingsParentalControl = nullableBooleanAdapter.fromJson(reader)
                18 -> accountSettingsBetaTesting = nullableBooleanAdapter.fromJson(reader)
                19 -> accountSettingsDeviceManagement = nullableBooleanAdapter.fromJson(reader)
                20 -> accountProfile = nullableBooleanAdapter.fromJson(reader)
                21 -> accountProfileLanguage = nullableBooleanAdapter.fromJson(reader)
                22 -> accountProfilePlaybackSettings = nullableBooleanAdapter.fromJson(reader)
                23 -> accountProfileRatings = nullableBooleanAdapter.fromJson(reader)
                24 -> entitledOnlyTv = nullableBooleanAdapter.fromJson(reader)
                25 -> stv = nullableBooleanAdapter.fromJson(reader)
                26 -> credentialLogin = nullableBooleanAdapter.fromJson(reader)
                27 -> guestModeShowLogin = nullableBooleanAdapter.fromJson(reader)
                28 -> guestMode = nullableBooleanAdapter.fromJson(reader)
                29 -> partnerBranding = nullableBooleanAdapter.fromJson(reader)
                30 -> miniEpg = nullableBooleanAdapter.fromJson(reader)
                31 -> vendorBranding = nullableBooleanAdapter.fromJson(reader)
                32 -> buttonStyleRoundedCorner = nullableBooleanAdapter.fromJson(reader)
                33 -> bingeWatching = nullableBooleanAdapter.fromJson(reader)
                34 -> multipleProfiles = nullableBooleanAdapter.fromJson(reader)
                35 -> startInLiveTv = nullableBooleanAdapter.fromJson(reader)
                36 -> rightToLeftStyle = nullableBooleanAdapter.fromJson(reader)
                37 -> rightToLeft = nullableBooleanAdapter.fromJson(reader)
                38 -> showLoginScreen = nullableBooleanAdapter.fromJson(reader)
                39 -> landingPage = nullableBooleanAdapter.fromJson(reader)
                40 -> redirectAfterInactivity = nullableBooleanAdapter.fromJson(reader)
                41 -> homePlayerWideView = nullableBooleanAdapter.fromJson(reader)
                42 -> maintenance = nullableBooleanAdapter.fromJson(reader)
                43 -> {
                    // A JSON null for this flag becomes a JsonDataException from
                    // Util.unexpectedNull, naming both the property (isOffline) and the JSON key
                    // (offline); there is no fallback to false.
                    isOffline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOffline", "offline", reader)
                    // offline is constructor parameter 43, which is bit 43 - 32 = 11 of the second
                    // mask, 0x800. search, pvr and open_home_after_standby follow as bits 12 to 14
                    // (0x1000, 0x2000, 0x4000).
                    mask1 = mask1 and 0x800.inv()
                }
                44 -> {
                    hasSearch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSearch", "search", reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                45 -> {
                    isPVREnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPVREnabled", "pvr", reader)
                    mask1 = mask1 and 0x2000.inv()
                }
                46 -> {
                    shouldOpenHomeAfterStandBy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shouldOpenHomeAfterStandBy", "open_home_after_standby", reader)
                    mask1 = mask1 and 0x4000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is left just after this object for whichever
        // adapter called in.
        reader.endObject()
        // All four primitive flags were present, so no default values are needed.
        if (mask1 == -30721) {
            // Worked number: the four flag bits together are 0x7800 = 30720, and -1 with them
            // cleared is -1 - 30720 = -30721. Only in that case does this direct call run, passing
            // every read value, nulls included, straight to the primary constructor.
            return CcFeatureControl(
                dTouch, analytics, facebookLogin, miniPlayer, watchlist, logging, devMode, backgroundPlayer,
                ipadPip, googleCast, pagePreloading, svod, socialSharing, accountMembership,
                accountMembershipRedeem, accountSubscription, accountSettingsNewsletter,
                accountSettingsParentalControl, accountSettingsBetaTesting, accountSettingsDeviceManagement,
                accountProfile, accountProfileLanguage, accountProfilePlaybackSettings, accountProfileRatings,
                entitledOnlyTv, stv, credentialLogin, guestModeShowLogin, guestMode, partnerBranding, miniEpg,
                vendorBranding, buttonStyleRoundedCorner, bingeWatching, multipleProfiles, startInLiveTv,
                rightToLeftStyle, rightToLeft, showLoginScreen, landingPage, redirectAfterInactivity,
                homePlayerWideView, maintenance, isOffline, hasSearch, isPVREnabled, shouldOpenHomeAfterStandBy
            )
        }
        // Otherwise the Kotlin defaults constructor is needed. Its parameters are the 47 property
        // types, then two Int masks (47 parameters need two 32-bit masks), then the
        // DefaultConstructorMarker type. The list must match the property order and types of
        // CcFeatureControl exactly, or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<CcFeatureControl> = this.constructorRef
            ?: CcFeatureControl::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the lookup order: the 47 values, the two masks and null for the marker
        // slot. In Kotlin's defaults scheme, a set mask bit makes the constructor use that
        // parameter's declared default instead of the passed value. That is how a missing offline,
        // search, pvr or open_home_after_standby gets its default rather than the placeholder
        // false.
        return localConstructor.newInstance(
            dTouch, analytics, facebookLogin, miniPlayer, watchlist, logging, devMode, backgroundPlayer,
            ipadPip, googleCast, pagePreloading, svod, socialSharing, accountMembership,
            accountMembershipRedeem, accountSubscription, accountSettingsNewsletter,
            accountSettingsParentalControl, accountSettingsBetaTesting, accountSettingsDeviceManagement,
            accountProfile, accountProfileLanguage, accountProfilePlaybackSettings, accountProfileRatings,
            entitledOnlyTv, stv, credentialLogin, guestModeShowLogin, guestMode, partnerBranding, miniEpg,
            vendorBranding, buttonStyleRoundedCorner, bingeWatching, multipleProfiles, startInLiveTv,
            rightToLeftStyle, rightToLeft, showLoginScreen, landingPage, redirectAfterInactivity,
            homePlayerWideView, maintenance, isOffline, hasSearch, isPVREnabled, shouldOpenHomeAfterStandBy,
            -1, mask1, null
        )
    }

    /**
     * A null model is rejected before anything is written, so the writer is left untouched.
     */
    override fun toJson(writer: JsonWriter, value_: CcFeatureControl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in the options table's order. Output from here
        // therefore parses back with all four non-null flags present and takes the direct
        // constructor path.
        writer.beginObject()
        writer.name("3d_touch")
        // Nullable flags go through nullableBooleanAdapter, so whatever the getter returns, null
        // or not, is passed on as it is.
        nullableBooleanAdapter.toJson(writer, value_.is3dTouchEnabled())
        writer.name("analytics")
        nullableBooleanAdapter.toJson(writer, value_.isAnalyticsEnabled())
        writer.name("facebook_login")
        nullableBooleanAdapter.toJson(writer, value_.isFacebookLoginEnabled())
        writer.name("mini_player")
        nullableBooleanAdapter.toJson(writer, value_.isMiniPlayerEnabled())
        writer.name("watchlist")
        nullableBooleanAdapter.toJson(writer, value_.isWatchlistEnabled())
        writer.name("logging")
        nullableBooleanAdapter.toJson(writer, value_.isLoggingEnabled())
        writer.name("dev_mode")
        nullableBooleanAdapter.toJson(writer, value_.isDevModeEnabled())
        writer.name("background_player")
        nullableBooleanAdapter.toJson(writer, value_.isBackgroundPlayerEnabled())
        writer.name("ipad_pip")
        nullableBooleanAdapter.toJson(writer, value_.isIpadPipEnabled())
        writer.name("google_cast")
        nullableBooleanAdapter.toJson(writer, value_.isGoogleCastEnabled())
        writer.name("page_preloading")
        nullableBooleanAdapter.toJson(writer, value_.isPagePreloadingEnabled())
        writer.name("svod")
        nullableBooleanAdapter.toJson(writer, value_.isSvodEnabled())
        writer.name("social_sharing")
        nullableBooleanAdapter.toJson(writer, value_.isSocialSharingEnabled())
        writer.name("account_membership")
        nullableBooleanAdapter.toJson(writer, value_.isAccountMembershipEnabled())
        writer.name("account_membership_redeem")
        nullableBooleanAdapter.toJson(writer, value_.isAccountMembershipRedeemEnabled())
        writer.name("account_subscription")
        nullableBooleanAdapter.toJson(writer, value_.isAccountSubscriptionEnabled())
        writer.name("account_settings_newsletter")
        nullableBooleanAdapter.toJson(writer, value_.isAccountSettingsNewsletterEnabled())
        writer.name("account_settings_parentalcontrol")
        nullableBooleanAdapter.toJson(writer, value_.isAccountSettingsParentalControlEnabled())
        writer.name("account_settings_betatesting")
        nullableBooleanAdapter.toJson(writer, value_.isAccountSettingsBetaTestingEnabled())
        writer.name("account_settings_devicemanagement")
        nullableBooleanAdapter.toJson(writer, value_.isAccountSettingsDeviceManagementEnabled())
        writer.name("account_profile")
        nullableBooleanAdapter.toJson(writer, value_.isAccountProfileEnabled())
        writer.name("account_profile_language")
        nullableBooleanAdapter.toJson(writer, value_.isAccountProfileLanguageEnabled())
        writer.name("account_profile_playbacksettings")
        nullableBooleanAdapter.toJson(writer, value_.isAccountProfilePlaybackSettingsEnabled())
        writer.name("account_profile_ratings")
        nullableBooleanAdapter.toJson(writer, value_.isAccountProfileRatingsEnabled())
        writer.name("entitled_only_tv")
        nullableBooleanAdapter.toJson(writer, value_.isEntitledOnlyTvEnabled())
        writer.name("stv")
        nullableBooleanAdapter.toJson(writer, value_.isStvEnabled())
        writer.name("credential_login")
        nullableBooleanAdapter.toJson(writer, value_.isCredentialLoginEnabled())
        writer.name("guest_mode_show_login")
        nullableBooleanAdapter.toJson(writer, value_.isGuestModeShowLoginEnabled())
        writer.name("guest_mode")
        nullableBooleanAdapter.toJson(writer, value_.isGuestModeEnabled())
        writer.name("partner_branding")
        nullableBooleanAdapter.toJson(writer, value_.isPartnerBrandingEnabled())
        writer.name("mini_epg")
        nullableBooleanAdapter.toJson(writer, value_.isMiniEpgEnabled())
        writer.name("3ss_branding")
        nullableBooleanAdapter.toJson(writer, value_.isVendorBrandingEnabled())
        writer.name("button_style_rounded_corner")
        nullableBooleanAdapter.toJson(writer, value_.isButtonStyleRoundedCornerEnabled())
        writer.name("binge_watching")
        nullableBooleanAdapter.toJson(writer, value_.isBingeWatchingEnabled())
        writer.name("multiple_profiles")
        nullableBooleanAdapter.toJson(writer, value_.isMultipleProfilesEnabled())
        writer.name("start_in_live_tv")
        nullableBooleanAdapter.toJson(writer, value_.isStartInLiveTvEnabled())
        writer.name("right_to_left_style")
        nullableBooleanAdapter.toJson(writer, value_.isRightToLeftStyleEnabled())
        writer.name("right_to_left")
        nullableBooleanAdapter.toJson(writer, value_.isRightToLeftEnabled())
        writer.name("show_login_screen")
        nullableBooleanAdapter.toJson(writer, value_.isShowLoginScreenEnabled())
        writer.name("landing_page")
        nullableBooleanAdapter.toJson(writer, value_.isLandingPageEnabled())
        writer.name("redirect_after_inactivity")
        nullableBooleanAdapter.toJson(writer, value_.isRedirectAfterInactivityEnabled())
        writer.name("home_player_wide_view")
        nullableBooleanAdapter.toJson(writer, value_.isHomePlayerWideViewEnabled())
        writer.name("maintenance")
        nullableBooleanAdapter.toJson(writer, value_.isMaintenanceEnabled())
        writer.name("offline")
        // The four non-null flags are written last with booleanAdapter, matching their positions
        // 43 to 46 in options.
        booleanAdapter.toJson(writer, value_.isOffline())
        writer.name("search")
        booleanAdapter.toJson(writer, value_.hasSearch())
        writer.name("pvr")
        booleanAdapter.toJson(writer, value_.isPVREnabled())
        writer.name("open_home_after_standby")
        booleanAdapter.toJson(writer, value_.shouldOpenHomeAfterStandBy())
        writer.endObject()
    }

    /**
     * Fixed label returned whenever the adapter itself is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CcFeatureControl)"
}
