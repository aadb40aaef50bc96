/*
 * Holds the cloud config's feature flags and answers them in two ways: the own is…Enabled getters
 * give each flag back under its own name, and the FeatureControl overrides answer the shared
 * interface by reading one of the same fields or a constant. Several interface answers share a
 * field with an own getter, so one property drives both; for example, googleCast feeds both
 * isGoogleCastEnabled and isChromecastEnabled. The fields are private vals, so a built instance
 * never changes its answers.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.generic.FeatureControl

/**
 * The feature flags of the cloud config, in the order CcFeatureControlJsonAdapter reads them. A
 * missing flag is null; the four flags offline, search, pvr and open_home_after_standby are
 * false when missing. Interface flags for which the config has no key answer null (false where
 * the interface is not nullable).
 */
@JsonClass(generateAdapter = true)
@Parcelize
class CcFeatureControl(
    private val dTouch: Boolean? = null,
    private val analytics: Boolean? = null,
    private val facebookLogin: Boolean? = null,
    private val miniPlayer: Boolean? = null,
    private val watchlist: Boolean? = null,
    private val logging: Boolean? = null,
    private val devMode: Boolean? = null,
    private val backgroundPlayer: Boolean? = null,
    private val ipadPip: Boolean? = null,
    private val googleCast: Boolean? = null,
    private val pagePreloading: Boolean? = null,
    private val svod: Boolean? = null,
    private val socialSharing: Boolean? = null,
    private val accountMembership: Boolean? = null,
    private val accountMembershipRedeem: Boolean? = null,
    private val accountSubscription: Boolean? = null,
    private val accountSettingsNewsletter: Boolean? = null,
    private val accountSettingsParentalControl: Boolean? = null,
    private val accountSettingsBetaTesting: Boolean? = null,
    private val accountSettingsDeviceManagement: Boolean? = null,
    private val accountProfile: Boolean? = null,
    private val accountProfileLanguage: Boolean? = null,
    private val accountProfilePlaybackSettings: Boolean? = null,
    private val accountProfileRatings: Boolean? = null,
    private val entitledOnlyTv: Boolean? = null,
    private val stv: Boolean? = null,
    private val credentialLogin: Boolean? = null,
    private val guestModeShowLogin: Boolean? = null,
    private val guestMode: Boolean? = null,
    private val partnerBranding: Boolean? = null,
    private val miniEpg: Boolean? = null,
    private val vendorBranding: Boolean? = null,
    private val buttonStyleRoundedCorner: Boolean? = null,
    private val bingeWatching: Boolean? = null,
    private val multipleProfiles: Boolean? = null,
    private val startInLiveTv: Boolean? = null,
    private val rightToLeftStyle: Boolean? = null,
    private val rightToLeft: Boolean? = null,
    private val showLoginScreen: Boolean? = null,
    private val landingPage: Boolean? = null,
    private val redirectAfterInactivity: Boolean? = null,
    private val homePlayerWideView: Boolean? = null,
    private val maintenance: Boolean? = null,
    private val isOffline: Boolean = false,
    private val hasSearch: Boolean = false,
    private val isPVREnabled: Boolean = false,
    private val shouldOpenHomeAfterStandBy: Boolean = false,
) : FeatureControl {
    // The own getters return the stored value as it is, so a caller can tell an absent key (null)
    // from an explicit false.
    fun is3dTouchEnabled(): Boolean? = dTouch
    fun isFacebookLoginEnabled(): Boolean? = facebookLogin
    fun isLoggingEnabled(): Boolean? = logging
    fun isDevModeEnabled(): Boolean? = devMode
    fun isBackgroundPlayerEnabled(): Boolean? = backgroundPlayer
    fun isIpadPipEnabled(): Boolean? = ipadPip
    fun isGoogleCastEnabled(): Boolean? = googleCast
    fun isPagePreloadingEnabled(): Boolean? = pagePreloading
    fun isSvodEnabled(): Boolean? = svod
    fun isSocialSharingEnabled(): Boolean? = socialSharing
    fun isAccountMembershipEnabled(): Boolean? = accountMembership
    fun isAccountMembershipRedeemEnabled(): Boolean? = accountMembershipRedeem
    fun isAccountSubscriptionEnabled(): Boolean? = accountSubscription
    fun isAccountSettingsNewsletterEnabled(): Boolean? = accountSettingsNewsletter
    fun isAccountSettingsParentalControlEnabled(): Boolean? = accountSettingsParentalControl
    fun isAccountSettingsBetaTestingEnabled(): Boolean? = accountSettingsBetaTesting
    fun isAccountSettingsDeviceManagementEnabled(): Boolean? = accountSettingsDeviceManagement
    fun isAccountProfileEnabled(): Boolean? = accountProfile
    fun isAccountProfileLanguageEnabled(): Boolean? = accountProfileLanguage
    fun isAccountProfilePlaybackSettingsEnabled(): Boolean? = accountProfilePlaybackSettings
    fun isAccountProfileRatingsEnabled(): Boolean? = accountProfileRatings
    // No FeatureControl override reads entitledOnlyTv or stv; only a caller holding
    // CcFeatureControl sees them.
    fun isEntitledOnlyTvEnabled(): Boolean? = entitledOnlyTv
    fun isStvEnabled(): Boolean? = stv
    fun isCredentialLoginEnabled(): Boolean? = credentialLogin
    fun isGuestModeShowLoginEnabled(): Boolean? = guestModeShowLogin
    fun isGuestModeEnabled(): Boolean? = guestMode
    fun isPartnerBrandingEnabled(): Boolean? = partnerBranding
    fun isMiniEpgEnabled(): Boolean? = miniEpg
    fun isVendorBrandingEnabled(): Boolean? = vendorBranding
    fun isButtonStyleRoundedCornerEnabled(): Boolean? = buttonStyleRoundedCorner
    fun isBingeWatchingEnabled(): Boolean? = bingeWatching
    fun isMultipleProfilesEnabled(): Boolean? = multipleProfiles
    fun isStartInLiveTvEnabled(): Boolean? = startInLiveTv
    fun isRightToLeftStyleEnabled(): Boolean? = rightToLeftStyle
    fun isRightToLeftEnabled(): Boolean? = rightToLeft
    fun isShowLoginScreenEnabled(): Boolean? = showLoginScreen
    fun isLandingPageEnabled(): Boolean? = landingPage
    fun isRedirectAfterInactivityEnabled(): Boolean? = redirectAfterInactivity
    fun isHomePlayerWideViewEnabled(): Boolean? = homePlayerWideView
    // The interface has no counterpart for maintenance; this getter is its only reader.
    fun isMaintenanceEnabled(): Boolean? = maintenance
    // These four return a non-null Boolean, so unlike the flags above a caller cannot tell an
    // absent key from an explicit false.
    fun isOffline(): Boolean = isOffline
    fun hasSearch(): Boolean = hasSearch
    fun isPVREnabled(): Boolean = isPVREnabled
    fun shouldOpenHomeAfterStandBy(): Boolean = shouldOpenHomeAfterStandBy

    // A fixed null ignores the JSON entirely, so putting a key with this name into the config
    // still leaves the answer null.
    override fun isAdsEnabled(): Boolean? = null
    override fun isChromecastEnabled(): Boolean? = googleCast
    override fun isDownloadEnabled(): Boolean? = null
    override fun isFavoritesEnabled(): Boolean? = null
    override fun isParentalControlEnabled(): Boolean? = accountSettingsParentalControl
    // isRecordingEnabled, isSearchEnabled and isOfflineEnabled box the non-null flags, so they
    // answer true or false and never null.
    override fun isRecordingEnabled(): Boolean? = isPVREnabled
    override fun isSearchEnabled(): Boolean? = hasSearch
    override fun isKidsMode(): Boolean = false
    // Login is required exactly when showLoginScreen is true; when the key is absent, null passes
    // through.
    override fun isLoginRequired(): Boolean? = showLoginScreen
    // The newsletter setting drives both isAccountSettingsNewsletterEnabled and
    // isNotificationsEnabled.
    override fun isNotificationsEnabled(): Boolean? = accountSettingsNewsletter
    override fun isOfflineEnabled(): Boolean? = isOffline
    // PiP reads ipadPip, so a config with ipadPip true also enables picture-in-picture through
    // this interface.
    override fun isPipEnabled(): Boolean? = ipadPip
    // Profiles follow multipleProfiles, ratings follow accountProfileRatings and sharing follows
    // socialSharing, each the same field as the matching own getter above.
    override fun isProfilesEnabled(): Boolean? = multipleProfiles
    override fun isRatingsEnabled(): Boolean? = accountProfileRatings
    override fun isShareEnabled(): Boolean? = socialSharing
    override fun isSubtitlesEnabled(): Boolean? = null
    override fun isTrickPlayEnabled(): Boolean? = null
    override fun isVoiceEnabled(): Boolean? = null
    override fun isVodEnabled(): Boolean? = svod
    // watchlist, analytics and miniPlayer have no own getter; isWatchlistEnabled,
    // isAnalyticsEnabled and isMiniPlayerEnabled are their only readers.
    override fun isWatchlistEnabled(): Boolean? = watchlist
    override fun isCatchupEnabled(): Boolean? = null
    // isLiveEnabled reads startInLiveTv, so a config with startInLiveTv false or absent answers
    // false or null here.
    override fun isLiveEnabled(): Boolean? = startInLiveTv
    override fun isStartoverEnabled(): Boolean? = null
    override fun isPinEnabled(): Boolean? = null
    // The two login flags split by kind: credentialLogin answers e-mail login and facebookLogin
    // answers social login.
    override fun isEmailLoginEnabled(): Boolean? = credentialLogin
    override fun isSocialLoginEnabled(): Boolean? = facebookLogin
    override fun isRemoteEnabled(): Boolean = hasSearch
    override fun isAnalyticsEnabled(): Boolean? = analytics
    override fun isOverlayEnabled(): Boolean? = null
    // Device linking follows the account settings' device-management flag.
    override fun isDeviceLinkEnabled(): Boolean? = accountSettingsDeviceManagement
    override fun isMiniPlayerEnabled(): Boolean? = miniPlayer
    override fun isSkipIntroEnabled(): Boolean? = null
    override fun isBookmarkEnabled(): Boolean? = null
    override fun isMultiScreenEnabled(): Boolean? = null
    override fun isHdrEnabled(): Boolean? = null
    override fun isDolbyEnabled(): Boolean? = null
    override fun isUhdEnabled(): Boolean = false
    // The guide answers from miniEpg, autoplay from bingeWatching and onboarding from landingPage.
    override fun isGuideEnabled(): Boolean? = miniEpg
    override fun isReminderEnabled(): Boolean? = null
    override fun isAutoplayEnabled(): Boolean? = bingeWatching
    override fun isPreviewEnabled(): Boolean? = null
    override fun isOnboardingEnabled(): Boolean? = landingPage
    override fun isRecommendationsEnabled(): Boolean? = null
    override fun isSleepTimerEnabled(): Boolean? = null
    override fun isNightModeEnabled(): Boolean? = null
    override fun isChannelNumbersEnabled(): Boolean? = null
}
