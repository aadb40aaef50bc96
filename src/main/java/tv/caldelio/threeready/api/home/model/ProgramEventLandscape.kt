/*
 * Models a scheduled program event as a VodItem. Implementers store the nullable start and end
 * times, the catch-up, restart and recording flags, and the catch-up deadline, and the default
 * members derive replay, recording and timing answers from those values. Several defaults return
 * fixed false values, and setReminderSet does nothing. The defaults object adds the isWatchable
 * and isPlayable extension properties, forwards generic queries to VodItem.VodItemDefaults, and
 * answers the timing checks itself. Those timing checks treat a null start or end as 0 and read
 * the clock on every call.
 */
package tv.caldelio.threeready.api.home.model

import android.content.ContentValues
import recording.TaskState
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.api.vod.model.VodProduct
import tv.caldelio.threeready.ui.generic.utils.Translator

interface ProgramEventLandscape : VodItem {

    /*
     * The stored fields of a program event as AOneProgramEventLandscape holds them. The members
     * after them read them, so an implementer overrides these only.
     */
    val start: Long?
    val end: Long?
    val ppv: Boolean?
    val startOverTVBeforeTime: Long?
    val startOverTVAfterTime: Long?
    val providerLogoUrl: String?
    val channelId: String?
    val backgroundUrl: String?
    val isCatchupTv: Boolean
    val isRestartTv: Boolean
    val isCatchupAvailableUntil: Long
    val recordingStatus: TaskState
    val isRecordingAvailable: Boolean
    val networkRecordingPlannableUntil: Long
    var partOfSeriesRecording: Boolean
    val recordingId: String?

    val duration4: Long? get() = duration
    /**
     * The AOne program events hold no reminder: isReminderSet stays false and this sets nothing.
     */
    fun setReminderSet(reminderSet: Boolean) {}
    /**
     * Returns false for both a null list and an empty list.
     */
    fun hasSubtitles(): Boolean = !subtitleLanguages.isNullOrEmpty()
    fun getProviderId(): String? = providerLogoUrl
    val parentalRating3: Boolean? get() = ppv
    fun hasReplay(): Boolean = isCatchupTv
    fun hasStartOver(): Boolean = isRestartTv
    fun isRecordable(): Boolean = isRecordingAvailable
    fun isReminderSet(): Boolean = false
    fun isBlackedOut(): Boolean = false
    /**
     * The catch-up deadline is exclusive: at exactly isCatchupAvailableUntil, replay is no longer
     * available.
     */
    fun isReplayAvailable(): Boolean = System.currentTimeMillis() < isCatchupAvailableUntil
    fun isPremiere(): Boolean = false
    /**
     * A missing start yields 0 rather than null.
     */
    fun getTimestamp(): Long = start ?: 0L
    fun isLocked(): Boolean = false
    val startTime: Long? get() = start
    val endTime: Long? get() = end
    val state: TaskState get() = recordingStatus
    val subtitle3: String? get() = episodeTitle
    /**
     * A null episode number stays null instead of becoming 0.
     */
    val episodeNumber2: Long? get() = episodeNumber?.toLong()
    val seriesId2: String? get() = seriesId
    /**
     * This returns the catch-up deadline, not the broadcast end held by endTime.
     */
    val endTimeMillis: Long get() = isCatchupAvailableUntil
    fun isHd(): Boolean = false

    object ProgramEventLandscapeDefaults {
        /**
         * Member extensions of the object. Callers bring them into scope, for example with
         * with(ProgramEventLandscapeDefaults).
         */
        val ProgramEventLandscape.isWatchable
            get() = hasReplay() && isReplayAvailable() && !isBlackedOut()

        /**
         * Either the restart flag or the catch-up flag is enough, but the clock must also fall
         * inside duringTimeFrame.
         */
        val ProgramEventLandscape.isPlayable
            get() = (hasStartOver() || hasReplay()) && duringTimeFrame && !isBlackedOut()

        /**
         * The window runs from the start (a null start counts as 0, so it is always already begun)
         * up to the catch-up deadline, exclusive. With start 1000 and deadline 9000, a clock
         * reading of 5000 is inside the window and 9000 is not.
         */
        private val ProgramEventLandscape.duringTimeFrame
            get() = (startTime ?: 0L) <= System.currentTimeMillis()
                    && System.currentTimeMillis() < endTimeMillis

        fun getPrimaryLabel(podLandscape: ProgramEventLandscape): String? = VodItem.VodItemDefaults.getPrimaryLabel(podLandscape)

        fun getTitleLabel(podLandscape: ProgramEventLandscape, translator: Translator, titleLabel: String?): String = VodItem.VodItemDefaults.getTitleLabel(podLandscape, translator, titleLabel)

