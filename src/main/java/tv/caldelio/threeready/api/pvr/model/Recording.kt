/*
 * Extends Broadcast with a recording's own time window, bookmark and event id. isInProgress judges
 * from the wall clock whether the recording is running.
 */
package tv.caldelio.threeready.api.pvr.model

import tv.caldelio.threeready.api.tv.model.Broadcast

interface Recording : Broadcast {
    // Recordings still being made play over the live path (PlayerController2, seek bars).
    val isHighDefinition: Boolean get() = isInProgress()
    val duration5: Long get() = recordingEnd - recordingStart
    override val recordingId: String?
    val endTime2: Long get() = recordingEnd
    val startTime2: Long get() = recordingStart
    val eventId: String
    val recordingStart: Long
    val recordingEnd: Long
    var recordingBookmarkPosition: Long
    val isPartOfSeriesRecording: Boolean get() = partOfSeriesRecording
    fun isBookmarkThresholdReached(bookmarkThresholdFactor: Float?): Boolean

    fun setPlaybackPosition(position: Long)

    fun isInProgress(): Boolean {
        // The one-unit shift means a recording spanning 1000 to 2000 counts as in progress only
        // for current times 1001 through 1999.
        val startTime = startTime2 + 1
        val endTime = endTime2
        val currentTime = System.currentTimeMillis()
        return startTime <= currentTime && currentTime < endTime
    }
}
