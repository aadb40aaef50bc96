package tv.caldelio.threeready.api.tv.model

import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.generic.model.ContentItem

/**
 * Bookmark whose position is the time passed since the start time.
 *
 * @param startTime The startTime of the recording in millis.
 * @param endTime   The endTime of the recording in millis.
 */
@Parcelize
class LiveBookmark<TContentItem : ContentItem>(
    /**
     * The startTime of the recording in millis.
     */
    private val startTime: Long,
    /**
     * The endTime of the recording in millis.
     */
    private val endTime: Long) : Bookmark<TContentItem>(null as TContentItem?, null, endTime - startTime, 0, 0) {
    /**
     * Always playable and resumable, whatever the current position.
     */
    override val isPlayable: Boolean
        get() = true
    override val isResumable: Boolean
        get() = true

    /**
     * The position follows the wall clock and is not clamped. For start 1000 and end 4000, the
     * duration is 3000 and at time 2500 the position is 1500. It is negative before startTime and
     * exceeds the duration after endTime.
     */
    override val position: Long
        get() = System.currentTimeMillis() - startTime
}
