/*
 * Extends the replay seek bar and changes only how it follows the player. High-definition
 * recordings show the player position as primary progress and elapsed wall-clock time since
 * startTime as secondary progress. Other recordings show position plus offset. Both paths pass any
 * ad events on to playbackController.
 */
package tv.caldelio.threeready.ui.tv.view

import android.content.Context
import android.util.AttributeSet

/**
 * Seek-bar implementation to show only UTC stream position for HD recordings.
 */
class RecordingPlayerSeekBar : ReplayPlayerSeekBar {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun syncWithPlayer() {
        val playbackDetails = playerController.getPlaybackDetails()
        if (playerController.getCurrentRecording()?.isHighDefinition == true) {
            // Assumes startTime is epoch milliseconds, like System.currentTimeMillis; for example,
            // a startTime 600000 ms ago gives a secondary progress of 600000.
            setSecondaryProgress(System.currentTimeMillis() - startTime)
            setPrimaryProgress(playbackDetails.position)

            val adEvents = playbackDetails.adEvents
            if (!adEvents.isNullOrEmpty()) {
                playbackController.addEvents(adEvents);
            }
        } else {
            setPrimaryProgress(playbackDetails.position + playbackDetails.offset)

            val adEvents = playbackDetails.adEvents
            if (!adEvents.isNullOrEmpty()) {
                playbackController.addEvents(adEvents);
            }
        }
    }
}
