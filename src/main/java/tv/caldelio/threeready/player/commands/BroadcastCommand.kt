/*
 * Command that plays a live broadcast through the player, starting at a given position, and keeps
 * the position reached on release so that a copy resumes there.
 */
package tv.caldelio.threeready.player.commands

import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.player.commands.base.ActionCommand
import tv.caldelio.threeready.player.contract.PlaybackType
import tv.caldelio.threeready.player.controls.PlayerBase
import tv.caldelio.threeready.player.model.LivePlaybackDetailState
import tv.caldelio.threeready.player.model.PlaybackDetailState
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction

class BroadcastCommand(
    id: Long,
    action: PlaybackEventAction?,
    type: PlaybackType?,
    control: PlayerBase,
     broadcast: Broadcast?,
    startPosition: Long,
    private val useStartOffset: Boolean
) : ActionCommand(
    id,
    type,
    action,
    control
) {
    /**
     * Built with only the broadcast's channel ID, and filled from the broadcast in init when one
     * is given.
     */
    private val detailState = LivePlaybackDetailState(null, broadcast?.channelId)
    private var resumePositionMs: Long

    init {
        broadcast?.let {
            // The start-offset flag is stored as the state's started flag, and is also passed on
            // to playBroadcast.
            detailState.isStarted = useStartOffset
            detailState.setBroadcast(it)
        }
        resumePositionMs = startPosition
    }

    override fun execute() {
        super.execute()
        control.prepare()
        control.playBroadcast(id, detailState.contentItem, resumePositionMs, useStartOffset)
    }

    override fun getKey(): Comparable<String>? {
        return detailState.contentItem?.id
    }

    /**
     * Saves the player's position so that copyWithId rebuilds the command at the point where
     * playback stopped.
     */
    override fun onReleased() {
        resumePositionMs = control.details.position
    }

    /**
     * The copy takes its broadcast from the detail state, plus the latest resume position and the
     * same flag.
     */
    override fun copyWithId(id: Long): BroadcastCommand {
        return BroadcastCommand(
            id,
            action,
            type,
            control,
            detailState.contentItem,
            resumePositionMs,
            useStartOffset
        )
    }

    override fun createModel(): PlaybackDetailState {
        return detailState
    }
}
