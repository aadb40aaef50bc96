package tv.caldelio.threeready.api.tv.model

import recording.TaskState
import tv.caldelio.threeready.api.generic.model.ContentItem

/**
 * Interface which represents a broadcast item.
 */
interface Broadcast : ContentItem {
    val timeShiftStart: Long
    fun setBookmarkPosition(bookmarkPosition: Long)

    val channelId: String?

    /**
     * Method to check if User can stream "start over" playback (i.e. whether it is allowed).
     */
    val isStartOverAllowed: Boolean

    /**
     * Returns the series id for the given broadcast.
     */
    val seriesId3: String?

    /**
     * Field to indicate if adult protection is enabled for the broadcast.
     */
    val isRestricted: Boolean

    /**
     * Field to indicate if adult protection has been disabled by user. Always false by default.
     */
    val isUnLocked: Boolean
        get() = false

    /**
     * Field to indicate if tile shall be locked or not.
     */
    val isLocked: Boolean

    /**
     * Field to indicate if the broadcast represents highlight content.
     */
    val isHighlight: Boolean

    /**
     * Field to indicate if broadcast represents catch up content. In order to check if broadcast can
     * be played as catch up, [canPlayCatchUp] shall be used.
     */
    val isCatchUp: Boolean

    /**
     * Checks if the broadcast is catch up content, not purchased, allowed to start over and not locked.
     */
    fun canPlayCatchUp(): Boolean {
        // Catch up needs all four conditions. A broadcast flagged isCatchUp that is purchased,
        // locked or barred from start over is never playable this way.
        return isCatchUp && !isPurchased && isStartOverAllowed && !isLocked
    }

    /**
     * Field to indicate if broadcast can be replayed.
     */
    fun canReplayBroadcast(): Boolean {
        // Replay is offered from visibleStartTime until endTime, so it covers the visible lead-in
        // before startTime. A set reminder counts just like catch up.
        return (isReminderSet || isCatchUp) && !isPurchased && isAiringNow() && !isLocked
    }

    /**
     * Checks if broadcast is on air now.
     */
    val isLive: Boolean
        get() {
            val now = System.currentTimeMillis()
            // Half-open window on the real start and end times: live at exactly startTime, no
            // longer live at exactly endTime.
            return startTime <= now && now < endTime
        }

    /**
     * Checks if broadcasts supports purchase options or has subscription detail.
     */
    val isPurchased: Boolean

    val startTime: Long

    val endTime: Long

    /**
     * Section to retrieve the visible start time.
     * @return visible start time in milliseconds.
     */
    val visibleStartTime: Long

    /**
     * Section to retrieve the visible end time.
     * @return visible end time in milliseconds.
     */
    val visibleEndTime: Long

    /**
     * Field to indicate if current content is already downloaded on device. Always false by default.
     */
    val isDownloaded: Boolean
        get() = false
    val isReminderSet: Boolean

    /**
     * Returns the short description of media representing the broadcast.
     */
    val shortDescription: String?
    val bookmark: TaskState
    var isRecording3: Boolean
    val bookmarkPosition: Long
    val bookmarkStartTime: Long

    /**
     * Returns the url of the image representing the broadcast.
     */
    val image: String?

    /**
     * Returns the url of the media representing the broadcast.
     */
    val imageUrl: String?
    val description2: String?
    override fun isRecording(): Boolean

    override val description: String?
        get() = description2

    /**
     * Checks if the broadcast is not yet started.
     */
    fun isNotYetStarted(): Boolean {
        // This uses visibleStartTime while hasStarted uses startTime. Between the two times, both
        // return false, and that gap is the isUpcoming window.
        return visibleStartTime > System.currentTimeMillis()
    }

    /**
     * Checks if the broadcast has started.
     */
    fun hasStarted(): Boolean {
        return startTime <= System.currentTimeMillis()
    }

    /**
     * Checks if the broadcast is upcoming.
     */
    fun isUpcoming(): Boolean {
        val now = System.currentTimeMillis()
        // True only in [visibleStartTime, startTime). If visibleStartTime is not earlier than
        // startTime, this is never true.
        return visibleStartTime <= now && now < startTime
    }

    /**
     * Checks if the broadcast was bookmarked and has been finished.
     * The user is considered to have finished watching the asset if he passed the is watched threshold.
     */
    fun isBookmarkFinished(bookmarkThresholdFactor: Float?): Boolean {
        // A null factor counts as 1.0, so the limit is bookmarkStartTime + duration. A position of
        // zero or less always returns false.
        return bookmarkPosition > 0 && bookmarkPosition < bookmarkStartTime + duration * (bookmarkThresholdFactor
            ?: 1.0f)
    }

    /**
     * Checks if the broadcast is currently playing.
     */
    private fun isAiringNow(): Boolean {
        val now = System.currentTimeMillis()
        // End is exclusive: at now == endTime this is already false.
        return visibleStartTime <= now && now < endTime
    }
}
