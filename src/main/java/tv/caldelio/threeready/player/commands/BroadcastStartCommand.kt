/*
 * Command that starts a broadcast in time-shift mode, taking either an explicit position or one
 * worked out from the broadcast's bookmark and lead-in.
 */
package tv.caldelio.threeready.player.commands

import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.generic.PlayerSettings
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.player.commands.base.ActionCommand
import tv.caldelio.threeready.player.contract.PlaybackType
import tv.caldelio.threeready.player.controls.PlayerBase
import tv.caldelio.threeready.player.model.PlaybackDetailState
import tv.caldelio.threeready.player.model.ReplayPlaybackDetailState
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction

class BroadcastStartCommand(
    id: Long,
    action: PlaybackEventAction?,
    type: PlaybackType?,
    control: PlayerBase,
    broadcast: Broadcast?,
    private var positionMs: Long,
    private val restartPlayback: Boolean,
    private val forceStart: Boolean
) : ActionCommand(id, type, action, control) {
    private val broadcastState = ReplayPlaybackDetailState(broadcast)
    /**
     * Read once when the command is built, from the AppConfig component.
     */
    private val playerSettings: PlayerSettings? = Components.get(AppConfig::class.java).playerSettings

    override fun execute() {
        super.execute()
        // Without a broadcast in the state nothing is played.
        val broadcast = broadcastState.contentItem ?: return
        // A value of -1 means no explicit position, and the bookmark decides the start. A bookmark
        // of 0 starts at the lead-in. A bookmark before start plus duration times
        // watchedThreshold resumes there; any later bookmark restarts. A null rate counts as 1.
        val startPos = when {
            positionMs != -1L -> {
                positionMs
            }
            broadcast.bookmarkPosition == 0L -> {
                broadcast.leadIn
            }
            // E.g. lead-in 60000, duration 3600000, threshold 0.9 gives a limit of 3300000: a
            // bookmark at 1000000 resumes there, while one at 3400000 restarts at 60000.
            broadcast.bookmarkPosition < broadcast.leadIn +
                    broadcast.duration * (playerSettings?.getWatchedThreshold() ?: 1F) -> {
                broadcast.bookmarkPosition
            }
            else -> {
                broadcast.leadIn
            }
        }
        control.playBroadcastTimeShift(id, broadcastState.contentItem, startPos, forceStart, restartPlayback)
    }

    override fun getKey(): Comparable<String>? {
        return broadcastState.contentItem?.id
    }

    /**
     * Once stored, the position is no longer -1, so a copy made with copyWithId plays from here
     * and skips the bookmark rules.
     */
    override fun onReleased() {
        positionMs = control.getDetails().getPosition()
    }

    override fun copyWithId(id: Long): BroadcastStartCommand {
        // The copy keeps both flags and the current position.
        return BroadcastStartCommand(id, action, type, control, broadcastState.contentItem, positionMs, restartPlayback, forceStart)
    }

    override fun createModel(): PlaybackDetailState {
        return broadcastState
    }
}