        fun getSubtitleLabel(podLandscape: ProgramEventLandscape, translator: Translator, subtitleLabel: String?): String = VodItem.VodItemDefaults.getSubtitleLabel(podLandscape, translator, subtitleLabel)

        fun getImageLabel(podLandscape: ProgramEventLandscape): String? = VodItem.VodItemDefaults.getImageLabel(podLandscape)

        fun getRawTitle(podLandscape: ProgramEventLandscape): String = VodItem.VodItemDefaults.getRawTitle(podLandscape)

        fun getShortLabel(podLandscape: ProgramEventLandscape, translator: Translator): String? = VodItem.VodItemDefaults.getShortLabel(podLandscape, translator)

        fun getLongLabel(podLandscape: ProgramEventLandscape, translator: Translator) = VodItem.VodItemDefaults.getLongLabel(podLandscape, translator)

        fun getFormattedTitle(podLandscape: ProgramEventLandscape, translator: Translator, titleLabel: String?, fallbackTitleLabel: String?): String = VodItem.VodItemDefaults.getFormattedTitle(podLandscape, translator, titleLabel, fallbackTitleLabel)

        fun getFormattedSubtitle(podLandscape: ProgramEventLandscape, translator: Translator, subtitleLabel: String?, fallbackSubtitleLabel: String?): String = VodItem.VodItemDefaults.getFormattedSubtitle(podLandscape, translator, subtitleLabel, fallbackSubtitleLabel)

        fun isPartiallyWatched(podLandscape: ProgramEventLandscape, bookmarkThresholdFactor: Float?): Boolean = VodItem.VodItemDefaults.isPartiallyWatched(podLandscape, bookmarkThresholdFactor)

        fun isAvailable(podLandscape: ProgramEventLandscape): Boolean = VodItem.VodItemDefaults.isAvailable(podLandscape)

        fun isExpired(podLandscape: ProgramEventLandscape): Boolean = VodItem.VodItemDefaults.isExpired(podLandscape)

        fun isStreamable(podLandscape: ProgramEventLandscape): Boolean = VodItem.VodItemDefaults.isStreamable(podLandscape)

        fun isLive(podLandscape: ProgramEventLandscape): Boolean = VodItem.VodItemDefaults.isLive(podLandscape)

        fun isFuture(podLandscape: ProgramEventLandscape): Boolean = (podLandscape.startTime ?: 0L) > System.currentTimeMillis()
        /**
         * This covers the gap between broadcast end and catch-up deadline. With end 1000 and
         * deadline 5000, a clock reading of 3000 returns true and 6000 returns false. A null end
         * counts as 0, so the check depends only on the deadline.
         */
        fun isEndedButAvailable(podLandscape: ProgramEventLandscape): Boolean = (podLandscape.endTime ?: 0L) <= System.currentTimeMillis() && System.currentTimeMillis() < podLandscape.endTimeMillis
        fun isNew(podLandscape: ProgramEventLandscape): Boolean = VodItem.VodItemDefaults.isNew(podLandscape)

        /**
         * With a null end the upper bound is 0, so this is never true. With a null start, only the
         * end decides.
         */
        fun isRunning(podLandscape: ProgramEventLandscape): Boolean = (podLandscape.startTime ?: 0L) <= System.currentTimeMillis() && System.currentTimeMillis() < (podLandscape.endTime ?: 0L)

        /**
         * A null end counts as 0, so an event with no end always reads as past.
         */
        fun isPast(podLandscape: ProgramEventLandscape): Boolean = (podLandscape.endTime ?: 0L) < System.currentTimeMillis()

        fun isEntitled(podLandscape: ProgramEventLandscape): Boolean = VodItem.VodItemDefaults.isEntitled(podLandscape)

        fun hasPurchasedProduct(podLandscape: ProgramEventLandscape): Boolean = VodItem.VodItemDefaults.hasPurchasedProduct(podLandscape)

        fun hasEntitledPurchase(podLandscape: ProgramEventLandscape): Boolean = VodItem.VodItemDefaults.hasEntitledPurchase(podLandscape)

        fun hasRentalProduct(podLandscape: ProgramEventLandscape): Boolean = VodItem.VodItemDefaults.hasRentalProduct(podLandscape)

        fun hasMatchingProduct(podLandscape: ProgramEventLandscape): Boolean = VodItem.VodItemDefaults.hasMatchingProduct(podLandscape)

        fun setProducts(podLandscape: ProgramEventLandscape, products: List<VodProduct>) {
            // The delegate returns Unit, so this is a plain call with no value.
            return VodItem.VodItemDefaults.setProducts(podLandscape, products)
        }

        fun toContentValues(podLandscape: ProgramEventLandscape, let: Long): ContentValues? {
            return VodItem.VodItemDefaults.toContentValues(podLandscape, let)
        }

    }
}
