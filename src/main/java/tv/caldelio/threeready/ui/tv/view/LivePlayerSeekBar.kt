package tv.caldelio.threeready.ui.tv.view

import android.content.Context
import android.util.AttributeSet
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.local.PlaybackSettings
import java.util.concurrent.TimeUnit

class LivePlayerSeekBar : ReplayPlayerSeekBar {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val playbackSettings: PlaybackSettings
        get() = Components[PlaybackSettings::class.java]

    override fun getLeadInOffset(): Long {
        // Uses the broadcast's bookmark start when a broadcast is playing, otherwise the base
        // offset.
        return playerController.currentBroadcast?.bookmarkStartTime ?: super.getLeadInOffset()
    }

    override fun getLeadOutOffset(): Long {
        return playerController.currentBroadcast?.visibleEndTime ?: super.getLeadOutOffset()
    }

    /**
     * In time shift the pause point follows the lead-in. On live it uses the visible start, or 0
     * when there is no broadcast.
     */
    override fun getPauseLiveOffset(): Long {
        return if (playerController.isTimeShift) {
            playerController.currentBroadcast?.bookmarkStartTime
                ?: super.getLeadInOffset()
        } else {
            playerController.currentBroadcast?.visibleStartTime
                ?: 0
        }
    }

    override fun getEventColor(layoutConfig: LayoutConfig): Int {
        return layoutConfig.liveColor() ?: resources.getColor(R.color.live_event_color, null)
    }

    override fun syncWithPlayer() {
        // While the bar cannot be seek-focused, the progress is left untouched.
        if (!isFocusSeekable) return

        val player = playerController
        if (player == null) {
            primaryProgress = 0L
            return
        }

        val details = player.playbackDetails
        // Example: now 10,000,000 ms, start 9,000,000 ms and a 5,000 ms retry interval give
        // minOffset 995,000 ms.
        val minOffset =
            System.currentTimeMillis() - (getStartTime() + playbackSettings.getRetryInterval(TimeUnit.MILLISECONDS))

        if (playerController.isTimeShift) {
            // When paused, the position is measured from the lead-in and falls to 0 once it
            // reaches minOffset. When playing, the raw position is kept only below minOffset plus
            // the lead-in and lead-out.
            val position = if (playerController.isPaused) {
                (details.position - getLeadInOffset()).takeIf { it < minOffset } ?: 0L
            } else if (details.position < minOffset + getLeadInOffset() + getLeadOutOffset()) {
                details.position
            } else {
                0L
            }
            setProgressOffset(0L, position)

            secondaryProgress = minOffset
            if (!details.adEvents.isNullOrEmpty()) {
                adEventTracker.addEvents(details.adEvents)
            }
        } else {
            // On live, ad events are recorded only while paused.
            if (!details.adEvents.isNullOrEmpty() && playerController.isPaused) {
                adEventTracker.addEvents(details.adEvents)
            }

            // On live, the progress is drawn only while paused.
            isProgressVisible = playerController.isPaused
            setProgressOffset(0L, minOffset + details.offset)
            secondaryProgress = minOffset
        }
    }
}
