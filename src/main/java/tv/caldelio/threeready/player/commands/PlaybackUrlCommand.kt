/*
 * Command that loads a plain playback URL into the player, and tells the player whether to keep
 * the current position.
 */
package tv.caldelio.threeready.player.commands

import tv.caldelio.threeready.player.commands.base.ActionCommand
import tv.caldelio.threeready.player.contract.PlaybackType
import tv.caldelio.threeready.player.controls.PlayerBase
import tv.caldelio.threeready.player.model.PlaybackDetailState
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction

class PlaybackUrlCommand(
    id: Long,
    action: PlaybackEventAction?,
    type: PlaybackType?,
    control: PlayerBase,
    private val playbackUrl: String,
    private val keepPosition: Boolean
) : ActionCommand(id, type, action, control) {
    override fun execute() {
        super.execute()
        // The third argument tells the player whether to keep the position.
        control.load(id, playbackUrl, keepPosition)
    }

    /**
     * The URL itself is the key, so two commands with the same URL share a key whatever their
     * keepPosition flag is.
     */
    override fun getKey(): Comparable<String> {
        return playbackUrl
    }

    override fun copyWithId(id: Long): PlaybackUrlCommand {
        // The copy keeps the URL and the flag unchanged.
        return PlaybackUrlCommand(id, action, type, control, playbackUrl, keepPosition)
    }

    override fun createModel(): PlaybackDetailState {
        return PlaybackDetailState.createEmpty()
    }
}
