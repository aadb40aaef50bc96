/*
 * Sizes the trick-play bar from a stream's start and end time. After setTimes fixes the duration,
 * each syncWithPlayer call sets progress from the player position and the secondary range to the
 * full duration. Ad events from the playback details are also passed on. Ad-event and progress-bar
 * visibility follow the same pause and fast-forward rule.
 */
package tv.caldelio.threeready.ui.tv.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import app.resources6.R
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.LogTag

/**
 * Seek-bar implementation to adjust its behavior based on start and end time of the replay stream.
 */
open class ReplayPlayerSeekBar : TrickPlaySeekBar {

    constructor(context: Context?) : super(context, null)

    @JvmOverloads
    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    /**
     * Both stay 0 until setTimes is called, so earlier syncs use whatever duration the parent
     * holds.
     */
    protected var startTime: Long = 0
    protected var endTime: Long = 0

    fun setTimes(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        Log.d(logTag, "setTimes: using end-start for duration[${endTime - startTime}]ms")
        // Example: start 1000, end 3601000 gives a duration of 3600000 ms.
        this.duration = this.endTime - this.startTime
    }

    override fun hideAdEvents() {
        // With controls disabled, both pause and fast-forward must be allowed; for example, pause
        // allowed but fast-forward blocked gives false. With controls enabled, only pause decides.
        showAdEvents = if (!playerController.isControlsEnabled) {
            playerController.isPauseAllowed && playerController.isFastForwardAllowed
        } else {
            playerController.isPauseAllowed
        }
    }

    override fun showProgressBar() {
        progressVisible = if (!playerController.isControlsEnabled) {
            playerController.isPauseAllowed && playerController.isFastForwardAllowed
        } else {
            playerController.isPauseAllowed
        }
    }

    override fun getEventColor(layoutConfig: LayoutConfig): Int {
        return layoutConfig.buttonBackgroundColorLight ?: resources.getColor(R.color.seek_bar_event, null)
    }

    override fun syncWithPlayer() {
        val playbackDetails = playerController.getPlaybackDetails()
        setProgressInternal(0, playbackDetails.position)
        // The secondary range always spans the whole start-to-end duration, whatever the current
        // position.
        setSecondaryProgressRange(0, duration)

        val adEvents = playbackDetails.adEvents
        if (!adEvents.isNullOrEmpty()) {
            playbackController.addEvents(adEvents)
        }
    }

    companion object {
        val logTag = LogTag.tagFor(ReplayPlayerSeekBar::class.java)
    }
}
