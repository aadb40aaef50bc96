/*
 * Adapts the replay seek bar to live playback by taking the lead-in, lead-out and pause offsets
 * from the player's current live broadcast, with fallbacks to the base class. syncWithPlayer
 * derives a moving window end from the current time. When time-shifted it sets primary progress
 * from the player position; otherwise it uses that window end plus the playback offset. In both
 * cases secondary progress marks the window end.
 */
package tv.caldelio.threeready.ui.tv.view

import android.content.Context
import android.util.AttributeSet
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.local.PlaybackSettings
import java.util.concurrent.TimeUnit
import tv.caldelio.threeready.player.contract.PlaybackState

class LivePlayerSeekBar : ReplayPlayerSeekBar {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Fetched from Components on every access rather than cached.
     */
    private val playbackSettings: PlaybackSettings
        get() = Components.get(PlaybackSettings::class.java)

    override fun getLeadInOffset(): Long {
        // Uses the broadcast's lead-in when a broadcast is playing, otherwise the base
        // offset.
        return playerController.liveBroadcast?.leadIn ?: super.getLeadInOffset()
    }

    override fun getLeadOutOffset(): Long {
        return playerController.liveBroadcast?.leadOut ?: super.getLeadOutOffset()
    }

    /**
     * Time-shifted playback uses the broadcast lead-in, falling back to the base lead-in; live
     * playback uses the broadcast start, or 0 when there is no broadcast.
     */
    override fun getPauseLiveOffset(): Long {
        return if (playerController.isTimeShifted) {
            playerController.liveBroadcast?.leadIn
                ?: super.getLeadInOffset()
        } else {
            playerController.liveBroadcast?.start
                ?: 0
        }
    }

    override fun getEventColor(layoutConfig: LayoutConfig): Int {
        return layoutConfig.buttonBackgroundColorLight ?: resources.getColor(R.color.live_event_color, null)
    }

    override fun syncWithPlayer() {
        if (!focusSeekable) return

        val player = playerController
        if (player == null) {
            setPrimaryProgress(0L)
            return
        }

        val details = player.playbackDetails
        // Example: now at 1,000,000 ms, startTime 900,000 and a 10,000 ms retry interval give
        // minOffset 90,000.
        val minOffset =
            System.currentTimeMillis() - (startTime + playbackSettings.getRetryInterval(TimeUnit.MILLISECONDS))

        if (playerController.isTimeShifted) {
            // When paused, the lead-in is subtracted and any result not below minOffset becomes 0;
            // when playing, a position at or beyond minOffset plus both offsets also becomes 0.
            val position = if (playerController.isInStates(PlaybackState.Paused)) {
                (details.position - getLeadInOffset()).takeIf { it < minOffset } ?: 0L
            } else if (details.position < minOffset + getLeadInOffset() + getLeadOutOffset()) {
                details.position
            } else {
                0L
            }
            setProgressInternal(0L, position)

            secondaryProgress = minOffset
            if (!details.adEvents.isNullOrEmpty()) {
                playbackController.addEvents(details.adEvents)
            }
        } else {
            if (!details.adEvents.isNullOrEmpty() && playerController.isInStates(PlaybackState.Paused)) {
                playbackController.addEvents(details.adEvents)
            }

            // Outside time-shift, progress is shown only while paused, and ad events are added
            // only in that state.
            progressVisible = playerController.isInStates(PlaybackState.Paused)
            setProgressInternal(0L, minOffset + details.offset)
            secondaryProgress = minOffset
        }
    }
}
