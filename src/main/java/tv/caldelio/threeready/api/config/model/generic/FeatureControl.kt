/*
 * Reports which app features are switched on. Most flags return a nullable Boolean, so a missing
 * value stays distinct from false and callers choose their own default; isKidsMode,
 * isRemoteEnabled and isUhdEnabled return a plain Boolean and always give an answer.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable
import tv.caldelio.lib.di.Component

interface FeatureControl : Parcelable, Component {
    /**
     * Comparing a nullable flag with == true treats null as off, while != false treats it as on,
     * so pick the form that gives the intended default.
     */
    fun isAdsEnabled(): Boolean?

    fun isChromecastEnabled(): Boolean?
    fun isDownloadEnabled(): Boolean?

    fun isFavoritesEnabled(): Boolean?

    fun isParentalControlEnabled(): Boolean?

    fun isRecordingEnabled(): Boolean?

    fun isSearchEnabled(): Boolean?

    fun isKidsMode(): Boolean

    fun isLoginRequired(): Boolean?

    fun isNotificationsEnabled(): Boolean?

    fun isOfflineEnabled(): Boolean?

    fun isPipEnabled(): Boolean?

    fun isProfilesEnabled(): Boolean?

    fun isRatingsEnabled(): Boolean?

    fun isShareEnabled(): Boolean?

    fun isSubtitlesEnabled(): Boolean?

    fun isTrickPlayEnabled(): Boolean?

    fun isVoiceEnabled(): Boolean?

    fun isVodEnabled(): Boolean?

    fun isWatchlistEnabled(): Boolean?

    fun isCatchupEnabled(): Boolean?

    fun isLiveEnabled(): Boolean?

    fun isStartoverEnabled(): Boolean?

    fun isPinEnabled(): Boolean?

    fun isEmailLoginEnabled(): Boolean?

    fun isSocialLoginEnabled(): Boolean?

    fun isRemoteEnabled(): Boolean

    fun isAnalyticsEnabled(): Boolean?

    fun isOverlayEnabled(): Boolean?

    fun isDeviceLinkEnabled(): Boolean?

    fun isMiniPlayerEnabled(): Boolean?

    fun isSkipIntroEnabled(): Boolean?

    fun isBookmarkEnabled(): Boolean?

    fun isMultiScreenEnabled(): Boolean?

    fun isHdrEnabled(): Boolean?

    fun isDolbyEnabled(): Boolean?

    fun isUhdEnabled(): Boolean

    fun isGuideEnabled(): Boolean?

    fun isReminderEnabled(): Boolean?

    fun isAutoplayEnabled(): Boolean?

    fun isPreviewEnabled(): Boolean?

    fun isOnboardingEnabled(): Boolean?

    fun isRecommendationsEnabled(): Boolean?

    fun isSleepTimerEnabled(): Boolean?

    fun isNightModeEnabled(): Boolean?

    fun isChannelNumbersEnabled(): Boolean?
}
